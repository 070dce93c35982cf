import javax.microedition.lcdui.Graphics;

/**
 * Utility functions for use with <code>int</code> color args
 * (i.e. <code>0xAARRGGBB</code> format).
 *
 */

public final class ColorUtils {
	
	static int maxAlpha = 0xFF;

	/** 3x3 Gaussian blur kernel. */
	public static byte[][] kernel3 = new byte[][]{{1,2,1},
												  {2,4,2},
												  {1,2,1}};

	/** 5x5 Gaussian blur kernel. */
	public static byte[][] kernel5 = new byte[][]{{0,1,2,1,0},
												  {1,3,5,3,1},
												  {2,5,9,5,2},
												  {1,3,5,3,1},
												  {0,1,2,1,0}};

	/**
	 * Calculates a set of colors spaced evenly between two given colors (e.g.
	 * for creating a gradient). Note that after the call,
	 * <code>result[0] == fromColor</code> and
	 * <code>result[result.length - 1] == toColor</code>.
	 * 
	 * @param fromColor the starting color
	 * @param toColor the ending color
	 * @param steps the number of colors in the interpolated result array
	 * @return an array of color values (including the <i>fromColor</i> and
	 * <i>toColor</i> endpoints) with <code>steps</code> slots
	 */
	public static final int[] interpolateColors(int fromColor, int toColor, int steps) {
		if (steps <= 0) {
			return new int[0];
		}
		
		int[] result = new int[steps];
		fillGradient(fromColor, toColor, result);
		
		return result;
	}
	
	/**
	 * Fills an array with correctly distributed colors spaced between two
	 * given colors.
	 * @see interpolateColors
	 */
	public static final void fillGradient(int fromColor, int toColor,
										  int[] gradient) {
		int numSteps = gradient.length;
		if (numSteps == 0) {
			return; // nothing.
		}
		// A single slot gets fromColor; returning here also keeps numSteps - 1 below from being
		// zero.
		if( numSteps == 1 ){
			gradient[0]= fromColor;
			return;
		}

		int fromAlpha = fromColor >>> 24;
		int fromRed   = (fromColor >>> 16) & 0xff;
		int fromGreen = (fromColor >>>  8) & 0xff;
		int fromBlue  = (fromColor       ) & 0xff;

		int toAlpha = toColor >>> 24;
		int toRed   = (toColor >>> 16) & 0xff;
		int toGreen = (toColor >>>  8) & 0xff;
		int toBlue  = (toColor       ) & 0xff;

		// Note: Mul by 256 as fixed point fractional multiplication
		int deltaA = ((toAlpha - fromAlpha) << 8) / (numSteps - 1);
		int deltaR = ((toRed   - fromRed  ) << 8) / (numSteps - 1);
		int deltaG = ((toGreen - fromGreen) << 8) / (numSteps - 1);
		int deltaB = ((toBlue  - fromBlue ) << 8) / (numSteps - 1);

		// Again, mul by 256 as fixed point
		int currA = fromAlpha << 8;
		int currR = fromRed   << 8;
		int currG = fromGreen << 8;
		int currB = fromBlue  << 8;
		
		// First item is the starting color
		gradient[0] = fromColor;

		// Each channel advances in 8.8 fixed point, and the division truncates toward zero. For
		// example, red from 0 to 255 over 3 steps gives delta 65280 / 2 = 32640, so slot 1 has red
		// 32640 >> 8 = 127.
		for (int i = 1; i < numSteps; ++i) {
			currA += deltaA;
			currR += deltaR;
			currG += deltaG;
			currB += deltaB;

			// The masks drop the 8 fractional bits and place each channel. The blue value needs no
			// mask because it stays between the two endpoints times 256.
			int newColor =
				((currA << 16) & 0xff000000) |
				((currR << 8)  & 0xff0000  ) |
				((currG      ) & 0xff00    ) |
				((currB >>> 8)           )   ;

			gradient[i] = newColor;
		}
		// The last slot is set to toColor exactly, since truncated deltas can stop short of it.
		gradient[numSteps - 1] = toColor;
		return;
	}

