/*
 * An optional image for an item. A null image measures 0 by 0 and paints nothing.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// The image part of an item
public class IconBlock {
	Image image;

	public IconBlock(Image image) {
		this.image = image;
	}

	int getWidth() {
		return image == null ? 0 : image.getWidth();
	}

	int getHeight() {
		return image == null ? 0 : image.getHeight();
	}

	public void paint(int x, int y, int w, int h, Graphics g) {
		if (image != null) {
			// The image is drawn at its natural size from the top-left corner; w and h neither
			// clip nor scale it.
			g.drawImage(image, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}
}
