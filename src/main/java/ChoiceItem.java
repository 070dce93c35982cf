/*
 * A list entry with an optional icon on the left and a text beside it. layoutContent sizes the
 * entry from the icon and the wrapped text, and paint centres both vertically and fills the entry
 * with the highlight colour while it is checked or highlighted.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// An entry of a list: an icon and a text
public class ChoiceItem extends UiItem {
	final TextBlock text;
	final IconBlock icon;
	public boolean checked;
	public boolean highlighted;

	public ChoiceItem(String text, Image image, ItemAttributes style) {
		super(style);
		appearance = 1;
		this.text = new TextBlock(text, this.style);
		icon = new IconBlock(image);
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void toggle() {
		checked = !checked;
	}

	public void deselect() {
		highlighted = false;
	}

	private int textX() {
		// The text starts after a left inset, plus the icon width and a second inset when there is
		// an icon; e.g. bodyX 6 with a 16-pixel icon gives 28, and with no icon gives 6.
		return bodyX + (icon.getWidth() > 0 ? icon.getWidth() + bodyX : 0);
	}

	protected void layoutContent(int firstLineWidth, int lineWidth, int availHeight) {
		int w = lineWidth - textX() - bodyX;
		text.measure(w, w);
		// Style flags with both low bits set (3) make the entry fill the line. Otherwise it is as
		// wide as icon plus text, with a right inset only when the text has width.
		width = (style.flags & 3) == 3 ? lineWidth : textX() + text.width + (text.width > 0 ? bodyX : 0);
		height = Math.max(icon.getHeight(), text.height) + 2 * bodyY;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		if (checked || highlighted) {
			g.setColor(style.highlight);
			g.fillRect(x, y, w, h);
		}
		paintIcon(icon, x + bodyX, y + (h - icon.getHeight()) / 2, icon.getWidth(), icon.getHeight(), g);
		paintText(text, x + textX(), y + (h - text.height) / 2, w - textX(), text.height, g);
	}
}
