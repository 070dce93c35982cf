/*
 * Static styles for the app. A few base ItemAttributes are built from three fonts and shared
 * colours, and many named fields are aliases that hold the same objects, so a change to a base
 * style reaches every alias. Image loading passes a name to Image.createImage and may keep the
 * result in a static table.
 */
import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;

// The styles the app names, and the image cache of the views
public final class LayoutConstants {
	private static final Font PLAIN = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	private static final Font BOLD = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
	private static final Font SMALL = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_ITALIC, Font.SIZE_SMALL);
	/**
	 * Centred both horizontally and vertically; used as the layout bits of the image and busy
	 * indicator styles.
	 */
	private static final int CENTER = Item.LAYOUT_CENTER | Item.LAYOUT_VCENTER;
	private static final int HIGHLIGHT = 0xF0C060;

	/**
	 * The arguments are, in order: flags, layout, font, colour, highlight, padding and view class.
	 * A null view class names no special view.
	 */
	public static final ItemAttributes textStyle = new ItemAttributes(0, 0, PLAIN, 0x000000, HIGHLIGHT, 4, null);
	public static final ItemAttributes titleStyle = new ItemAttributes(0, 0, BOLD, 0x20305A, HIGHLIGHT, 4, null);
	public static final ItemAttributes dateStyle = new ItemAttributes(0, 0, SMALL, 0x606060, HIGHLIGHT, 4, null);
	public static final ItemAttributes imageStyle = new ItemAttributes(0, CENTER, PLAIN, 0x000000, HIGHLIGHT, 4, null);
	/**
	 * Flags 3 make a ChoiceItem with this style span the whole line width.
	 */
	public static final ItemAttributes listItemStyle = new ItemAttributes(3, 0, PLAIN, 0x000000, HIGHLIGHT, 6, null);
	public static final ItemAttributes formStyle = new ItemAttributes(0, 0, PLAIN, 0x000000, HIGHLIGHT, 4, null);
	/**
	 * The styles from here on name a view class to use in place of the default.
	 */
	public static final ItemAttributes loadingFormStyle = new ItemAttributes(0, 0, PLAIN, 0x000000, HIGHLIGHT, 4,
			AnimatedScroller.class);
	public static final ItemAttributes busyIndicatorStyle = new ItemAttributes(0, CENTER, PLAIN, 0x20305A, HIGHLIGHT, 4,
			FrameAnimator.class);
	public static final ItemAttributes menuStyle = new ItemAttributes(3, 0, PLAIN, 0x20305A, HIGHLIGHT, 2,
			HorizontalPicker.class);
	public static final ItemAttributes menuItemStyle = new ItemAttributes(0, Item.LAYOUT_VCENTER, PLAIN, 0x000000, HIGHLIGHT, 2,
			null);
	/**
	 * set returns the same object, so the value under key 138 is stored on the style this field
	 * holds.
	 */
	public static final ItemAttributes horoscopeChoiceStyle = new ItemAttributes(3, 0, PLAIN, 0x20305A, HIGHLIGHT, 2,
			HorizontalPicker.class).set(138, Boolean.TRUE);
	public static final ItemAttributes mainFormStyle = new ItemAttributes(0, 0, PLAIN, 0x000000, HIGHLIGHT, 4,
			ScrollableRow.class);

	/**
	 * Each alias is the same instance as its base style, not a copy; e.g. alertStyle == textStyle.
	 */
	public static final ItemAttributes alertStyle = textStyle, waitTextStyle = textStyle, horoscopeWaitTextStyle = textStyle,
			newsDescriptionStyle = textStyle, gossipTextStyle = textStyle, releaseDescriptionStyle = textStyle,
			ratingReviewStyle = textStyle, horoscopeSignStyle = titleStyle, gossipTitleStyle = titleStyle,
			releaseTitleStyle = titleStyle, contentTitleStyle = titleStyle, newsDateStyle = dateStyle,
			gossipDateStyle = dateStyle, releaseDateStyle = dateStyle, ratingDateStyle = dateStyle,
			horoscopeDateStyle = dateStyle, formImageStyle = imageStyle, contentImageStyle = imageStyle,
			horoscopeIconStyle = imageStyle, star1Style = imageStyle, star2Style = imageStyle, star3Style = imageStyle,
			star4Style = imageStyle, star5Style = imageStyle, newsListItemStyle = listItemStyle,
			ratingListItemStyle = listItemStyle, releaseListItemStyle = listItemStyle,
			horoscopeChoiceItemStyle = menuItemStyle, detailFormStyle = formStyle, gossipFormStyle = formStyle,
			ratingFormStyle = formStyle, horoscopeFormStyle = formStyle, horoscopeResultFormStyle = formStyle,
			horoscopeLoadingFormStyle = loadingFormStyle, horoscopeBusyIndicatorStyle = busyIndicatorStyle,
			defaultBusyIndicatorStyle = busyIndicatorStyle;

	/**
	 * Maps the string given to loadImage to the Image made from it, shared by all callers.
	 */
	private static final Hashtable images = new Hashtable();

	private LayoutConstants() {
	}

	public static Image loadImage(String url, Object requester, boolean cache) throws IOException {
		// A cached image is returned even when cache is false; the flag only decides whether a new
		// load is stored. The string is passed to Image.createImage as a resource name, and a
		// failure surfaces as IOException.
		Image image = (Image) images.get(url);
		if (image == null) {
			image = Image.createImage(url);
			if (cache) {
				images.put(url, image);
			}
		}
		return image;
	}
}
