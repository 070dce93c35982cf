/*
 * A Screen whose items are appended to its root group. Text becomes a MessageItem and an image
 * becomes an ImageItem, and each append repaints.
 */
import javax.microedition.lcdui.Image;

// A screen of items
public class FormScreen extends Screen {
	public FormScreen(String title) {
		this(title, null);
	}

	public FormScreen(String title, ItemAttributes style) {
		super(title, style);
	}

	public void append(UiItem item) {
		root.append(item);
		repaint();
	}

	public void append(String text) {
		append(text, null);
	}

	public void append(String text, ItemAttributes style) {
		append(new MessageItem(null, text, 0, style));
	}

	public void append(Image image) {
		append(image, null);
	}

	public void append(Image image, ItemAttributes style) {
		// Image items are built without a style and receive the given one afterwards through
		// setStyle.
		append(new ImageItem(null, image, 0, null), style);
	}

	public void append(ImageItem item, ItemAttributes style) {
		item.setStyle(style);
		append(item);
	}
}
