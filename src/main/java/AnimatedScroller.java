/*
 * Slides a scroll layout's content up into place. restartAnimation puts the content one itemHeight
 * below its rest position, and each tick moves scrollOffset toward zero and repaints the uncovered
 * band. Painting shifts children, text and icons down by the remaining offset. activate and layout
 * restart the animation, and the finished flag stops further stepping once the offset reaches
 * zero.
 */
import javax.microedition.lcdui.Graphics;

// Scroll layout that slides its content in vertically over a fixed duration
public class AnimatedScroller extends ScrollLayout {
   private int scrollOffset;
   private boolean finished;
   private int minStep;
   private int maxStep;
   private long startMillis;
   private int durationMillis;

   public AnimatedScroller() {
      minStep = 2;
      // A maxStep of -1 means the step size is uncapped; a durationMillis of -1 would turn off the
      // time limit in computeStep.
      maxStep = -1;
      durationMillis = 1600;
   }

   public void tick(long now, RepaintRegion damage) {
      super.tick(now, damage);
      if (!finished) {
         int minToScroll = 0;
         int oldOffset = 0;
         int gotoY = this.computeStep(this.scrollOffset, minToScroll, now, this.itemHeight);
         this.group.repaintArea(damage, oldOffset - 2, gotoY - 2, this.group.getWidth() + 4, this.group.getHeight() - gotoY + 4);
         this.scrollOffset = gotoY;
         if (gotoY == minToScroll) {
            this.finished = true;
         }
      }

   }

   /**
    * Moves a third of the remaining distance per call, at least minStep, without overshooting, and
    * never lags behind the linear time schedule. Example: offset 30 toward 0 gives a step of
    * max(2, 10) and so 20; with height 60 at 1200 of 1600 ms the schedule allows 60 - 45 = 15, so
    * 15 is returned, and after 1600 ms the target itself is returned.
    */
   protected int computeStep(int offset, int targetOffset, long now, int height) {
      // step size shrinks as the offset approaches the target
      boolean newEntry = offset > 0 || targetOffset > 0;
      int vel;
      if (newEntry) {
         vel = Math.max(this.minStep, offset / 3);
      } else {
         vel = Math.max(this.minStep, -offset / 3);
      }

      if (maxStep != -1 && vel > maxStep) {
         vel = maxStep;
      }

      int y;
      boolean bottomToTop = targetOffset < offset;
      if (bottomToTop) {
         y = offset - vel;
         if (y < targetOffset) {
            y = targetOffset;
         }
      } else {
         y = offset + vel;
         if (y > targetOffset) {
            y = targetOffset;
         }
      }

      if (durationMillis != -1) {
         long elapsedMillis = now - startMillis;
         // duration overrule
         if (elapsedMillis > durationMillis) {
            return targetOffset;
         }

         int yy = (int) (elapsedMillis * height / durationMillis);
         if (bottomToTop) {
            if (height - yy < y) {
               y = height - yy;
            }
         } else if (yy - height > y) {
            y = yy - height;
         }
      }

      return y;
   }

   protected void restartAnimation() {
      // Starting at itemHeight places the content a full item height down, so it scrolls in from
      // the bottom.
      scrollOffset = itemHeight;
      animating = false;
      finished = false;
      startMillis = System.currentTimeMillis();
   }

   public void activate() {
      super.activate();
      // With no height yet there is nothing to slide, so the animation state is left as it is.
      if (itemHeight != 0) {
         restartAnimation();
      }

   }

   protected void layout(UiItem item, int mode, int width, int height) {
      super.layout(item, mode, width, height);
      if (animating) {
         restartAnimation();
      }

   }

   protected void paintChildren(ItemGroup g, UiItem[] kids, int x, int y, int leftX, int rightX, int clipX, int clipY, int clipW, int clipH, Graphics gfx) {
      boolean animOngoing = scrollOffset != 0;
      if (animOngoing) {
         // clip to the item area, then to the part already scrolled in
         gfx.clipRect(x - 1, y - 1, rightX - leftX + 2, itemHeight + 2);
         y += scrollOffset;
         gfx.clipRect(clipX, y - 2, clipW, itemHeight - scrollOffset + 4);
      }

      super.paintChildren(g, kids, x, y, leftX, rightX, clipX, clipY, clipW, clipH, gfx);
      if (animOngoing) {
         // Restores the caller's clip, which the two clipRect calls narrowed.
         gfx.setClip(clipX, clipY, clipW, clipH);
      }

   }

   /**
    * Paints text shifted down by the current scroll offset.
    */
   public void paintText(TextBlock text, int x, int y, int w, int h, Graphics gfx) {
      super.paintText(text, x, y + scrollOffset, w, h - scrollOffset, gfx);
   }

   /**
    * Paints the icon shifted down by the current scroll offset.
    */
   public void paintIcon(IconBlock image, int x, int y, int w, int h, Graphics gfx) {
      super.paintIcon(image, x, y + scrollOffset, w, h - scrollOffset, gfx);
   }

   protected void applyAttributes(ItemAttributes info) {
      super.applyAttributes(info);
   }

}
