import javax.microedition.lcdui.Canvas;

// A native canvas the app paints itself; key presses go to handleKey
public abstract class BaseCanvas extends Canvas implements Panel {
	public void setFullScreen(boolean fullScreen) {
		setFullScreenMode(fullScreen);
	}

	// The key's game action, 0 for none
	public int hasAction(int keyCode) {
		// getGameAction throws IllegalArgumentException for a code that is not a key; that case
		// maps to 0.
		try {
			return getGameAction(keyCode);
		} catch (IllegalArgumentException e) {
			return 0;
		}
	}

	protected void keyPressed(int keyCode) {
		handleKey(keyCode);
	}

	/**
	 * Subclasses override this; the default only repaints.
	 */
	protected void handleKey(int keyCode) {
		repaint();
	}
}
