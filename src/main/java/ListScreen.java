import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

// A screen of entries; FIRE or a tap on an entry sends SELECT_COMMAND
public class ListScreen extends Screen {
	/**
	 * One shared command for every list; listeners compare it by identity.
	 */
	public static final MenuCommand SELECT_COMMAND = new MenuCommand("", Command.SCREEN, 0);

	public ListScreen(String title, int listType) {
		super(title, null);
	}

	public void append(String text, Image image, ItemAttributes style) {
		root.append(new ChoiceItem(text, image, style));
		repaint();
	}

	// The focused entry
	public int getSelectedIndex() {
		// The focused entry; ChoiceItem.checked plays no part.
		return root.getFocusIndex();
	}

	void itemFired(UiItem item) {
		if (commandListener != null) {
			commandListener.commandAction(SELECT_COMMAND, this);
		}
	}
}