	/**
	 * Keeps alpha and replaces each channel c with 255 - c, e.g. 0xFF102030 becomes 0xFFEFDFCF.
	 */
	public static int invertColor(int srcColor) {
		int alpha = srcColor & 0xFF000000;
		int red = 0x000000FF - ((srcColor & 0x00FF0000) >> 16);
		int green = 0x000000FF - ((srcColor & 0x0000FF00) >> 8);
		int blue = 0x000000FF - (srcColor & 0x000000FF);
		
		int invertedColor = alpha | (red << 16) | (green << 8) | blue;
		
		return invertedColor;
	}
	
	/**
	 * Draws a line in a single color. Horizontal and vertical lines are
	 * drawn as an RGB strip, other lines with <code>drawLine</code>.
	 */
	public static void drawColoredLine(int color, int x1, int y1, int x2, int y2, Graphics g) {
		if (y2 < y1) {
			int tmpy = y2;
			y2 = y1;
			y1 = tmpy;
		}
		if (x2 < x1) {
			int tmpx = x2;
			x2 = x1;
			x1 = tmpx;
		}

		// Only lines that are neither horizontal nor vertical use drawLine. The rest are drawn
		// with drawRGB, which honours the color's alpha.
		if (x1 != x2 && y1 != y2) {
			g.setColor( color );
			g.drawLine(x1, y1, x2, y2);
		} else {
			// A zero extent becomes 1, so a single point is drawn as 1x1. Since one side is always
			// 1, the longer side is enough for the array length.
			int minW = x2 - x1;
			if( minW == 0 ) {
				minW = 1;
			}
			int minH = y2 - y1;
			if( minH == 0 ) {
				minH = 1;
			}
			int[] array = new int[ Math.max( minW, minH ) ];
			for( int i = 0; i < array.length; ++i ){
				array[i] = color;
			}
			g.drawRGB(array, 0, minW, x1, y1, minW, minH, true);
		}

	}

	public static void drawRgb( int[] data, int x, int y, int dx, int dy, boolean alpha, Graphics g ){
		// Crops to the clip currently set on g.
		drawRgbClipped(data, x, y, dx, dy, alpha, g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight(), g );
	}


	/**
	 * Draws an ARGB array, cropped to the given target clip region.
	 */
	public static void drawRgbClipped(int[] data, int x, int y, int dx, int dy, boolean alpha, int tx, int ty, int tdx, int tdy, Graphics g){

		// Intersection test (source with target clip region)
		if (!((x+dx >= tx) && (x <= tx+tdx)
		   && (y+dy >= ty) && (y <= ty+tdy))) {

			// Edges that only touch pass this test, but the crop then leaves zero width or height
			// and returns below.
			return;
		}

		// This is the offset into data where drawing starts. Each skipped row adds a full
		// scanlength of dx.
		int skipPixels = 0;
		int scanlength = dx;

		// now crop the source, if needed
		int cropW = dx;

		if (x < tx) {
			skipPixels += tx - x;
			x = tx;
			// Only horizontal skipping has happened so far, so skipPixels equals the columns cut
			// from the left.
			cropW -= skipPixels;
		}

		if (x+cropW > tx+tdx) {
			cropW = tx+tdx - x;
		}

		// any left?
		if (cropW <= 0) {
			return;
		}

		int cropH = dy;

		if (y < ty) {
			// For example, y = 5, ty = 8 and dx = 10 skip 30 entries and drop 3 rows.
			skipPixels += (ty - y)*scanlength;
			cropH -= ty - y;
			y = ty;
		}

		if (y+cropH > ty+tdy) {
			cropH = ty+tdy - y;
		}

		if (cropH <= 0) {
			return;
		}
		g.drawRGB( data, skipPixels, scanlength, x, y, cropW, cropH, alpha );		
	}
}
