/*
 * Stand-in for the Vserv ad SDK's VservManager: it shows no ad. At the start it
 * hands straight on to the app, at the end it lets the MIDlet end.
 */
import java.util.Hashtable;

public class VservManager {
	private final LoginMidlet midlet;

	public VservManager(LoginMidlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		midlet.constructorMainApp();
		midlet.startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
