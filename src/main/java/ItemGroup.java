/*
 * A container item whose children are laid out, focused and scrolled by a ScrollLayout view. Keys
 * travel down the chain of focused groups, and a pointer event is resolved to the group under the
 * point. Each group asks its view first and only then moves the focus or fires a child. Firing
 * reaches the owning Screen's itemFired unless a subclass overrides fire. Screen finds commands
 * and a result listener here while this group lies on the focus path.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// An item holding items; its view (ScrollLayout unless its style names a subclass) lays them out
public class ItemGroup extends UiItem {
	private final Vector items = new Vector();
	final Vector commands = new Vector();
	ResultListener resultListener;
	private ItemStateListener itemStateListener;

	public ItemGroup(ItemAttributes style) {
		super(style);
		// When the style gave no ScrollLayout view, a plain ScrollLayout is attached; scroller()
		// casts view and depends on this.
		if (!(view instanceof ScrollLayout)) {
			attach(new ScrollLayout());
		}
	}

	ScrollLayout scroller() {
		return (ScrollLayout) view;
	}

	public void append(UiItem item) {
		item.parent = this;
		items.addElement(item);
		// While no child has focus, the first focusable child appended is passed to the view with
		// direction 0, the same call replaceItem makes. Later children leave the focus where it
		// is.
		if (getFocusIndex() == -1 && item.isFocusable()) {
			scroller().processItem(0, item, items.size() - 1, item.style);
		}
	}

	public void deleteAll() {
		items.removeAllElements();
		// The view's focus and scroll are reset along with the items, so the next focusable child
		// appended is handled as the first.
		scroller().focusedChild = null;
		scroller().focusedIndex = -1;
		scroller().setScroll(0);
	}

	public UiItem[] getItems() {
		UiItem[] a = new UiItem[items.size()];
		items.copyInto(a);
		return a;
	}

	public int getItemCount() {
		return items.size();
	}

	public UiItem getItem(int i) {
		return (UiItem) items.elementAt(i);
	}

	public int getFocusIndex() {
		return scroller().focusedIndex;
	}

	UiItem focused() {
		return scroller().focusedChild;
	}

	public boolean containsPoint(int x, int y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}

	// Moves the focus to the child at index
	public void replaceItem(int index, UiItem item, int direction, boolean force) {
		// Refocusing the index that already has focus does nothing unless force is set.
		if (!force && index == getFocusIndex()) {
			return;
		}
		scroller().processItem(direction, item, index, item.style);
		Screen s = owner();
		if (s != null) {
			// focusMoved makes the next Screen.layout scroll the newly focused item into view.
			s.focusMoved = true;
			s.repaint();
		}
	}

	public void notifyChanged() {
		if (itemStateListener != null) {
			itemStateListener.itemStateChanged(this);
		}
	}

	public void repaintArea(RepaintRegion region, int x, int y, int w, int h) {
		region.add(getX() + x, getY() + y, w, h);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setItemStateListener(ItemStateListener l) {
		itemStateListener = l;
	}

	public void setResultListener(ResultListener l) {
		resultListener = l;
	}

	public void addCommand(MenuCommand c) {
		if (!commands.contains(c)) {
			commands.addElement(c);
		}
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		view.paint(this, x, y, w, h, g);
	}

	void activate() {
		super.activate();
		for (int i = 0; i < items.size(); i++) {
			getItem(i).activate();
		}
	}

	void tick(long now, RepaintRegion region) {
		super.tick(now, region);
		for (int i = 0; i < items.size(); i++) {
			getItem(i).tick(now, region);
		}
	}

	// FIRE or a release on the focused child
	protected void fire(UiItem item) {
		Screen s = owner();
		if (s != null) {
			s.itemFired(item);
		}
	}

	// The focused group hears a key first; its view then moves the focus
	boolean handleKey(int keyCode, int action) {
		UiItem f = focused();
		// A nested focused group hears the key first; this level acts only if that group declines
		// it.
		if (f instanceof ItemGroup && ((ItemGroup) f).handleKey(keyCode, action)) {
			return true;
		}
		// FIRE fires only a child that is not a group. A focused group that declined FIRE lets the
		// key fall through to navigation.
		if (action == Canvas.FIRE && f != null && !(f instanceof ItemGroup)) {
			fire(f);
			return true;
		}
		ScrollLayout v = scroller();
		UiItem next = v.nextItemForKey(keyCode, action);
		if (next != null) {
			replaceItem(items.indexOf(next), next, action, false);
			return true;
		}
		// When no move is possible, a keepsFocus view still claims the arrows along its scroll
		// axes. This stops the key from reaching the parent or scrolling the screen.
		return v.keepsFocus && (v.scrollsVertically && (action == Canvas.UP || action == Canvas.DOWN)
				|| v.scrollsHorizontally && (action == Canvas.LEFT || action == Canvas.RIGHT));
	}

	UiItem childAt(int x, int y) {
		// x is shifted by the view's horizontal scroll before it is tested against the child
		// offsets; y is used as given.
		x -= scroller().getScroll();
		for (int i = 0; i < items.size(); i++) {
			UiItem c = getItem(i);
			if (x >= c.offsetX && x < c.offsetX + c.width && y >= c.offsetY && y < c.offsetY + c.height) {
				return c;
			}
		}
		return null;
	}

	// The innermost group under the point (relative to this group)
	ItemGroup groupAt(int x, int y) {
		UiItem c = childAt(x, y);
		if (c instanceof ItemGroup) {
			// The method recurses with the point made relative to the child group, using the same
			// scroll shift as childAt.
			return ((ItemGroup) c).groupAt(x - scroller().getScroll() - c.offsetX, y - c.offsetY);
		}
		return this;
	}

	// type 0 press, 1 move while pressed, 2 release; x, y relative to this group
	void pointer(int type, int x, int y) {
		ScrollLayout v = scroller();
		boolean handled;
		if (type == 0) {
			// The non-short-circuit | makes the view receive both the press and the click even
			// when the first reports it handled.
			handled = v.onPointerPressed(x, y) | v.onPointerClicked(x, y);
		} else if (type == 1) {
			handled = v.onPointerDragged(x, y);
		} else {
			// On release the view receives a final drag and then the release, and both are always
			// called.
			handled = v.onPointerDragged(x, y) | v.onPointerReleased(x, y);
		}
		UiItem c = childAt(x, y);
		// If the view took the event, or no focusable child lies under the point, the group does
		// nothing more.
		if (handled || c == null || !v.canFocus(c)) {
			return;
		}
		if (type == 0) {
			replaceItem(items.indexOf(c), c, 0, false);
		} else if (type == 2 && c == focused()) {
			fire(c);
		}
	}
}
