// A message that goes back to the screen before it after its timeout
public class AlertScreen extends Screen {
	/**
	 * Milliseconds DisplayManager waits after showing the alert before switching to next.
	 */
	int timeout = 2000;
	Panel next;

	public AlertScreen(String title) {
		this(title, null);
	}

	public AlertScreen(String title, ItemAttributes style) {
		super(title, style);
	}

	public void setString(String text) {
		root.deleteAll();
		root.append(new MessageItem(null, text, 0, root.style));
		repaint();
	}

	// Shows the alert, then next after its timeout
	public static void show(DisplayManager display, AlertScreen alert, Panel next) {
		// Set before setCurrent, which fills in the current panel only when next is still null.
		alert.next = next;
		display.setCurrent(alert);
	}
}
