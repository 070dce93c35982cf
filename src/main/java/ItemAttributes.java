/*
 * A style with fixed fields, plus a table of extra values keyed by int. set stores a value and
 * returns the same object, so it can be chained when the style is built.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Font;

// A style: the view's flags and keys, the item's layout bits, font, colours, padding and view class
public class ItemAttributes {
	public final int flags;
	public final int layout;
	public final Font font;
	public final int color;
	public final int highlight;
	public final int padding;
	public final Class view;
	private final Hashtable values = new Hashtable();

	public ItemAttributes(int flags, int layout, Font font, int color, int highlight, int padding, Class view) {
		this.flags = flags;
		this.layout = layout;
		this.font = font;
		this.color = color;
		this.highlight = highlight;
		this.padding = padding;
		this.view = view;
	}

	public ItemAttributes set(int key, Object value) {
		// Keys are boxed into Integer for the Hashtable. A missing key reads as null, and a getter
		// cast to the wrong type throws ClassCastException.
		values.put(new Integer(key), value);
		return this;
	}

	public String getString(int key) {
		return (String) values.get(new Integer(key));
	}

	public Integer getInt(int key) {
		return (Integer) values.get(new Integer(key));
	}

	public Boolean getBoolean(int key) {
		return (Boolean) values.get(new Integer(key));
	}
}
