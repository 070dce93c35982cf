/*
 * Base for laid-out items: it holds size, position relative to the parent group, padding and
 * style. Measuring and painting go either to a view object built from the style or to the
 * subclass's own layoutContent and paint. Absolute positions come from walking the parent chain
 * and adding each parent view's scroll.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

// Base of everything a screen lays out and paints; boxes are (x, y, w, h)
public abstract class UiItem {
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;
	public int bodyX;
	public int bodyY;
	public int appearance;
	protected ItemAttributes style;
	protected AbstractLayoutItem view;
	protected ItemGroup parent;
	protected Screen screen;

	protected UiItem(ItemAttributes style) {
		setStyle(style);
	}

	// An item whose style names a view that accepts it gets its own instance of that view
	void setStyle(ItemAttributes s) {
		// A null style falls back to the text style, and the style's padding seeds both bodyX and
		// bodyY.
		style = s == null ? LayoutConstants.textStyle : s;
		bodyX = bodyY = style.padding;
		view = null;
		if (style.view != null) {
			try {
				// The style's view class needs a public no-argument constructor; any failure to
				// create or cast it is printed and leaves the item without a view.
				AbstractLayoutItem v = (AbstractLayoutItem) style.view.newInstance();
				if (v.acceptsItem(this, style)) {
					attach(v);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void attach(AbstractLayoutItem v) {
		v.currentItem = this;
		view = v;
		v.show(style, 0);
	}

	public int getX() {
		// Each ancestor adds its own offset and its view's scroll, so every parent's view must be
		// a ScrollLayout. A child at offsetX 10 in a root at offsetX 0 scrolled to -30 sits at x
		// -20.
		return parent == null ? offsetX : parent.getX() + ((ScrollLayout) parent.view).getScroll() + offsetX;
	}

	public int getY() {
		return parent == null ? offsetY : parent.getY() + offsetY;
	}

	public Screen owner() {
		return parent == null ? screen : parent.owner();
	}

	// Lays the item out for the given widths; returns its height
	public int measure(int firstLineWidth, int lineWidth, int availHeight) {
		if (view != null) {
			// With a view, the view's itemWidth and itemHeight become the item's size, and
			// layoutContent is not called.
			view.attach(this, 0, lineWidth, availHeight);
			width = view.itemWidth;
			height = view.itemHeight;
		} else {
			layoutContent(firstLineWidth, lineWidth, availHeight);
		}
		return height;
	}

	protected void layoutContent(int firstLineWidth, int lineWidth, int availHeight) {
	}

	// Paints the item's content in the box
	public abstract void paint(int x, int y, int w, int h, Graphics g);

	void draw(int x, int y, Graphics g) {
		if (view != null) {
			view.paint(this, x, y, width, height, g);
		} else {
			paint(x, y, width, height, g);
		}
	}

	protected void paintText(TextBlock text, int x, int y, int w, int h, Graphics g) {
		if (view != null) {
			view.paintText(text, x, y, w, h, g);
		} else {
			text.paint(x, y, w, h, g);
		}
	}

	protected void paintIcon(IconBlock icon, int x, int y, int w, int h, Graphics g) {
		if (view != null) {
			view.paintIcon(icon, x, y, w, h, g);
		} else {
			icon.paint(x, y, w, h, g);
		}
	}

	void activate() {
		if (view != null) {
			view.activate();
		}
	}

	void tick(long now, RepaintRegion region) {
		if (view != null) {
			view.tick(now, region);
		}
	}

	public boolean isFocusable() {
		return appearance != 0;
	}

	public void deselect() {
	}

	public int getLayoutFlags() {
		return style.layout;
	}

	public boolean isFlexible() {
		return (style.layout & Item.LAYOUT_EXPAND) != 0;
	}

	public boolean isCentered() {
		return (style.layout & Item.LAYOUT_CENTER) == Item.LAYOUT_CENTER;
	}

	public boolean isRightAligned() {
		// Masks both horizontal layout bits, so only LAYOUT_RIGHT on its own matches;
		// LAYOUT_CENTER, which contains the same bit, does not.
		return (style.layout & Item.LAYOUT_CENTER) == Item.LAYOUT_RIGHT;
	}
}
