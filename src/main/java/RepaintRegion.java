// Collects the damaged area for one repaint
public class RepaintRegion {
	/**
	 * The fields are valid only once empty is false, and the box grows to cover each rectangle
	 * added.
	 */
	public int x, y, width, height;
	public boolean empty = true;

	public void add(int ax, int ay, int aw, int ah) {
		if (empty) {
			x = ax;
			y = ay;
			width = aw;
			height = ah;
			empty = false;
			return;
		}
		// The result is the bounding box of both rectangles; e.g. (0,0,10,10) plus (20,5,5,5)
		// becomes (0,0,25,10).
		int right = Math.max(x + width, ax + aw);
		int bottom = Math.max(y + height, ay + ah);
		x = Math.min(x, ax);
		y = Math.min(y, ay);
		width = right - x;
		height = bottom - y;
	}
}
