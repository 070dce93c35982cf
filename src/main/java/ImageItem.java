/*
 * An item showing one image, sized to the image plus an inset on each side.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// An image
public class ImageItem extends UiItem {
	final IconBlock icon;

	public ImageItem(String label, Image image, int layout, String altText) {
		super(null);
		icon = new IconBlock(image);
	}

	protected void layoutContent(int firstLineWidth, int lineWidth, int availHeight) {
		// The size ignores the offered widths; e.g. a 20 by 10 image with bodyX and bodyY of 4
		// gives 28 by 18.
		width = icon.getWidth() + 2 * bodyX;
		height = icon.getHeight() + 2 * bodyY;
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		paintIcon(icon, x + bodyX, y + bodyY, w - 2 * bodyX, h - 2 * bodyY, g);
	}
}
