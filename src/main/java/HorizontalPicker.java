/*
 * Shows a choice list as one horizontal row of children between a left and a right arrow zone,
 * with a single selected index. Arrows, LEFT/RIGHT game actions and pointer taps move that index.
 * layout places the children after the left zone, scrolls the focused child into view and records
 * the zone bounds that paintChildren and the pointer handlers reuse. A click records a target in
 * hoverIndex, and the following drag event applies it: it selects or toggles that child or, for
 * multiple-choice lists on an arrow zone, scrolls the row.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

// Horizontal picker widget: slider-like choice layout with prev/next arrows
public class HorizontalPicker extends ScrollLayout {
   private Image leftArrow;
   private Image rightArrow;
   private int arrowWidth = 10;
   private int color;
   private int selectedIndex;
   private boolean wrap;
   private int leftArrowY;
   private int rightArrowY;
   private int leftZoneStart;
   private int leftZoneEnd;
   private int rightZoneEnd;
   private int rightZoneStart;
   private int hoverIndex = -1;
   private int itemsBase;

   public HorizontalPicker() {
      keepsFocus = false;
      scrollsVertically = false;
   }

   protected void layout(UiItem item, int mode, int availableWidth, int availableHeight) {
      ItemGroup g = (ItemGroup)item;
      ChoiceList grp = (ChoiceList)g;
      int focusIndex = g.getFocusIndex();
      // Multiple-choice lists start from the focused child; other lists start from the default
      // index, with none (-1) treated as the first.
      int selected = focusIndex;
      boolean multiSelect = grp.getChoiceType() == Choice.MULTIPLE;
      if (!multiSelect) {
         selected = grp.getDefaultIndex();
         if (selected == -1) {
            selected = 0;
         }
      }

      int height = 0;
      int arrowW = 0;
      if (leftArrow != null) {
         height = leftArrow.getHeight();
         arrowW = leftArrow.getWidth();
      }

      if (rightArrow != null && rightArrow.getWidth() > arrowW) {
         arrowW = rightArrow.getWidth();
      }

      if (rightArrow != null && rightArrow.getHeight() > height) {
         height = rightArrow.getHeight();
      }

      // With both arrow images the widest sets arrowWidth; with one image or none, arrowWidth only
      // grows beyond its default of 10.
      if (rightArrow != null && leftArrow != null) {
         arrowWidth = arrowW;
      } else if (arrowW > arrowWidth) {
         arrowWidth = arrowW;
      }

      // arrowW now holds the space of both arrows and their gaps: arrowWidth 10 and gap 2 give 24,
      // so a width of 200 leaves 176 for the items.
      arrowW = (arrowWidth + gap) << 1;
      int offset = 0;
      leftZoneStart = 0;
      leftZoneEnd = arrowWidth;
      rightZoneStart = availableWidth - arrowWidth;
      rightZoneEnd = availableWidth;
      int leftOffset = leftZoneEnd;
      itemsBase = leftOffset;
      int itemsWidth = availableWidth - arrowW;
      int width = 0;
      UiItem[] kids = g.getItems();

      for(int i = 0; i < kids.length; ++i) {
         UiItem c = kids[i];
         ChoiceItem ci = (ChoiceItem)c;
         ci.highlighted = false;
         int measured = c.measure(itemsWidth, itemsWidth, availableHeight);
         int w = c.width;
         if (measured > height) {
            height = measured;
         }

         c.offsetX = width + leftOffset;
         c.offsetY = 0;
         int start = width;
         width += w + gap;
         // The focused child is scrolled into view. If it starts left of the viewport the scroll
         // becomes -start; if it ends past itemsWidth, its end (including the trailing gap) is
         // aligned to the right edge.
         if (i == focusIndex) {
            if (start + getScroll() < 0) {
               setScroll(-start);
            } else if (width + getScroll() > itemsWidth) {
               setScroll(itemsWidth - width);
            }
         }
      }

      int i;
      for(i = 0; i < kids.length; ++i) {
         UiItem c;
         if (height > (c = kids[i]).height) {
            int flags = c.getLayoutFlags();
            if ((flags & Item.LAYOUT_VCENTER) == Item.LAYOUT_VCENTER) {
               c.offsetY += (height - c.height) / 2;
            } else if ((flags & Item.LAYOUT_BOTTOM) == Item.LAYOUT_BOTTOM) {
               c.offsetY += height - c.height;
            }
         }
      }

      // The row is never narrower than the items area, so itemWidth is at least the available
      // width.
      if (width < itemsWidth) {
         width = itemsWidth;
      }

      itemWidth = width + arrowW;
      itemHeight = height;
      if (kids.length > 0) {
         contentFlags = 3;
      } else {
         contentFlags = 0;
      }

      if (selected < kids.length && selected != -1) {
         if (focusedChild == null) {
            focusedChild = kids[selected];
            focusedIndex = selected;
         }

         selectedIndex = selected;
      }

      if (leftArrow != null) {
         leftArrowY = (itemHeight - leftArrow.getHeight()) / 2;
      }

      if (rightArrow != null) {
         rightArrowY = (itemHeight - rightArrow.getHeight()) / 2;
      }

   }

   protected void applyAttributes(ItemAttributes info) {
      super.applyAttributes(info);
      // Keys 135 and 134 give the left and right arrow images; a failed load keeps the previous
      // image.
      String s = info.getString(135);
      if (s != null) {
         try {
            leftArrow = LayoutConstants.loadImage(s, this, true);
         } catch (IOException e) {
         }
      }

      s = info.getString(134);
      if (s != null) {
         try {
            rightArrow = LayoutConstants.loadImage(s, this, true);
         } catch (IOException e) {
         }
      }

      Boolean b = info.getBoolean(138);
      if (b != null) {
         wrap = b;
      }

   }

   protected void paintChildren(ItemGroup g, UiItem[] kids, int x, int y, int leftX, int rightX, int clipX, int clipY, int clipW, int clipH, Graphics gfx) {
      // Children are painted in the span between the two arrow zones, shifted by the current
      // scroll, and are clipped only when the row is wider than that span.
      int itemsLeft = x + (arrowWidth + gap);
      leftX += arrowWidth + gap;
      rightX -= arrowWidth + gap;
      boolean scrolled = itemWidth > rightX - leftX;
      if (scrolled) {
         gfx.clipRect(itemsLeft, clipY, rightX - itemsLeft, clipH);
      }

      super.paintChildren(g, kids, x + getScroll(), y, leftX, rightX, clipX, clipY, clipW, clipH, gfx);
      if (scrolled) {
         gfx.setClip(clipX, clipY, clipW, clipH);
      }

      gfx.setColor(color);
      int pos;
      // The left arrow shows only when wrapping or when a previous child exists; without an image,
      // a triangle pointing left is drawn.
      if (wrap || selectedIndex > 0) {
         pos = x + leftZoneStart;
         if (leftArrow != null) {
            gfx.drawImage(leftArrow, pos, y + leftArrowY, Graphics.TOP | Graphics.LEFT);
         } else {
            gfx.fillTriangle(pos, y + itemHeight / 2, pos + arrowWidth, y, pos + arrowWidth, y + itemHeight);
         }
      }

      // Likewise, the right arrow needs wrapping or a next child, and its fallback triangle points
      // right.
      if (wrap || selectedIndex < group.getItemCount() - 1) {
         pos = x + rightZoneStart;
         if (rightArrow != null) {
            gfx.drawImage(rightArrow, pos, y + rightArrowY, Graphics.TOP | Graphics.LEFT);
         } else {
            gfx.fillTriangle(pos + arrowWidth, y + itemHeight / 2, pos, y, pos, y + itemHeight);
         }
      }

   }

   /**
    * Moves the selection one step for LEFT or RIGHT and returns the newly selected child. It
    * returns null when the key is another action or when the step is blocked at an end without
    * wrap.
    */
   protected UiItem nextItemForKey(int keyCode, int gameAction) {
      ChoiceList g = (ChoiceList)group;
      UiItem[] kids = group.getItems();
      ChoiceItem ci = (ChoiceItem)focusedChild;
      int idx = selectedIndex;
      // With no focused child yet, the start index comes from the default index, or for
      // multiple-choice lists from the focus index, with -1 becoming 0.
      if (ci == null) {
         idx = g.getDefaultIndex();
         if (g.getChoiceType() == Choice.MULTIPLE) {
            idx = g.getFocusIndex();
            if (idx == -1) {
               idx = 0;
            }
         }

         selectedIndex = idx;
         ci = (ChoiceItem)kids[idx];
         focusedChild = ci;
      }

      ChoiceItem ret = null;
      if (gameAction == Canvas.LEFT && (wrap || idx > 0)) {
         ci.setChecked(false);
         idx--;
         if (idx < 0) {
            idx = kids.length - 1;
         }

         ret = (ChoiceItem)kids[idx];
         g.select(idx, true);
         // Change listeners are notified only when the owning screen is a FormScreen.
         if (getScreen() instanceof FormScreen) {
            g.notifyChanged();
         }
      } else if (gameAction == Canvas.RIGHT && (wrap || idx < kids.length - 1)) {
         ci.setChecked(false);
         ++idx;
         if (idx >= kids.length) {
            idx = 0;
         }

         ret = (ChoiceItem)kids[idx];
         g.select(idx, true);
         if (getScreen() instanceof FormScreen) {
            g.notifyChanged();
         }
      }

      selectedIndex = idx;
      return ret;
   }

   /**
    * Inside the group, a click picks a target for the next drag event rather than acting at once.
    */
   public boolean onPointerClicked(int x, int y) {
      if (!group.containsPoint(x, y)) {
         pointerInside = false;
      } else {
         hoverIndex = -1;
         int idx = selectedIndex;
         int count = group.getItemCount();
         ChoiceList grp = (ChoiceList)group;
         boolean multiSelect = grp.getChoiceType() == Choice.MULTIPLE;
         // In a multiple-choice list, an arrow zone only arms scrolling. Otherwise it steps to the
         // neighbouring index, wrapping at both ends whatever the wrap setting.
         if (x >= leftZoneStart && x <= leftZoneEnd) {
            if (multiSelect) {
               hoverIndex = 0;
               return true;
            }

            idx--;
            if (idx < 0) {
               idx = count - 1;
            }
         } else if (x >= rightZoneStart && x <= rightZoneEnd) {
            if (multiSelect) {
               hoverIndex = 0;
               return true;
            }

            idx++;
            if (idx >= count) {
               idx = 0;
            }
         } else {
            x -= getScroll();

            for(int i = 0; i < count; ++i) {
               UiItem item = group.getItem(i);
               if (x >= item.offsetX && x <= item.offsetX + item.width) {
                  idx = i;
                  break;
               }
            }
         }

         // Re-clicking the selected child of a multiple-choice list clears the target and leaves
         // the event to the superclass.
         if (idx == selectedIndex && multiSelect) {
            hoverIndex = -1;
         } else {
            hoverIndex = idx;
            canFocus(group.getItem(idx));
            return true;
         }
      }

      return super.onPointerClicked(x, y);
   }

   private UiItem itemAt(int x) {
      // Subtracting getScroll() - itemsBase removes the scroll and adds itemsBase: with scroll
      // -30, itemsBase 10 and x 0, the content position tested is 40.
      x -= getScroll() - itemsBase;
      int n = group.getItemCount();

      for(int i = 0; i < n; ++i) {
         UiItem it = group.getItem(i);
         if (x >= it.offsetX && x <= it.offsetX + it.width) {
            return it;
         }
      }

      return null;
   }

   public boolean onPointerDragged(int x, int y) {
      int idx = hoverIndex;
      // Without a target recorded by a click, the drag is handled as ordinary scrolling by the
      // superclass.
      if (idx == -1) {
         return super.onPointerDragged(x, y);
      } else if (!group.containsPoint(x, y)) {
         hoverIndex = -1;
         return false;
      } else {
         ChoiceList grp = (ChoiceList)group;
         boolean multiSelect = grp.getChoiceType() == Choice.MULTIPLE;
         int pos = 0;
         int cur;
         // On the right zone, a multiple-choice row scrolls left so the child under the right edge
         // moves to the items start, by at least half a viewport and never past the end. Example:
         // viewport 200, itemWidth 500, scroll -250 and no child found gives -350, which is
         // clamped to 200 - 500 = -300.
         if (x >= rightZoneStart && x <= rightZoneEnd) {
            if (multiSelect) {
               cur = getScrollPosition();
               if (cur + itemWidth <= anchorX) {
                  return true;
               }

               UiItem item = itemAt(anchorX);
               if (item != null) {
                  pos = itemsBase - item.offsetX;
                  if (cur - pos < anchorX / 2) {
                     pos = cur - anchorX / 2;
                  }
               } else {
                  pos = cur - anchorX / 2;
               }

               if (pos + itemWidth < anchorX) {
                  pos = anchorX - itemWidth;
               }

               setScroll(pos, true);
               return true;
            }
         } else if (x <= leftZoneEnd && x >= leftZoneStart && multiSelect) {
            // The left zone mirrors this: nothing happens when the row is already at the start,
            // the step is at least half a viewport, and the result is capped at 0.
            cur = getScrollPosition();
            if (cur >= 0) {
               return true;
            }

            UiItem item = itemAt(0);
            if (item != null) {
                pos = itemsBase + anchorX - item.width - item.offsetX;
               if (pos - cur < anchorX / 2) {
                    pos = cur + anchorX / 2;
               }
            } else  {
               pos = cur + anchorX / 2;
            }

            if (pos > 0) {
               pos = 0;
            }

            setScroll(pos, true);
            return true;
         }

         // Any other drag position inside the group applies the clicked target. A single-choice
         // list unchecks the current child and selects the target, a multiple-choice list toggles
         // it, and then listeners are told.
         UiItem prev;
         hoverIndex = -1;
         if (!multiSelect) {
            ((ChoiceItem)focusedChild).setChecked(false);
         }

         prev = group.getItem(idx);
         focusedChild = prev;
         releaseItem(prev);
         group.replaceItem(idx, prev, 0, true);
         if (multiSelect) {
            ((ChoiceItem)prev).toggle();
         } else {
            grp.select(idx, !((ChoiceItem)prev).checked);
         }

         group.notifyChanged();

         return true;
      }
   }

   protected void hide(ItemAttributes info) {
      super.hide(info);
   }

   public void show(ItemAttributes info, int flags) {
      super.show(info, flags);
   }

protected boolean acceptsItem(UiItem item, ItemAttributes style) {
   // Only choice lists are accepted, matching the casts in layout and the pointer handlers.
   return item instanceof ChoiceList;
}

}
