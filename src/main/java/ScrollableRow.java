/*
 * Lays the children of an item group out in one horizontal row separated by the gap, and aligns
 * each vertically within the tallest child. The focused child is kept scrolled into view. layout
 * records whether the row is wider than the available width and whether the group asks for right
 * alignment. paintChildren uses both to position and clip the row, and processItem uses the
 * overflow flag to scroll the processed item into view.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Item;

// Horizontally scrolling row with clipped viewport and scrollbar
public class ScrollableRow extends ScrollLayout {
   private boolean wrap;
   private boolean rightAligned;
   private boolean overflowing;

   public ScrollableRow() {
      keepsFocus = false;
      hasScrollbar = true;
      scrollsHorizontally = false;
   }

   protected void layout(UiItem item, int mode, int availableWidth, int availableHeight) {
      ItemGroup g = (ItemGroup)item;
      int selected = g.getFocusIndex();
      int height = 0;
      int width = 0;
      UiItem[] kids = g.getItems();

      for(int i = 0; i < kids.length; ++i) {
         UiItem c = kids[i];
         int measured = c.measure(availableWidth, availableWidth, availableHeight);
         int w = c.width;
         if (measured > height) {
            height = measured;
         }

         boolean last = i == kids.length - 1;
         // A flexible last child is pushed to the right edge: with width 200, 120 already used and
         // a 40-wide last child, the child is placed at 160.
         if (last && c.isFlexible() && width + c.width < availableWidth) {
            width = availableWidth - c.width;
         }

         int start = width;
         c.offsetX = width;
         c.offsetY = 0;
         // no trailing gap after the last item
         width += w + (last ? 0 : gap);
         // Scrolls so the focused child fits: to -start when it begins left of the viewport,
         // otherwise aligning its end to the right edge.
         if (i == selected) {
            if (start + getScroll() < 0) {
               setScroll(-start, true);
            } else if (width + getScrollPosition() > availableWidth) {
               setScroll(availableWidth - width, true);
            }

            focusedChild = c;
         }

         if (c.appearance != 0) {
            contentFlags = 3;
         }
      }

      for(int i = 0; i < kids.length; ++i) {
         UiItem c;
         // Subtraction binds tighter than the shift, so a row height of 30 and a child height of
         // 20 add 5.
         if (((c = kids[i]).getLayoutFlags() & Item.LAYOUT_VCENTER) == Item.LAYOUT_VCENTER) {
            // center vertically within the row
            c.offsetY += height - c.height >> 1;
         } else if ((c.getLayoutFlags() & Item.LAYOUT_BOTTOM) == Item.LAYOUT_BOTTOM) {
            c.offsetY += height - c.height;
         }
      }

      itemHeight = height;
      if (width > availableWidth) {
         overflowing = true;
      } else {
         overflowing = false;
      }

      itemWidth = width;
      // Right alignment needs both LAYOUT_RIGHT and LAYOUT_EXPAND on the group.
      if ((g.getLayoutFlags() & Item.LAYOUT_RIGHT) == Item.LAYOUT_RIGHT && (g.getLayoutFlags() & Item.LAYOUT_EXPAND) == Item.LAYOUT_EXPAND) {
         rightAligned = true;
      } else {
         rightAligned = false;
      }

   }

   public ItemAttributes processItem(int mode, UiItem item, int index, ItemAttributes style) {
      if(item != null) {
         // When the row overflows, the item is scrolled fully into the anchorX-wide viewport: with
         // scroll -50, an item at offsetX 20 would start at -30, so the scroll becomes -20. Null
         // items return null without reaching the superclass.
         if (overflowing && item != null) {
            if (this.getScrollPosition() + item.offsetX < 0) {
               this.setScroll(-item.offsetX, true);
            } else if (this.getScrollPosition() + item.offsetX + item.width > this.anchorX) {
               this.setScroll(this.anchorX - item.offsetX - item.width, true);
            }
         }
         return super.processItem(mode, item, index, style);
      }
      return null;
   }

   protected void applyAttributes(ItemAttributes info) {
      super.applyAttributes(info);
      Boolean b = info.getBoolean(138);
      if (b != null) {
         wrap = b;
      }

   }

   protected void paintChildren(ItemGroup g, UiItem[] kids, int x, int y, int leftX, int rightX, int clipX, int clipY, int clipW, int clipH, Graphics gfx) {
      if (rightAligned) {
         // Right alignment moves the row so it ends at rightX: rightX 200 and itemWidth 120 start
         // it at 80.
         x = rightX - itemWidth;
      }

      if (overflowing) {
         // Overflow clips painting to the row, one pixel wider and taller than its span, and the
         // caller's clip is restored afterwards.
         gfx.clipRect(x, y, rightX - x + 1, itemHeight + 1);
      }

      super.paintChildren(g, kids, x + getScroll(), y, leftX, rightX, clipX, clipY, clipW, clipH, gfx);
      if (overflowing) {
         gfx.setClip(clipX, clipY, clipW, clipH);
      }

   }

}
