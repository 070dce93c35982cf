// Receives the commands of a screen
public interface CommandListener {
	/**
	 * Called with the screen whose command or list entry fired.
	 */
	void commandAction(MenuCommand c, Panel p);
}
