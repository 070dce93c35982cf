/*
 * A group of ChoiceItems that tracks which are checked. append adds entries and checks the first
 * one of an exclusive list, and select keeps the single-check rule. fire runs when the focused
 * entry is fired; it updates the checks and then tells the item state listener.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

// A group of ChoiceItems; in an exclusive list one entry is selected
public class ChoiceList extends ItemGroup {
	private final int choiceType;

	public ChoiceList(String label, int choiceType, ItemAttributes style) {
		super(style);
		this.choiceType = choiceType;
		appearance = 1;
	}

	public void append(String text, Image image, ItemAttributes style) {
		append(new ChoiceItem(text, image, style));
		// Only the first entry appended to an empty exclusive list is checked automatically.
		if (choiceType == Choice.EXCLUSIVE && getItemCount() == 1) {
			select(0, true);
		}
	}

	public void set(int index, String text, Image image) {
		ChoiceItem c = (ChoiceItem) getItem(index);
		c.text.setText(text);
		c.icon.image = image;
		Screen s = owner();
		if (s != null) {
			s.repaint();
		}
	}

	public int getSelectedIndex() {
		// Only an exclusive list reports a checked index. Any other type, or an exclusive list
		// with nothing checked, gives -1.
		for (int i = 0; choiceType == Choice.EXCLUSIVE && i < getItemCount(); i++) {
			if (((ChoiceItem) getItem(i)).checked) {
				return i;
			}
		}
		return -1;
	}

	public int getDefaultIndex() {
		return getSelectedIndex();
	}

	public int getFocusedIndex() {
		return getFocusIndex();
	}

	public int getChoiceType() {
		return choiceType;
	}

	public void select(int index, boolean selected) {
		for (int i = 0; i < getItemCount(); i++) {
			ChoiceItem c = (ChoiceItem) getItem(i);
			if (i == index) {
				c.setChecked(selected);
			} else if (choiceType == Choice.EXCLUSIVE && selected) {
				c.setChecked(false);
			}
		}
	}

	protected void fire(UiItem item) {
		// In an exclusive list firing always checks the focused entry; in other lists it flips
		// that entry's check. The index comes from the focus, not from item.
		select(getFocusIndex(), choiceType == Choice.EXCLUSIVE || !((ChoiceItem) item).checked);
		notifyChanged();
	}
}
