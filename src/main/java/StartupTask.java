// Started once the main menu shows: opens it with the selected entry's pressed icon and name
public class StartupTask extends Thread {
	private final LoginMidlet midlet;

	public StartupTask(LoginMidlet midlet) {
		this.midlet = midlet;
	}

	/**
	 * Runs on its own thread, not on the one that started it.
	 */
	public void run() {
		midlet.itemStateChanged(midlet.menuScreen);
	}
}
