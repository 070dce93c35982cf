/*
 * Holds a text with its style's font and colour, wraps it into lines on measure, and paints those
 * lines one font height apart from the top.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The text part of an item, wrapped to the width with TextWrapper
public class TextBlock {
	String text;
	private final Font font;
	private final int color;
	String[] lines = new String[0];
	int width;
	int height;

	public TextBlock(String text, ItemAttributes style) {
		this.text = text;
		font = style.font;
		color = style.color;
	}

	void setText(String text) {
		// The wrapped lines and size stay as they were until measure runs again.
		this.text = text;
	}

	int measure(int firstLineWidth, int lineWidth) {
		// Null or empty text gives no lines and a zero size; otherwise wrapping has no line limit.
		lines = text == null || text.length() == 0 ? new String[0]
				: TextWrapper.wrapText(text, font, firstLineWidth, lineWidth, Integer.MAX_VALUE, null, 0);
		width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, font.stringWidth(lines[i]));
		}
		height = lines.length * font.getHeight();
		return height;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		g.setFont(font);
		g.setColor(color);
		for (int i = 0; i < lines.length; i++) {
			g.drawString(lines[i], x, y + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}
}
