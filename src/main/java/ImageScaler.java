public final class ImageScaler {
   private ImageScaler() {
   }

   /**
    * Nearest-neighbour scale of a source whose rows are srcStride pixels apart.
    */
   public static int[] remapRows(int dstWidth, int dstHeight, int srcStride, int srcWidth, int srcHeight, int[] src) {
      // Picks the nearest source pixel. srcStride allows source rows wider than srcWidth. With
      // srcHeight 8 and dstHeight 4, destination row 1 reads source row 2.
      int[] pixelArray = new int[dstWidth * dstHeight];

      for(int y = 0; y < dstHeight; ++y) {
         int dstOffset = y * dstWidth;
         int y0 = y * srcHeight / dstHeight;
         int srcOffset = y0 * srcStride;

         for(int x = 0; x < dstWidth; ++x) {
            int x0 = x * srcWidth / dstWidth;
            int pixel = src[srcOffset + x0];
            pixelArray[dstOffset + x] = pixel;
         }
      }

      return pixelArray;
   }

   /**
    * Scales the pixels into a new array of dstWidth x dstHeight.
    */
   public static final int[] scale(int[] src, int dstWidth, int dstHeight, int srcWidth, int srcHeight) {
      // dstWidth and dstHeight must be nonzero, because both are divisors in scaleInto().
      int[] dst = new int[dstWidth * dstHeight];
      scaleInto(src, dstWidth, dstHeight, srcWidth, srcHeight, dst);
      return dst;
   }

   // Scale source pixel array data to dst array
   public static final void scaleInto(int[] src, int dstWidth, int dstHeight, int srcWidth, int srcHeight, int[] dst) {
      // 10-bit fixed-point steps
      int mulX = srcWidth * 1024 / dstWidth;
      // For example, srcWidth 100 and dstWidth 40 give mulX 2560, a step of 2.5 source pixels.
      // srcWidth*1024 and srcHeight*1024 must fit in an int.
      int mulY = srcHeight * 1024 / dstHeight;
      int dstStride0 = 0;

      for(int y = 0; y < dstHeight; ++y) {
         // This is the start index of the source row. It assumes the source rows are exactly
         // srcWidth apart.
         int srcY0 = (y * mulY >> 10) * srcWidth;

         int dstStride = dstStride0;
         int srcX0 = 0;

         for(int x = 0; x < dstWidth; ++x) {
            int pixel = src[srcY0 + (srcX0 >> 10)];
            dst[dstStride + x] = pixel;
            srcX0 += mulX;
         }

         dstStride0 += dstWidth;
      }
   }
}
