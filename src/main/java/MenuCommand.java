import javax.microedition.lcdui.Command;

// A command of a screen or an item; the types are lcdui's
public class MenuCommand extends Command {
	/**
	 * type takes lcdui Command constants such as Command.SCREEN.
	 */
	public MenuCommand(String label, int type, int priority) {
		super(label, type, priority);
	}

	public MenuCommand(String label, int type, int priority, ItemAttributes style) {
		this(label, type, priority);
	}
}
