/*
 * A text item that wraps to the line widths it is given, always takes the full line width and
 * takes its height from the wrapped text.
 */
import javax.microedition.lcdui.Graphics;

// A text, wrapped to the width
public class MessageItem extends UiItem {
	final TextBlock text;

	public MessageItem(String label, String text, int appearance) {
		this(label, text, appearance, null);
	}

	public MessageItem(String label, String text, int appearance, ItemAttributes style) {
		super(style);
		this.appearance = appearance;
		this.text = new TextBlock(text, this.style);
	}

	protected void layoutContent(int firstLineWidth, int lineWidth, int availHeight) {
		// The first line may be narrower than the rest. Both widths lose the left and right insets
		// before the text is wrapped.
		text.measure(firstLineWidth - 2 * bodyX, lineWidth - 2 * bodyX);
		width = lineWidth;
		height = text.height + 2 * bodyY;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		paintText(text, x + bodyX, y + bodyY, w - 2 * bodyX, h - 2 * bodyY, g);
	}
}
