/*
 * Sizes and ticks a square busy indicator shown as a cycle of frames. layout accepts only
 * BusyIndicator items and switches the frame cycle on when the gauge is indefinite and
 * continuously running. tick then advances currentFrame and marks the item dirty, while
 * applyAttributes loads frame images and counts from numbered attribute keys. Painting is handed
 * to the item itself.
 */
import java.io.IOException;

import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Rotating frame animator cycling through frames from an image strip
public class FrameAnimator extends AbstractLayoutItem {
   private Image frameImage;
   private Image startImage;
   private Image endImage;
   private int frameCount;
   private int frameDelay;
   private int currentFrame;
   private int startFrame;
   private int endFrame;
   private boolean animating;
   private int frameOffset;
   private long lastTickMillis;
   private long tickIntervalMillis;
   private boolean running;
   private transient BusyIndicator animItem;
   private int frameWidth;

   public FrameAnimator() {
      frameImage = null;
      startImage = null;
      endImage = null;
      frameCount = 8;
      frameDelay = 3;
      currentFrame = 0;
      startFrame = -1;
      endFrame = -1;
      frameWidth = 10;
      tickIntervalMillis = 0L;
      running = false;
   }

   protected void layout(UiItem item, int mode, int width, int height) {
      animItem = (BusyIndicator)item;
      animating = animItem.getMaxValue() == Gauge.INDEFINITE && animItem.getValue() == Gauge.CONTINUOUS_RUNNING;
      if (!animating) {
         // When not animating, the offset is the frame count minus the delay, which is 5 with the
         // defaults 8 and 3.
         frameOffset = frameCount - frameDelay;
      }

      // The square side is a quarter of the width but at least 24: width 200 gives 50, and width
      // 60 gives 24.
      itemWidth = Math.max(width / 4, 24);
      itemHeight = itemWidth;
   }

   protected void applyAttributes(ItemAttributes info) {
      super.applyAttributes(info);
      String s = info.getString(275);
      if (s != null) {
         // A failed load is ignored, and the previous image and frameWidth are kept.
         try {
            frameImage = Image.createImage(s);
            frameWidth = frameImage.getWidth();
         } catch (IOException e) {
         }
      }

      Integer n = info.getInt(277);
      if (n != null) {
         frameCount = n;
      }

      s = info.getString(276);
      if (s != null) {
         try {
            startImage = Image.createImage(s);
         } catch (IOException e) {
         }
      }

      n = info.getInt(278);
      if (n != null) {
         frameDelay = n;
      }

      s = info.getString(279);
      if (s != null) {
         try {
            endImage = Image.createImage(s);
         } catch (IOException e) {
         }

         // frameDelay was read just above, so this uses the new value; a delay of 5 gives
         // startFrame 1 and endFrame 3.
         if (frameDelay > 2) {
            startFrame = 1;
            endFrame = frameDelay - 2;
         }
      }

   }

   public void tick(long now, RepaintRegion damage) {
      if (animating && now - lastTickMillis > tickIntervalMillis) {
         running = true;
         // Wraps back to frame 0 after the last frame; frameCount must be positive for the
         // remainder.
         currentFrame = (currentFrame + 1) % frameCount;
         lastTickMillis = now;
         markDirty(currentItem, damage);
      }

   }

   protected void paint(UiItem item, int x, int y, int w, int h, Graphics gfx) {
      super.paintItem(item, x, y, w, h, gfx);
   }

   protected boolean acceptsItem(UiItem item, ItemAttributes style) {
      return item instanceof BusyIndicator;
   }
}
