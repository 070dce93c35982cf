// Receives the commands of an item
public interface ResultListener {
	/**
	 * item is the group whose command fired; its own listener takes precedence over the screen's.
	 */
	void commandAction(MenuCommand c, UiItem item);
}
