/*
 * A gauge drawn as a spinning arc. It keeps the maximum and value it is given for callers to read,
 * while paint draws an arc whose angle follows the clock.
 */
import javax.microedition.lcdui.Graphics;

// A gauge; maxValue INDEFINITE with value CONTINUOUS_RUNNING is a continuously running one
public class BusyIndicator extends UiItem {
	private final int maxValue;
	private final int value;

	public BusyIndicator(String label, boolean interactive, int maxValue, int value, ItemAttributes style) {
		super(style);
		this.maxValue = maxValue;
		this.value = value;
	}

	public int getMaxValue() {
		return maxValue;
	}

	public int getValue() {
		return value;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		g.setColor(style.color);
		// The start angle moves one degree every 4 ms and wraps at 360; e.g. at 1000 ms it is 250.
		// The arc covers 270 degrees.
		g.drawArc(x, y, w - 1, h - 1, (int) (System.currentTimeMillis() / 4 % 360), 270);
	}
}
