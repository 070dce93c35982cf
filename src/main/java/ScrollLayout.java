/*
 * Stacks a group's children vertically, paints those within the clip, tracks the focused child,
 * and eases a horizontal scroll offset toward its target on each tick. show must run first,
 * because it binds the group that layout, paint and the focus search all read. layout then fixes
 * each child's position, which the other two use.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The container view: stacks the children of its group vertically, gap apart
public class ScrollLayout extends AbstractLayoutItem {
	protected ItemGroup group;
	protected UiItem focusedChild;
	/**
	 * -1 means nothing has focus yet, so a DOWN search starts at child 0 and an UP search finds
	 * nothing.
	 */
	protected int focusedIndex = -1;
	protected int contentFlags;
	protected boolean keepsFocus;
	protected boolean hasScrollbar;
	protected boolean scrollsVertically = true;
	protected boolean scrollsHorizontally;
	protected boolean animating;
	protected boolean pointerInside;
	private int scroll;
	private int scrollTarget;

	public void show(ItemAttributes info, int flags) {
		// Binds the group from the attached item, which must be an ItemGroup or this cast fails.
		group = (ItemGroup) currentItem;
		super.show(info, flags);
	}

	public void activate() {
		animating = true;
	}

	// The horizontal offset painted now
	public int getScroll() {
		return scroll;
	}

	// Where the offset is heading
	public int getScrollPosition() {
		return scrollTarget;
	}

	public void setScroll(int x) {
		setScroll(x, false);
	}

	public void setScroll(int x, boolean smooth) {
		scrollTarget = x;
		if (!smooth) {
			scroll = x;
		}
	}

	public boolean isAnimating() {
		return scroll != scrollTarget;
	}

	public void tick(long now, RepaintRegion damage) {
		super.tick(now, damage);
		if (scroll != scrollTarget) {
			// Halves the remaining distance but always moves by at least 1, so the offset lands
			// exactly: 0 toward 10 goes 5, 7, 8, 9, 10.
			int step = (scrollTarget - scroll) / 2;
			scroll += step != 0 ? step : scrollTarget > scroll ? 1 : -1;
		}
	}

	protected void layout(UiItem item, int mode, int width, int height) {
		UiItem[] kids = group.getItems();
		int w = width - 2 * bodyX;
		int y = gap;
		contentFlags = 0;
		for (int i = 0; i < kids.length; i++) {
			UiItem c = kids[i];
			c.measure(w, w, height);
			if (c.isCentered()) {
				c.offsetX = (width - c.width) / 2;
			} else if (c.isRightAligned()) {
				c.offsetX = width - bodyX - c.width;
			} else {
				c.offsetX = bodyX;
			}
			c.offsetY = y;
			// With gap 4 and heights 20 and 30, the offsets are 4 and 28, and itemHeight is 62
			// with the trailing gap included.
			y += c.height + gap;
			if (canFocus(c)) {
				contentFlags = 3;
			}
		}
		itemWidth = width;
		itemHeight = y;
	}

	protected void paint(UiItem item, int x, int y, int w, int h, Graphics g) {
		paintChildren(group, group.getItems(), x, y, x, x + anchorX, g.getClipX(), g.getClipY(), g.getClipWidth(),
				g.getClipHeight(), g);
		// With anchorX 360, itemWidth 720 and scroll -180, the thumb is 180 wide and drawn at x +
		// 90.
		if (hasScrollbar && itemWidth > anchorX) {
			g.setColor(0x808080);
			g.fillRect(x - scroll * anchorX / itemWidth, y + itemHeight - 2, anchorX * anchorX / itemWidth, 2);
		}
	}

	// Paints the children at x, y; leftX..rightX is the view's width, the last four the clip to restore
	protected void paintChildren(ItemGroup g, UiItem[] kids, int x, int y, int leftX, int rightX, int clipX, int clipY,
			int clipW, int clipH, Graphics gfx) {
		// Culls only vertically, against the Graphics object's current clip rather than the clip
		// arguments; a child starting exactly at bottom is skipped.
		int top = gfx.getClipY();
		int bottom = top + gfx.getClipHeight();
		for (int i = 0; i < kids.length; i++) {
			UiItem c = kids[i];
			int cy = y + c.offsetY;
			if (cy < bottom && cy + c.height > top) {
				c.draw(x + c.offsetX, cy, gfx);
			}
		}
	}

	// The child to focus for the key, or null
	protected UiItem nextItemForKey(int keyCode, int gameAction) {
		int step = 0;
		if (scrollsVertically && (gameAction == Canvas.UP || gameAction == Canvas.DOWN)) {
			step = gameAction == Canvas.UP ? -1 : 1;
		} else if (scrollsHorizontally && (gameAction == Canvas.LEFT || gameAction == Canvas.RIGHT)) {
			step = gameAction == Canvas.LEFT ? -1 : 1;
		}
		// Skips children that canFocus rejects and stops at either end without wrapping.
		for (int i = focusedIndex + step; step != 0 && i >= 0 && i < group.getItemCount(); i += step) {
			if (canFocus(group.getItem(i))) {
				return group.getItem(i);
			}
		}
		return null;
	}

	// Focuses the item; returns its former style
	public ItemAttributes processItem(int direction, UiItem item, int index, ItemAttributes style) {
		// Refocusing the same item releases nothing.
		if (focusedChild != null && focusedChild != item) {
			releaseItem(focusedChild);
		}
		focusedChild = item;
		focusedIndex = index;
		if (item instanceof ChoiceItem) {
			((ChoiceItem) item).highlighted = true;
		}
		// Returns the given style unchanged.
		return style;
	}
}
