/*
 * Connects navigation calls to the MIDlet's Display: screens, panels and displayables are shown
 * with setCurrent, and runLater queues work on the UI thread through callSerially.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class DisplayNavigator implements Navigator {
	Display display;

	protected DisplayNavigator(MIDlet midlet) {
		display = Display.getDisplay(midlet);
	}

	public void runLater(Runnable runnable) {
		display.callSerially(runnable);
	}

	/**
	 * Ignores defaultValue and always returns 0.
	 */
	public int getMode( int defaultValue ){
		return 0;
	}
	public void showScreen(DisplayManager m) {
		display.setCurrent(m);
	}
	public void showPanel(Panel p) {
		// p must also be a Displayable, or the cast throws ClassCastException.
		display.setCurrent((Displayable) p);
	}
	public void showDisplayable(Displayable d) {
		display.setCurrent(d);
	}
	
	public static DisplayNavigator create(MIDlet midL) {
		return new DisplayNavigator(midL);
	}
}
