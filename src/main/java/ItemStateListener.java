// Told when the user changes an item's state
public interface ItemStateListener {
	/**
	 * Called after the change, with the group whose child changed.
	 */
	void itemStateChanged(UiItem item);
}
