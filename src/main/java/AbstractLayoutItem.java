/*
 * Base class for layout strategies that size, paint and handle input for one attached UiItem.
 * attach stores the item and the available size, then calls the subclass layout. show and hide
 * toggle visibility and re-read style attributes. tick asks isAnimating whether to add the item's
 * bounds to the repaint region. Most hooks have do-nothing or pass-through defaults, so subclasses
 * override only what they need. getScreen, tick and markDirty rely on attach having run first.
 */
import javax.microedition.lcdui.Graphics;

public abstract class AbstractLayoutItem {
   protected int anchorX;
   protected int anchorY;
   protected int bodyX;
   protected int gap;
   protected int styleFlags;
   protected transient UiItem currentItem;
   protected boolean visible;
   protected int itemWidth;
   protected int itemHeight;
   protected boolean fillsWidth;
   protected boolean hasBorder;

   protected void attach(UiItem item, int mode, int availableWidth, int availableHeight) {
      currentItem = item;
      // The available width and height are kept as anchorX and anchorY, and subclasses read
      // anchorX as the viewport width when scrolling.
      anchorX = availableWidth;
      anchorY = availableHeight;
      layout(item, mode, availableWidth, availableHeight);
   }

   protected abstract void layout(UiItem item, int mode, int width, int height);

   protected abstract void paint(UiItem item, int x, int y, int w, int h, javax.microedition.lcdui.Graphics g);

   protected void paintItem(UiItem drawItem, int x, int y, int w, int h, javax.microedition.lcdui.Graphics gfx) {
      drawItem.paint(x, y, w, h, gfx);
   }

   public void show(ItemAttributes info, int flags) {
      visible = true;
      if (info != null) {
         applyAttributes(info);
      }

   }

   protected void hide(ItemAttributes style) {
      visible = false;
      if (style != null) {
         applyAttributes(style);
      }

   }

   protected void applyAttributes(ItemAttributes attrs) {
      if (currentItem != null) {
         // Body offsets are copied only once an item is attached; before attach they keep their
         // previous values.
         gap = currentItem.bodyY;
         bodyX = currentItem.bodyX;
      }

      styleFlags = attrs.flags;
      // The low two flag bits choose the frame: both set (for example flags 7) means fill the
      // width without a border, bit 2 alone (flags 6) means a border, and anything else means
      // neither.
      if ((styleFlags & 3) == 3) {
         fillsWidth = true;
         hasBorder = false;
      } else {
         fillsWidth = false;
         if ((styleFlags & 2) == 2) {
            hasBorder = true;
         } else {
            hasBorder = false;
         }
      }

      // Passing true makes the overload skip its own copy of the body offsets, which were already
      // taken above.
      applyAttributes(attrs, true);
   }

   protected void applyAttributes(ItemAttributes attrs, boolean acceptZero) {
      if (!acceptZero && currentItem != null) {
         gap = currentItem.bodyY;
         bodyX = currentItem.bodyX;
      }

   }

   public void tick(long now, RepaintRegion damage) {
      // The base isAnimating always returns false, so only subclasses that override it add damage
      // here.
      if (isAnimating()) {
         markDirty(currentItem, damage);
      }

   }

   protected void markDirty(UiItem repaintItem, RepaintRegion damage) {
      damage.add(repaintItem.getX(), repaintItem.getY(), repaintItem.width, repaintItem.height);
   }

   public boolean isAnimating() {
      return false;
   }

   public void activate() {
   }

   public void deactivate() {
   }

   protected Screen getScreen() {
      return currentItem.owner();
   }

   public boolean onPointerPressed(int x, int y) {
      return false;
   }

   public boolean onPointerReleased(int x, int y) {
      return false;
   }

   public boolean onPointerClicked(int x, int y) {
      return false;
   }

   public boolean onPointerDragged(int x, int y) {
      return false;
   }

   public boolean onPointerHeld(int x, int y) {
      return false;
   }

   protected boolean acceptsItem(UiItem item, ItemAttributes style) {
      return true;
   }

   public void paintText(TextBlock textBlock, int x, int y, int w, int h, javax.microedition.lcdui.Graphics g) {
      textBlock.paint(x, y, w, h, g);
   }

   public void paintIcon(IconBlock image, int x, int y, int w, int h, Graphics gfx) {
      image.paint(x, y, w, h, gfx);
   }

   protected boolean canFocus(UiItem item) {
      return item.isFocusable();
   }

   protected void releaseItem(UiItem item) {
      item.deselect();
   }
}
