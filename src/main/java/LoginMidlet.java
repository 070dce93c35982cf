/*
 * Runs a phone menu app that fetches calendar, horoscope, news, gossip, movie release, movie
 * review and wallpaper content over HTTP and shows it on list and form screens, plus a built-in
 * table of cities and theaters that leads to a map image. A command either sets Currentstate and
 * starts a ConnectionTask, whose response text result parses, or sets formselect and asks
 * imageLoader to load an image, which output reads from imageLoader.image to build the detail
 * screen that formselect names. result stores the tagged fields of each response in per-feature
 * String tables such as NEWS_STRING, and a row picked later from a list uses the same index to
 * find its image URL and text. Lists and detail forms are emptied with deleteAll when left through
 * Home or Back, so the next fetch appends into a blank screen. startMainApp shows main, which
 * constructorMainApp creates, so construction has to happen first.
 */
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Acts as the MIDlet, as the command and item-state listener for the screens it builds, and as the
 * ResultListener passed to ConnectionTask and the lists, so all navigation state for every feature
 * lives in this one object's fields.
 */
public class LoginMidlet extends MIDlet implements ItemStateListener,
		CommandListener, ResultListener {
	public static final boolean potrait = true;

	/**
	 * Pixel size asked of the theater map image; constructorMainApp joins the two values into
	 * strmaps_size as 360x640, which the map request uses as its size parameter.
	 */
	public static final int setWidth = 360,
			setHeight = 640;

	String strmaps_size;

	private static LoginMidlet midlet; // Instance of the MIDlet

	boolean bool;

	boolean boo;

	AlertScreen alert;

	ImageLoader imageLoader;

	CanvasScreen canvas;

	static int currentState = 0;

	/**
	 * Chooses which block of result handles the next response: 1 horoscope, 2 news, 3 gossips, 4
	 * releases, 5 reviews, 8 wallpapers, 110 calendar image, 888 and 999 like or dislike replies,
	 * 25 a parsed Result value. The theater flow sets 0, which no block matches. output also tests
	 * 110 to show the calendar canvas. Callers set it before starting a request, and it holds one
	 * value, so it must not change before that request's response arrives.
	 */
	int Currentstate;

	/**
	 * Zodiac index 0 to 11 set by the Ok command on the sign picker; the horoscope block of result
	 * uses it to choose the sign icon resource and the str_horoscope label, so it has to be set
	 * before the sign request is started.
	 */
	int cs;

	/**
	 * Names the screen output builds from imageLoader.image: 2 news, 5 gossip, 8 release, 11
	 * review, 14 wallpaper preview, 15 full wallpaper, 40 theater map. The calendar entry sets -1,
	 * so none of these runs for the calendar image.
	 */
	int formselect;

	FormScreen form;

	// MainForm
	FormScreen main;

	/**
	 * Normal menu icons; im0 to im9 sit at menu positions 0 to 9 in the order of str_menu_name.
	 */
	Image im0;
	Image im1;
	Image im2;
	Image im3;
	Image im4;
	Image im5;
	Image im6;
	Image im7;
	Image im8;
	Image im9;
	/**
	 * Highlighted icons in the same order as im0 to im9 (im00 for position 0, im11 for position 1
	 * and so on); itemStateChanged puts one of these at the selected position and the normal icon
	 * at every other position.
	 */
	Image im00;
	Image im11;
	Image im22;
	Image im33;
	Image im44;
	Image im55;
	Image im66;
	Image im77;
	Image im88;
	Image im99;

	ImageItem ii0;
	ImageItem ii1;
	ImageItem ii2;
	ImageItem ii3;
	ImageItem ii00;
	ImageItem ii11;
	ImageItem ii22;
	ImageItem ii33;

	/**
	 * Menu labels in menu order; the rows themselves carry a blank label and an icon, so
	 * itemStateChanged shows the label of the highlighted row as the main form title.
	 */
	String[] str_menu_name;

	InputField tf;

	/**
	 * Main menu with ten icon rows; commandAction maps its selected index to a feature: 0
	 * calendar, 1 astrology, 2 news, 3 gossips, 4 releases, 5 reviews, 6 wallpaper, 7 theaters, 8
	 * share page, 9 exit.
	 */
	ChoiceList menuScreen;

	boolean B;

	private DisplayManager display; // display object for screens

	private MenuCommand cmdOk;

	private MenuCommand cmdExit;

	TagExtractor PC; // tag extractor utility class

	/**
	 * Only used by result under Currentstate 25, where the value of the Result element is printed
	 * and no screen changes.
	 */
	ResultParser PM;

	String date_horoscope;

	String astro_horoscope;

	String discription_horoscope;

	String str;

	// Form for horoscope
	FormScreen horoscopeform;

	FormScreen horoscopeform2;

	ImageItem signIcon;

	/**
	 * Twelve sign rows in str_horoscope order; the selected index becomes cs when Ok is pressed,
	 * and it is also the index into str_horoscope.
	 */
	ChoiceList HoroscopeChoiceGroup;

	String[] str_horoscope;

	private MenuCommand cmdOkk;

	private MenuCommand cmdHome;

	/**
	 * A second Home command for the horoscope result form, so the Panel handler can clear
	 * horoscopeform2 before showing main, while cmdHome on the sign picker shows main directly.
	 */
	private MenuCommand cmdHome1;

	private MenuCommand cmdSelect;

	/**
	 * Back on the horoscope result form returns to the sign picker; the Panel handler also checks
	 * it for the calendar canvas, where it returns to the main menu.
	 */
	private MenuCommand cmdBack;

	InputField DataField;

	// ListNews
	String listofitem;

	ListScreen News_list;

	private MenuCommand cmdHome_news;

	private MenuCommand cmdSelect_news;

	// news Detail Form
	String news_no;

	String news_title;

	String news_discription;

	String new_ImageURL;

	private MenuCommand cmdHome_newsform;

	private MenuCommand cmdBack_newsform;

	FormScreen News_Form;

	// Movie Gossips
	ListScreen Bollywoodgossips_list;

	private MenuCommand cmdHome_bollywoodgossips;

	private MenuCommand cmdSelect_bollywoodgossips;

	String bollywoodgossips_date0;

	String bollywoodgossips_date1;

	String bollywoodgossips_date2;

	String bollywoodgossips_title0;

	String bollywoodgossips_title1;

	String bollywoodgossips_title2;

	String bollywoodgossips_gossips0;

	String bollywoodgossips_gossips1;

	String bollywoodgossips_gossips2;

	String bollywoodgossips_ImageURL;

	int bollywoodgossips_listofitem;

	// *****Bollywood Gossips Form
	private MenuCommand cmdHome_bollywoodgossipsform;

	private MenuCommand cmdBack_bollywoodgossipsform;

	FormScreen bollywoodgossips_Form;

	// Movie Rating
	ListScreen Movie_Rating_list;

	private MenuCommand cmdHome_movierating;

	private MenuCommand cmdSelect_movierating;

	String movierating_ImageURL;

	String movierating_listofitem;

	String movierating_date0;

	String movierating_date1;

	String movierating_date2;

	String movierating_name0;

	String movierating_name1;

	String movierating_name2;

	String movierating_review;

	String movierating_rating;

	int movierating_ratingno;

	private MenuCommand cmdHome_movieratingform;

	private MenuCommand cmdBack_movieratingform;

	/* extra commands for rating form for like n Dislike */
	private MenuCommand cmdLike_movieratingform;

	private MenuCommand cmdDislike_movieratingform;

	int movie_item;

	// image items for rating
	Image blankstar;

	Image halfstar;

	Image fullstar;

	ImageItem iiblankstar0;

	ImageItem iiblankstar1;

	ImageItem iiblankstar2;

	ImageItem iiblankstar3;

	ImageItem iiblankstar4;

	ImageItem iihalfstar0;

	ImageItem iifullstar0;

	ImageItem iifullstar1;

	ImageItem iifullstar2;

	ImageItem iifullstar3;

	ImageItem iifullstar4;

	FormScreen Movierating_Form;

	// ***Movie Release
	ListScreen Movie_Release_list;

	private MenuCommand cmdHome_movierelease;

	private MenuCommand cmdSelect_movierelease;

	String movierelease_ImageURL;

	String movierelease_listofitem;

	String movierelease_date0;

	String movierelease_date1;

	String movierelease_date2;

	String movierelease_name0;

	String movierelease_name1;

	String movierelease_name2;

	String movierelease_discription;

	private MenuCommand cmdHome_moviereleaseform;

	private MenuCommand cmdBack_moviereleaseform;

	FormScreen Movierelease_Form;

	// Content
	ListScreen Content_list;

	private MenuCommand cmdHome_content;

	private MenuCommand cmdSelect_content;

	String content_ImageURL;

	String content_listofitem;

	String content_date0;

	String content_name0;

	String contentdownload_ImageURL;

	private MenuCommand cmdView_contentform;

	private MenuCommand cmdBack_contentform;

	FormScreen Content_Form;

	FormScreen ContentDownload_Form;

	private MenuCommand cmdSave_ContentDownload;

	private MenuCommand cmdBack_ContentDownload;

	String fileName;

	/**
	 * Folder URL used by the last save; after a failed save saveImage appends " ### " and the
	 * exception text to it.
	 */
	String finalRoot;

	/**
	 * Copy of the loaded wallpaper taken when Save is pressed; saveImage reads its pixels and
	 * size.
	 */
	Image image_download;

	// Theater
	ListScreen City_name_list;

	private MenuCommand cmdSelect_Cityname;

	private MenuCommand cmdHome_Cityname;

	/**
	 * Twenty-one labels: the first twenty line up by index with the rows of city_theater,
	 * city_lati and city_logi, and the trailing blank label has no row, so
	 * Citynamelist_SELECT_COMMAND shows nothing for it.
	 */
	String[] city_name;

	ListScreen City_theater_list;

	private MenuCommand cmdSelect_Citytheater;

	private MenuCommand cmdHome_Citytheater;

	/**
	 * Theater names, one row per city; entry [c][t] pairs with city_lati[c][t] and
	 * city_logi[c][t], which supply the map marker for that theater.
	 */
	String[][] city_theater;

	String[][] city_lati;

	String[][] city_logi;

	FormScreen Theater_form;

	private MenuCommand cmdBack_Theaterform;

	private MenuCommand cmdHome_Theaterform;

	int selected;

	int selectedIndex;

	BusyIndicator busyIndicator;

	private MenuCommand cmdCANCEL;

	/**
	 * Text placed on every loading form shown while a request or image load runs.
	 */
	String strwait;

	FormScreen formlod;

	/**
	 * One row per news item, filled by result: [0] title, [1] description, [2] image URL, [3]
	 * date. Rows are appended to News_list in table order, so a list index is also the table row.
	 */
	String[][] NEWS_STRING;

	/**
	 * One row per gossip item: [0] title, [1] gossip text, [2] image URL, [3] date, in the same
	 * order as Bollywoodgossips_list.
	 */
	String[][] BOLLYWOOD_STRING;

	/**
	 * One row per release: [0] movie name, [1] description, [2] image URL, [3] release date, in
	 * the same order as Movie_Release_list.
	 */
	String[][] MOVIEREALSE_STRING;

	/**
	 * One row per review: [0] movie name, [1] review text, [2] image URL, [3] date, [4] rating in
	 * half stars as text; output parses column 4 when a row is opened, and Like and Dislike send
	 * column 0.
	 */
	String[][] MOVIERATING_STRING;

	/**
	 * One row per wallpaper: [0] name, [1] icon URL loaded for the preview, [2] full image URL
	 * loaded by View, [3] the contentdownloadurlQ tag.
	 */
	String[][] CONTENT_STRING;

	/**
	 * Rebuilt right before each VservManager call: startApp fills the start keys, while destroyApp
	 * and the last menu entry fill the end keys.
	 */
	static Hashtable configHashTable;

	/**
	 * Set by the first startApp; later startApp calls see true and go straight to startMainApp.
	 */
	static boolean isStartInstanceRunning;

	/**
	 * Appends the theaters of the chosen city to City_theater_list through appenddata_theatername,
	 * which also shows that list. The bound check matters because city_name has one more entry
	 * than city_theater: picking the blank last label (index 20) appends nothing and the city list
	 * stays on screen. The list is not cleared here; the Home commands of the theater screens
	 * clear it.
	 */
	private void Citynamelist_SELECT_COMMAND(int index) {
		if (index < city_theater.length) {
			for (int i = 0; i < city_theater[index].length; i++) {
				appenddata_theatername(city_theater[index][i]);
			}
		}
	}

	/**
	 * Starts a ConnectionTask for the URL with this object passed as its listener; callers set
	 * Currentstate before calling, because result decides from Currentstate how to read the
	 * response.
	 */
	public void Connection(String url) {
		ConnectionTask ct = new ConnectionTask(this, url, null);
		ct.start();
	}

	/**
	 * Adds one headline row, padded with a space on each side, and shows the list; result calls it
	 * once per parsed item, so the command, listeners and setCurrent are repeated for each row and
	 * the list is on screen from the first row on.
	 */
	public void appendimage_newslist(String s) {

		News_list.append(" " + s + " ", null, LayoutConstants.newsListItemStyle);
		News_list.addCommand(cmdHome_news);
		News_list.setResultListener(this);
		News_list.setCommandListener(this);
		display.setCurrent(News_list);

	}

	/**
	 * Builds the news detail form with the picture taken from imageLoader.image, then the title,
	 * date and description of the row output picked. News_Form has to be empty on entry; its Back
	 * and Home commands call deleteAll to keep it so.
	 */
	public void appenddata_newsform(Image image, String description,
			String title, String date) {
		Image largeimage = Image.createImage(imageLoader.image);
		News_Form.append(largeimage, LayoutConstants.formImageStyle);
		News_Form.append(title, LayoutConstants.titleStyle);
		News_Form.append(date, LayoutConstants.newsDateStyle);
		News_Form.append(description, LayoutConstants.newsDescriptionStyle);
		News_Form.addCommand(cmdHome_newsform);
		News_Form.addCommand(cmdBack_newsform);
		News_Form.setCommandListener(this);

		display.setCurrent(News_Form);
	}

	/**
	 * Adds one gossip row with a leading space and shows the list; called once per item by
	 * result's gossip block.
	 */
	private void appendimage_bollywoodgossipslist(String str) {
		Bollywoodgossips_list.append(" " + str, null, LayoutConstants.listItemStyle);
		Bollywoodgossips_list.addCommand(cmdHome_bollywoodgossips);
		Bollywoodgossips_list.setCommandListener(this);
		display.setCurrent(Bollywoodgossips_list);

	}

	/**
	 * Wraps the image argument, which output passes as imageLoader.image, then adds the title, the
	 * date after "Posted on " and the gossip text; the form's Back and Home commands empty it
	 * again.
	 */
	private void appenddata_bollywoodgossipsform(Image image, String title,
			String news_gossips, String date) {

		Image largeimage = Image.createImage(image);
		System.out.println("aaaa");
		bollywoodgossips_Form.append(largeimage, LayoutConstants.formImageStyle);

		bollywoodgossips_Form.append(title, LayoutConstants.gossipTitleStyle);
		bollywoodgossips_Form.append("Posted on " + date, LayoutConstants.gossipDateStyle);
		bollywoodgossips_Form.append(news_gossips, LayoutConstants.gossipTextStyle);
		bollywoodgossips_Form.addCommand(cmdHome_bollywoodgossipsform);
		bollywoodgossips_Form.addCommand(cmdBack_bollywoodgossipsform);
		bollywoodgossips_Form.setCommandListener(this);
		display.setCurrent(bollywoodgossips_Form);
		System.out.println("aaaabb");
	}

	/**
	 * Adds one review row with a leading space, registers this object as both command and result
	 * listener, and shows the list; called once per item by result's review block.
	 */
	private void appendimage_movieratinglist(String str) {
		Movie_Rating_list.append(" " + str, null, LayoutConstants.ratingListItemStyle);
		Movie_Rating_list.addCommand(cmdHome_movierating);
		Movie_Rating_list.setCommandListener(this);
		Movie_Rating_list.setResultListener(this);
		display.setCurrent(Movie_Rating_list);

	}

	// rating counts half stars: 0 = no star, 10 = five full stars
	private void appenddata_movieratingform(Image image, String title,
			String discription, String date, int rating) {
		// Every rating from 0 to 10 has its own block that lays out the same form and differs only
		// in the ImageItem at each of the five star slots: rating/2 full stars, one half star when
		// the rating is odd, blank stars for the rest. For example 7 gives full, full, full, half,
		// blank. A rating outside 0 to 10 matches no block, so nothing is appended and the loading
		// form stays on screen.
		System.out.println("movie rating" + rating);

		// If a star resource fails to load, the trace is printed and the image and item fields not
		// yet reached keep the values of the previous call.
		try {
			blankstar = Image.createImage("/3.png");
			halfstar = Image.createImage("/2.png");
			fullstar = Image.createImage("/1.png");
			iiblankstar0 = new ImageItem("", blankstar, 0, null);
			iiblankstar1 = new ImageItem("", blankstar, 0, null);
			iiblankstar2 = new ImageItem("", blankstar, 0, null);
			iiblankstar3 = new ImageItem("", blankstar, 0, null);
			iiblankstar4 = new ImageItem("", blankstar, 0, null);
			iihalfstar0 = new ImageItem("", halfstar, 0, null);
			iifullstar0 = new ImageItem("", fullstar, 0, null);
			iifullstar1 = new ImageItem("", fullstar, 0, null);
			iifullstar2 = new ImageItem("", fullstar, 0, null);
			iifullstar3 = new ImageItem("", fullstar, 0, null);
			iifullstar4 = new ImageItem("", fullstar, 0, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (rating == 0) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iiblankstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iiblankstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iiblankstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		// Odd ratings put iihalfstar0 in the slot after the last full star: 1 puts it in slot one,
		// 3 in slot two, and 9 in slot five.
		if (rating == 1) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iihalfstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iiblankstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iiblankstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 2) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iiblankstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iiblankstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 3) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iihalfstar0, LayoutConstants.star2Style);
			Movierating_Form.append(iiblankstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 4) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iiblankstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 5) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iihalfstar0, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}

		if (rating == 6) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iifullstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iiblankstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 7) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iifullstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iihalfstar0, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 8) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iifullstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iifullstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iiblankstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 9) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iifullstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iifullstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iihalfstar0, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}
		if (rating == 10) {
			Movierating_Form.append(image, LayoutConstants.formImageStyle);
			Movierating_Form.append(title, LayoutConstants.titleStyle);
			Movierating_Form.append(iifullstar0, LayoutConstants.star1Style);
			Movierating_Form.append(iifullstar1, LayoutConstants.star2Style);
			Movierating_Form.append(iifullstar2, LayoutConstants.star3Style);
			Movierating_Form.append(iifullstar3, LayoutConstants.star4Style);
			Movierating_Form.append(iifullstar4, LayoutConstants.star5Style);
			Movierating_Form.append("Posted on" + date, LayoutConstants.ratingDateStyle);
			Movierating_Form.append(discription, LayoutConstants.ratingReviewStyle);
			Movierating_Form.addCommand(cmdHome_movieratingform);
			Movierating_Form.addCommand(cmdBack_movieratingform);
			Movierating_Form.addCommand(cmdLike_movieratingform);
			Movierating_Form.addCommand(cmdDislike_movieratingform);
			Movierating_Form.setCommandListener(this);
			display.setCurrent(Movierating_Form);
		}

	}

	/**
	 * Adds one release row with the plain movie name, without the leading space the other lists
	 * use, and shows the list.
	 */
	private void appendimage_moviereleaselist(String str) {
		Movie_Release_list.append(str, null, LayoutConstants.releaseListItemStyle);
		Movie_Release_list.addCommand(cmdHome_movierelease);
		Movie_Release_list.setCommandListener(this);
		Movie_Release_list.setResultListener(this);
		display.setCurrent(Movie_Release_list);

	}

	/**
	 * Builds the release detail form with the picture from imageLoader.image, the title, the date
	 * after "Release on" and the description; its Back and Home commands empty it again.
	 */
	private void appenddata_moviereleaseform(Image image, String title,
			String discription, String date) {
		Image largeimage = Image.createImage(imageLoader.image);
		Movierelease_Form.append(largeimage, LayoutConstants.formImageStyle);
		Movierelease_Form.append(title, LayoutConstants.releaseTitleStyle);
		Movierelease_Form.append("Release on" + date, LayoutConstants.releaseDateStyle);
		Movierelease_Form.append(discription, LayoutConstants.releaseDescriptionStyle);
		Movierelease_Form.addCommand(cmdHome_moviereleaseform);
		Movierelease_Form.addCommand(cmdBack_moviereleaseform);
		Movierelease_Form.setCommandListener(this);
		display.setCurrent(Movierelease_Form);
	}

	/**
	 * Adds one wallpaper row and shows the list; called once per item by result's wallpaper block.
	 */
	public void appendimage_Contentlist(String s) {
		Content_list.append(s, null, LayoutConstants.listItemStyle);
		Content_list.addCommand(cmdHome_content);
		Content_list.setCommandListener(this);
		display.setCurrent(Content_list);
	}

	/**
	 * Shows the wallpaper icon loaded for formselect 14 and its name, with View, which loads the
	 * full image, and Back.
	 */
	public void appenddata_contentform(Image image, String title) {
		Image largeimage = Image.createImage(imageLoader.image);
		Content_Form.append(largeimage, LayoutConstants.contentImageStyle);
		Content_Form.append(title, LayoutConstants.contentTitleStyle);
		Content_Form.addCommand(cmdView_contentform);
		Content_Form.addCommand(cmdBack_contentform);
		Content_Form.setCommandListener(this);
		display.setCurrent(Content_Form);
	}

	/**
	 * Appends the full image loaded for formselect 15 and offers Save and Back. Save copies
	 * imageLoader.image at the moment it is pressed rather than reading this form's item, so it
	 * saves whatever image was loaded last.
	 */
	public void download_image(Image image) {

		ContentDownload_Form.append(image);
		ContentDownload_Form.addCommand(cmdSave_ContentDownload);
		ContentDownload_Form.addCommand(cmdBack_ContentDownload);
		ContentDownload_Form.setCommandListener(this);
		display.setCurrent(ContentDownload_Form);

	}

	/**
	 * Encodes image_download as PNG and writes it to str plus Name plus ".png", returning true on
	 * success. getRGB fills one int per pixel, row by row with a scan length equal to the width,
	 * so a 240 by 320 image needs a 76800-entry array before PngEncoder turns it into bytes. Any
	 * exception from reading, encoding, opening or writing is caught, its text goes onto
	 * finalRoot, and false is returned.
	 */
	private boolean saveImage(String str, String Name) {
		System.out.println("Imagedownload" + image_download);
		try {

			int data[] = new int[image_download.getHeight()
					* image_download.getWidth()];

			image_download.getRGB(data, 0, image_download.getWidth(), 0, 0,
					image_download.getWidth(), image_download.getHeight());

			byte b[] = PngEncoder.encode(image_download.getWidth(), image_download
					.getHeight(), data);

			System.out.println("LOCATION:" + str + "NAME:" + Name + ".png");
			System.out.println("H = " + image_download.getHeight() + "  W=  "
					+ image_download.getWidth());
			FileConnection fileConnection2;

			if (str == null || str.equals("null") || str.equals("")) {
				// no photo folder known: fall back to the first file root
				System.out.println("FILE:" + str);
				Enumeration fileExtract = FileSystemRegistry.listRoots();
				String dir = (String) fileExtract.nextElement();
				str = ("file:///" + dir);

			}

			this.finalRoot = str;
			System.out.println("FINALROOT:" + finalRoot + "image" + Name
					+ "LOCATION:" + str);
			// The target is the folder URL, which ends in a slash, followed by the name and .png,
			// e.g. .../BOLLYWOODONGO_42.png. FileConnection.create throws when the file already
			// exists, so a name clash also ends in false.
			fileConnection2 = (FileConnection) Connector.open(str + Name
					+ ".png", Connector.READ_WRITE);
			// The nested finally blocks close the stream and then the connection even when create
			// or write throws; the exception still reaches the outer catch.
			try {
				fileConnection2.create();
				OutputStream out = fileConnection2.openOutputStream();
				try {
					out.write(b);
				} finally {
					out.close();
				}
			} finally {
				fileConnection2.close();
			}
			return true;

		} catch (Exception e) {
			finalRoot += " ### " + e.toString();
		}
		return false;
	}

	/**
	 * Turns the listofitem tag into a loop bound for result by clamping it to the range 0 to
	 * response.length(): "3" with a 500-character response gives 3, "-2" gives 0, and a count
	 * larger than the response gives the response length, which also bounds the table allocations.
	 * A non-numeric count makes Integer.parseInt throw NumberFormatException out of result.
	 */
	private static int itemCount(String count, String response) {
		// every listed item occupies characters of the response
		return Math.max(0, Math.min(Integer.parseInt(count), response.length()));
	}

	/**
	 * Acts on one response by Currentstate. The parameter holds the response body, except under
	 * state 110, where commandAction passes the calendar image URL directly. Each state has its
	 * own if, but Currentstate holds one value, so at most one block runs. List states allocate a
	 * fresh table, fill one row per item from tags numbered 0 up to count minus one, and append
	 * each row's first column to its list as soon as the row is read.
	 */
	public void result(String url) {

		// State 110: starts loading the month image from the given URL and shows a loading form;
		// output shows the canvas while Currentstate is still 110.
		if (Currentstate == 110) {
			boo = true;
			if (boo) {
				imageLoader.load(url);
				FormScreen formimage = new FormScreen("LOADING.....", LayoutConstants.loadingFormStyle);
				formimage.append(strwait, LayoutConstants.waitTextStyle);
				display.setCurrent(formimage);

			}
		}

		// With listofitem "2", the loop reads title0, description0, imageurl0 and date0, then the
		// same tags ending in 1, giving two table rows and two list rows in the same order, so a
		// list index picks the matching table row.
		if (Currentstate == 2) {// news
			System.out.println("newurl" + new_ImageURL);
			listofitem = PC.extractBetween(url, "listofitem");
			int listofitem1 = itemCount(listofitem, url);
			NEWS_STRING = new String[listofitem1][4];
			for (int i = 0; i < listofitem1; i++) {
				NEWS_STRING[i][0] = PC.extractBetween(url, "title"
						+ i);
				NEWS_STRING[i][1] = PC.extractBetween(url,
						"description" + i);
				NEWS_STRING[i][2] = PC.extractBetween(url,
						"imageurl" + i);
				NEWS_STRING[i][3] = PC.extractBetween(url, "date"
						+ i);
				appendimage_newslist(NEWS_STRING[i][0]);
				System.out.println("title.............." + NEWS_STRING[i][0]);
			}
		}

		// Bollywood Gossips
		if (Currentstate == 3) {

			// Gossip rows read the gossip tag for the text column; otherwise the table and list
			// work as for news.
			listofitem = PC.extractBetween(url, "listofitem");
			System.out.println("listofitems=" + listofitem);
			int listofitem1 = itemCount(listofitem, url);
			BOLLYWOOD_STRING = new String[listofitem1][4];
			for (int i = 0; i < listofitem1; i++) {
				BOLLYWOOD_STRING[i][0] = PC.extractBetween(url,
						"title" + i);
				BOLLYWOOD_STRING[i][1] = PC.extractBetween(url,
						"gossip" + i);
				BOLLYWOOD_STRING[i][2] = PC.extractBetween(url,
						"imageurl" + i);
				BOLLYWOOD_STRING[i][3] = PC.extractBetween(url,
						"date" + i);
				appendimage_bollywoodgossipslist(BOLLYWOOD_STRING[i][0]);
			}

		}

		// movie Release
		if (Currentstate == 4) {
			// Release rows read the moviename, description, imageurl and dateofrelease tags,
			// numbered as for news.
			listofitem = PC.extractBetween(url, "listofitem");
			System.out.println("listofitems=" + listofitem);
			int listofitem1 = itemCount(listofitem, url);

			MOVIEREALSE_STRING = new String[listofitem1][4];
			for (int i = 0; i < listofitem1; i++) {
				MOVIEREALSE_STRING[i][0] = PC.extractBetween(url,
						"moviename" + i);
				MOVIEREALSE_STRING[i][1] = PC.extractBetween(url,
						"description" + i);
				MOVIEREALSE_STRING[i][2] = PC.extractBetween(url,
						"imageurl" + i);
				MOVIEREALSE_STRING[i][3] = PC.extractBetween(url,
						"dateofrelease" + i);

				appendimage_moviereleaselist(MOVIEREALSE_STRING[i][0]);
			}
		}

		if (Currentstate == 8) {

			// Wallpaper rows read contentname, contenticonurl, contentdownloadurl and
			// contentdownloadurlQ, numbered as for news.
			listofitem = PC.extractBetween(url, "listofitem");
			System.out.println("listofitems=" + listofitem);
			int listofitem1 = itemCount(listofitem, url);

			CONTENT_STRING = new String[listofitem1][4];
			for (int i = 0; i < listofitem1; i++) {
				CONTENT_STRING[i][0] = PC.extractBetween(url,
						"contentname" + i);
				System.out.println("content name" + CONTENT_STRING[i][0]);
				CONTENT_STRING[i][1] = PC.extractBetween(url,
						"contenticonurl" + i);
				System.out.println("content name" + CONTENT_STRING[i][1]);
				CONTENT_STRING[i][2] = PC.extractBetween(url,
						"contentdownloadurl" + i);
				CONTENT_STRING[i][3] = PC.extractBetween(url,
						"contentdownloadurlQ" + i);
				appendimage_Contentlist(CONTENT_STRING[i][0]);
			}
		}

		// MovieRating
		if (Currentstate == 5) {

			// Review rows keep the rating tag as text in column 4; output parses it only when the
			// row is opened, so a non-numeric value fails there rather than here.
			listofitem = PC.extractBetween(url, "listofitem");
			System.out.println("listofitems=" + listofitem);
			int listofitem1 = itemCount(listofitem, url);
			MOVIERATING_STRING = new String[listofitem1][5];
			for (int i = 0; i < listofitem1; i++) {
				MOVIERATING_STRING[i][0] = PC.extractBetween(url,
						"moviename" + i);
				MOVIERATING_STRING[i][1] = PC.extractBetween(url,
						"review" + i);
				MOVIERATING_STRING[i][2] = PC.extractBetween(url,
						"imageurl" + i);
				MOVIERATING_STRING[i][3] = PC.extractBetween(url,
						"date" + i);
				MOVIERATING_STRING[i][4] = PC.extractBetween(url,
						"rating" + i);
				appendimage_movieratinglist(MOVIERATING_STRING[i][0]);
			}

		}

		// Like and Dislike replies both show the same acknowledgement alert; the reply body is not
		// read.
		if (Currentstate == 888) {
			AlertScreen dislike = new AlertScreen("",
					LayoutConstants.alertStyle);
			dislike.setString("Rating Submitted");
			display.setCurrent(dislike);
		}

		if (Currentstate == 999) {
			AlertScreen dislike = new AlertScreen("",
					LayoutConstants.alertStyle);
			dislike.setString("Rating Submitted");
			display.setCurrent(dislike);
		}

		// The parsed Result value is only printed; the screen does not change.
		if (Currentstate == 25) {
			System.out.println("parsed: ");
			String parsed = PM.parse(url, "Result");
			System.out.println("parsed: " + parsed);
		}
		// State 1: cs, set when Ok was pressed on the sign picker, chooses the icon resource and
		// the sign label; every cs block reads the same date0 and description0 tags and then calls
		// AppendData.
		if (Currentstate == 1) {

			if (cs == 0) {

				// If the icon resource fails to load, signIcon keeps its previous value and
				// AppendData still runs with it.
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				System.out.println("Paresed string:" + astro_horoscope);

				try {
					Image logo = Image.createImage("/Aries.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[0]);
			}
			if (cs == 1) {

				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				System.out.println("Paresed string:" + astro_horoscope);

				try {
					Image logo = Image.createImage("/Taurus.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[1]);

			}
			if (cs == 2) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");

				try {
					Image logo = Image.createImage("/Gemni.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[2]);

			}
			if (cs == 3) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Cancer.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[3]);
			}
			if (cs == 4) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Lio.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[4]);
			}
			if (cs == 5) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Virgo.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[5]);
			}
			if (cs == 6) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				// Only the cs 6 block also stores the astro tag, in astro_horoscope.
				astro_horoscope = PC.extractBetween(url, "astro");
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Libra.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[6]);
			}
			if (cs == 7) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Scorpio.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[7]);
			}

			if (cs == 8) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Sagttarius.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[8]);
			}
			if (cs == 9) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Capricorn.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[9]);
			}
			if (cs == 10) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);
				System.out.println("Paresed string:" + astro_horoscope);
				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Aquarous.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[10]);

			}
			if (cs == 11) {
				date_horoscope = PC.extractBetween(url, "date0");
				System.out.println("parsed: " + date_horoscope);

				discription_horoscope = PC.extractBetween(url,
						"description0");
				try {
					Image logo = Image.createImage("/Pisces.png");
					signIcon = new ImageItem("", logo, 0, "");
				} catch (IOException e) {
					e.printStackTrace();
				}

				AppendData(date_horoscope, discription_horoscope,
						str_horoscope[11]);
			}
		}
	}

	/**
	 * Builds the detail screen for the loaded image chosen by formselect, taking the row from the
	 * list's current selection, so that selection must stay where it was when the select command
	 * ran. For formselect 11 the rating text is parsed here, e.g. "7" becomes three full, one half
	 * and one blank star. The Currentstate 110 test and the formselect tests read different
	 * fields; the calendar entry sets formselect to -1 so only the canvas branch applies.
	 */
	public void output()
	{
		// formselect 40 is set by the theater select handler, which first clears Theater_form.
		if (formselect == 40) {
			appendImage_theaterform(imageLoader.image);
		}
		if (Currentstate == 110) {
			display.setCurrent(canvas);
		}

		if (formselect == 2) {
			int i = News_list.getSelectedIndex();
			appenddata_newsform(imageLoader.image,
					NEWS_STRING[i][1],
					NEWS_STRING[i][0],
					NEWS_STRING[i][3]);
		}

		if (formselect == 5) {
			int i = Bollywoodgossips_list.getSelectedIndex();
			System.out.println("99999999999999555555555");
			appenddata_bollywoodgossipsform(imageLoader.image,
					BOLLYWOOD_STRING[i][0],
					BOLLYWOOD_STRING[i][1],
					BOLLYWOOD_STRING[i][3]);
		}

		if (formselect == 8) {
			int i = Movie_Release_list.getSelectedIndex();
			appenddata_moviereleaseform(imageLoader.image,
					MOVIEREALSE_STRING[i][0],
					MOVIEREALSE_STRING[i][1],
					MOVIEREALSE_STRING[i][3]);
		}
		// Column 4 of the review row is the rating in half stars; Integer.parseInt throws on a
		// non-numeric value, and then no form is built.
		if (formselect == 11) {
			int j = Movie_Rating_list.getSelectedIndex();
			int num = Integer
					.parseInt(MOVIERATING_STRING[j][4]);
			appenddata_movieratingform(imageLoader.image,
					MOVIERATING_STRING[j][0],
					MOVIERATING_STRING[j][1],
					MOVIERATING_STRING[j][3], num);
		}

		if (formselect == 14) {
			int i = Content_list.getSelectedIndex();
			appenddata_contentform(imageLoader.image,
					CONTENT_STRING[i][0]);
		}

		if (formselect == 15) {
			download_image(imageLoader.image);
		}
	}

	/**
	 * Fills horoscopeform2 with the sign icon, the sign name, the date, the sign again and the
	 * description, then shows it. The form is cleared only by its Back and Home commands, so it
	 * must be empty when this runs or the new reading lands below the old one.
	 */
	public void AppendData(String date, String description, String sign) {

		horoscopeform2.append(signIcon, LayoutConstants.horoscopeIconStyle);
		horoscopeform2.append(sign, LayoutConstants.horoscopeSignStyle);
		horoscopeform2.append(date, LayoutConstants.horoscopeDateStyle);
		horoscopeform2.append(sign);
		horoscopeform2.append(description);
		horoscopeform2.addCommand(cmdBack);
		horoscopeform2.addCommand(cmdHome1);
		horoscopeform2.setCommandListener(this);
		System.out.println("command");
		display.setCurrent(horoscopeform2);
	}

	/**
	 * Handles the main menu commands and the sign picker commands; the Panel overload forwards
	 * horoscopeform commands here with HoroscopeChoiceGroup as the item. Network choices set
	 * Currentstate before calling Connection and show a loading form while the request runs.
	 */
	public void commandAction(MenuCommand c, UiItem item) {
		// Exit goes through destroyApp, which passes the end configuration to VservManager.
		if (c == cmdExit) {
			destroyApp(true);
		}
		if (c == cmdHome) {
			System.out.println("Home>>>>>>>>>");
			display.setCurrent(main);
		}
		if (c == cmdOk) {
			// The selected row decides the feature; the focused index is only logged.
			int ListofItemIndex = menuScreen.getSelectedIndex();
			int selectedIndex1 = menuScreen.getFocusedIndex();
			System.out.println("int selectedIndex1 =" + selectedIndex1);

			if (ListofItemIndex == 0) {
				Currentstate = 110;
				formselect = -1;
				System.out.println("command11111");
				System.out.println("                                     2");
				// Calendar.MONTH counts from 0, so adding 1 gives 1 for January up to 12 for
				// December, and the image name becomes 3.png in March. result is called directly
				// with this URL rather than through Connection, so its state 110 block starts the
				// image load.
				int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
				String url = "http://calendar.example/calender2011/imagestorage/"
						+ month + ".png";
				System.out.println("ROBIN" + url);
				result(url);
			} else if (ListofItemIndex == 1) {
				// Astrology sends no request yet: it shows the sign picker and leaves Currentstate
				// at 1 so the later sign request is read by the horoscope block of result.
				Currentstate = 1;
				display.setCurrent(horoscopeform);
			}

			else if (ListofItemIndex == 2) {

				// News, gossip, release, review and wallpaper entries share one pattern: set
				// Currentstate to the matching block of result, start the request for that screen
				// type, and show a loading form. The wallpaper entry at index 6 uses state 8.
				Currentstate = 2;
				bool = true;
				if (bool) {
					Connection("http://calendar.example/calender2011/calendarapp.aspx?screenType=2");
					System.out.print("22222222222222222222222222");
					FormScreen formlod2 = new FormScreen("LOADING....", LayoutConstants.loadingFormStyle);
					formlod2.append(strwait, LayoutConstants.waitTextStyle);
					display.setCurrent(formlod2);
				}
				System.out.println("imaaaageeee teeee" + imageLoader.image);

			}
			if (ListofItemIndex == 3) {
				Currentstate = 3;
				bool = true;
				if (bool) {

					Connection("http://calendar.example/calender2011/calendarapp.aspx?screenType=4");
					System.out.print("3333333333333333333333333333");
					FormScreen formlod3 = new FormScreen("LOADING....", LayoutConstants.loadingFormStyle);
					formlod3.append(strwait, LayoutConstants.waitTextStyle);
					display.setCurrent(formlod3);

				}
			}

			else if (ListofItemIndex == 4) {
				Currentstate = 4;
				bool = true;
				if (bool) {

					Connection("http://calendar.example/calender2011/calendarapp.aspx?screenType=5");
					System.out.print("555555555555555555");
					FormScreen formlod4 = new FormScreen("LOADING....", LayoutConstants.loadingFormStyle);
					formlod4.append(strwait, LayoutConstants.waitTextStyle);
					display.setCurrent(formlod4);
				}

			}

			else if (ListofItemIndex == 5) {
				Currentstate = 5;
				bool = true;
				if (bool) {
					Connection("http://calendar.example/calender2011/calendarapp.aspx?screenType=6");
					System.out.print("555555555555555555");
					FormScreen formlod5 = new FormScreen("LOADING....", LayoutConstants.loadingFormStyle);
					formlod5.append(strwait, LayoutConstants.waitTextStyle);
					display.setCurrent(formlod5);
				}
			}

			else if (ListofItemIndex == 6) {
				// download
				Currentstate = 8;
				bool = true;
				if (bool) {

					Connection("http://calendar.example/ContentCalender2011/contentcalendarapp.aspx?screentype=7");
					System.out.print("555555555555555555");
					FormScreen formlod6 = new FormScreen("LOADING....", LayoutConstants.loadingFormStyle);
					formlod6.append(strwait, LayoutConstants.waitTextStyle);
					display.setCurrent(formlod6);

				}
			}

			else if (ListofItemIndex == 7)
				// Theater
				for (int i = 0; i < city_name.length; i++) {
					// Theaters use the built-in tables and send no request: each city name is
					// appended, which shows City_name_list; the Home commands of the city and
					// theater screens clear it before the menu is shown again.
					appenddata_City_name(city_name[i]);
				}
			else if (ListofItemIndex == 8) {
				// Facebook
				try {
					// platformRequest hands the share page URL to the platform; a
					// ConnectionNotFoundException is only printed.
					platformRequest("http://share.example/facebook/publishFacebook.php");

				} catch (ConnectionNotFoundException e) {
					e.printStackTrace();
				}

			} else if (ListofItemIndex == 9) {

				// The last menu entry builds the end configuration and calls
				// VservManager.showAtEnd, then returns so the sign picker handling below is
				// skipped.
				configHashTable = new Hashtable();
				configHashTable.put("showAt", "both");
				configHashTable.put("appId_end", "YOUR_APP_ID");
				configHashTable.put("categoryId", "30");
				configHashTable.put("viewMandatory_end", "true");
				VservManager ad = new VservManager(this,
						configHashTable);
				ad.showAtEnd();
				return;
			}
		}

		// Read for every command that reaches this method, but only used under cmdOkk;
		// HoroscopeChoiceGroup is created in constructorMainApp, so construction must have run
		// before any command arrives.
		int hor = HoroscopeChoiceGroup.getSelectedIndex();

		// Ok on the sign picker: hor 0 to 11 becomes cs and chooses the zodiac name sent in the
		// request. Currentstate stays at 1 from the menu step, and Back from the result form also
		// returns here with it unchanged, so the reply reaches the horoscope block of result.
		if (c == cmdOkk) {
			System.out.println("OKKKKKKK");
			if (hor == 0) {
				cs = 0;
				System.out.println("OKKKKKKK---------");

				bool = true;
				if (bool) {

					// Astrology
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=aries");
					FormScreen formaries = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formaries.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formaries);

				}
			}
			if (hor == 1) {
				cs = 1;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=taurus");
					FormScreen formforecast = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast);

				}

			}
			if (hor == 2) {
				cs = 2;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {

					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=gemini");
					FormScreen formforecast2 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast2.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast2);

				}

			}
			if (hor == 3) {
				cs = 3;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {

					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=cancer");
					FormScreen formforecast3 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast3.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast3);
				}
			}

			if (hor == 4) {
				cs = 4;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=leo");
					FormScreen formforecast4 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast4.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast4);
				}
			}

			if (hor == 5) {
				cs = 5;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=virgo");
					FormScreen formforecast5 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast5.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast5);
				}

			}
			if (hor == 6) {
				cs = 6;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=libra");
					FormScreen formforecast6 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast6.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast6);

				}
			}

			if (hor == 7) {
				cs = 7;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=scorpio");
					FormScreen formforecast7 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast7.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast7);

				}
			}

			if (hor == 8) {
				cs = 8;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=sagittarius");
					FormScreen formforecast8 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast8.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast8);

				}
			}
			if (hor == 9) {
				cs = 9;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=capricon");
					FormScreen formforecast9 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast9.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast9);

				}
			}

			if (hor == 10) {
				cs = 10;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=aquarius");
					FormScreen formforecast10 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast10.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast10);

				}

			}

			if (hor == 11) {
				cs = 11;
				System.out.println("OKKKKKKK---------");
				bool = true;
				if (bool) {
					Connection("http://calendar.example/Calender2011/Calendarapp.aspx?screenType=3&zodiacsign=pisces");
					FormScreen formforecast11 = new FormScreen("LOADING....", LayoutConstants.horoscopeLoadingFormStyle);
					new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.horoscopeBusyIndicatorStyle);
					formforecast11.append(strwait, LayoutConstants.horoscopeWaitTextStyle);
					display.setCurrent(formforecast11);

				}

			}

		}

	}

	/**
	 * Routes commands by the screen they came from. SELECT_COMMAND on a list sets formselect and
	 * loads the image URL of the selected row. Home on a list or detail form empties the list, and
	 * the form if any, before showing main; Back empties only the detail form and returns to its
	 * list, which keeps its rows for another pick.
	 */
	public void commandAction(MenuCommand c, Panel p) {
		// Commands from the sign picker go to the UiItem overload, which handles cmdHome and
		// cmdOkk.
		if (p == horoscopeform) commandAction(c, HoroscopeChoiceGroup);
		if (p == canvas) {
			if (c == cmdBack) {
				System.out.println("robin");
				display.setCurrent(main);
			}
		}
		if (p == horoscopeform2) {
			if (c == cmdHome1) {
				// Clearing before leaving lets AppendData start from an empty form for the next
				// sign.
				horoscopeform2.deleteAll();
				System.out.println("Home");
				display.setCurrent(main);

			} else if (c == cmdBack) {
				horoscopeform2.deleteAll();
				System.out.println("Backkkkkkkkk");

				display.setCurrent(horoscopeform);

			}

		}
		if (p == Bollywoodgossips_list) {
			if (c == cmdHome_bollywoodgossips) {
				Bollywoodgossips_list.deleteAll();
				display.setCurrent(main);
			}
			// The selected row index is also the BOLLYWOOD_STRING row, because result appended
			// rows in table order; column 2 holds the image URL and formselect 5 tells output to
			// build the gossip form.
			if (c == ListScreen.SELECT_COMMAND) {
				int i = Bollywoodgossips_list.getSelectedIndex();
				if (i == i) {
					formselect = 5;

					boo = true;
					if (boo) {
						imageLoader.load(BOLLYWOOD_STRING[i][2]);
						FormScreen formdownlod = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
						formdownlod.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formdownlod);

					}

				}

			}
		}

		// bollywood gossipsform
		if (p == bollywoodgossips_Form) {
			// Home empties both the gossip list and the gossip form, so the next gossip fetch
			// appends into an empty list.
			if (c == cmdHome_bollywoodgossipsform) {
				Bollywoodgossips_list.deleteAll();
				bollywoodgossips_Form.deleteAll();
				display.setCurrent(main);

			}
			if (c == cmdBack_bollywoodgossipsform) {
				bollywoodgossips_Form.deleteAll();
				display.setCurrent(Bollywoodgossips_list);

			}
		}
		// NEWS
		if (p == News_list) {
			if (c == cmdHome_news) {
				News_list.deleteAll();
				display.setCurrent(main);

			}
			// The selected headline's row supplies the image URL in column 2; formselect 2 tells
			// output to build the news form from the same row.
			if (c == ListScreen.SELECT_COMMAND) {
				int i = News_list.getSelectedIndex();
				if (i == i) {
					formselect = 2;
					boo = true;
					if (boo) {
						imageLoader.load(NEWS_STRING[i][2]);
						FormScreen formdownlod = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
						formdownlod.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formdownlod);

					}
				}

			}
		}
		// Home empties the headlines and the detail form so the next news fetch starts from empty
		// screens; Back empties only the form and keeps the headlines for another pick.
		if (p == News_Form) {
			if (c == cmdHome_newsform) {
				News_list.deleteAll();
				News_Form.deleteAll();

				display.setCurrent(main);
			}
			if (c == cmdBack_newsform) {
				News_Form.deleteAll();
				display.setCurrent(News_list);
			}
		}

		// ***Movie rating
		if (p == Movie_Rating_list) {
			if (c == cmdHome_movierating) {
				Movie_Rating_list.deleteAll();
				display.setCurrent(main);
			}
			// The index is read for every command on this list, but only SELECT_COMMAND uses it,
			// loading column 2 of that review row with formselect 11.
			int index = Movie_Rating_list.getSelectedIndex();
			if (index == index) {
				if (c == ListScreen.SELECT_COMMAND) {
					formselect = 11;
					boo = true;
					if (boo) {
						imageLoader.load(MOVIERATING_STRING[index][2]);
						FormScreen formdownlod = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
						formdownlod.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formdownlod);
					}
				}
			}
		}

		if (p == Movierating_Form) {
			// Home empties both the review list and the form; Back empties only the form so the
			// list can be picked from again.
			if (c == cmdHome_movieratingform) {
				Movie_Rating_list.deleteAll();
				Movierating_Form.deleteAll();
				display.setCurrent(main);

			}

			else if (c == cmdBack_movieratingform) {
				Movierating_Form.deleteAll();
				display.setCurrent(Movie_Rating_list);

			}

			/* Like n DisLike */
			if (c == cmdLike_movieratingform) {
				// Like sends the selected movie's name with spaces turned into %20 and type=1;
				// Dislike sends type=2. Currentstate 888 or 999 routes the reply to the
				// acknowledgement alert in result. The numbered cases and the default all read the
				// row of the current list selection, e.g. a name "Big Day" is sent as Big%20Day.
				Currentstate = 888;
				switch (Movie_Rating_list.getSelectedIndex()) {
				case 0:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[0][0], " ", "%20") + "&type=1");
					break;
				case 1:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[1][0], " ", "%20") + "&type=1");
					break;
				case 2:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[2][0], " ", "%20") + "&type=1");
					break;
				case 3:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[3][0], " ", "%20") + "&type=1");
					break;
				case 4:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[4][0], " ", "%20") + "&type=1");
					break;
				default:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[Movie_Rating_list.getSelectedIndex()][0], " ", "%20") + "&type=1");
					break;

				}
			}

			if (c == cmdDislike_movieratingform) {
				Currentstate = 999;
				switch (Movie_Rating_list.getSelectedIndex()) {
				case 0:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[0][0], " ", "%20") + "&type=2");
					break;
				case 1:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[1][0], " ", "%20") + "&type=2");
					break;
				case 2:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[2][0], " ", "%20") + "&type=2");
					break;
				case 3:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[3][0], " ", "%20") + "&type=2");
					break;
				case 4:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[4][0], " ", "%20") + "&type=2");
					break;
				default:
					Connection("http://calendar.example/calender2011/Calendarapp.aspx?screenType=6&moviename=" + replaceAll(MOVIERATING_STRING[Movie_Rating_list.getSelectedIndex()][0], " ", "%20") + "&type=2");
					break;

				}

			}
		}

		// *******************************MOVIE_RELEASE*******************************************************

		if (p == Content_list) {
			if (c == cmdHome_content) {
				Content_list.deleteAll();
				display.setCurrent(main);
			}
			// Column 1 is the icon URL, loaded for the preview form with formselect 14; View on
			// that form later loads column 2, the full image, with formselect 15.
			int index = Content_list.getSelectedIndex();
			if (c == ListScreen.SELECT_COMMAND) {
				if (index == index) {

					formselect = 14;
					boo = true;
					if (boo) {
						imageLoader.load(CONTENT_STRING[index][1]);
						FormScreen formimage = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
						formimage.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formimage);

					}
				}
			}
		}

		if (p == Content_Form) {
			// View uses the wallpaper list's current selection, which is still the row whose
			// preview is on screen.
			if (c == cmdView_contentform) {
				int i = Content_list.getSelectedIndex();

				if (i == i) {
					formselect = 15;
					boo = true;
					if (boo) {
						imageLoader.load(CONTENT_STRING[i][2]);
						FormScreen formviewimage = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
						formviewimage.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formviewimage);

					}

				}
			}
			if (c == cmdBack_contentform) {
				Content_Form.deleteAll();
				display.setCurrent(Content_list);
			}
		}
		if (p == ContentDownload_Form) {
			// Back clears both the full image form and the preview form and returns to the
			// wallpaper list, since both forms are rebuilt on the next pick.
			if (c == cmdBack_ContentDownload) {
				ContentDownload_Form.deleteAll();
				Content_Form.deleteAll();
				display.setCurrent(Content_list);
			}
			if (c == cmdSave_ContentDownload) {
				// Save builds image_download from imageLoader.image, takes the photo folder from
				// the fileconn.dir.photos system property (saveImage falls back to the first root
				// when it is missing), and names the file BOLLYWOODONGO_ followed by the absolute
				// value of a random int.
				image_download = Image.createImage(imageLoader.image);
				System.out.println("DOWNLOAD_IMAGE" + image_download);
				boolean saved = false;
				try {
					// If no file root exists, nextElement throws, the catch prints the trace, and
					// the alert reports failure because saved is still false.
					FileSystemRegistry.listRoots().nextElement().toString();
					String dir = System.getProperty("fileconn.dir.photos");
					Random random = new Random();
					finalRoot = dir;
					this.fileName = "BOLLYWOODONGO_" + Math.abs(random.nextInt());
					saved = saveImage(dir, fileName);
					System.out.println("saveImage" + image_download);
				} catch (Exception e) {
					e.printStackTrace();
				}
				AlertScreen saveimage;
				saveimage = new AlertScreen("", LayoutConstants.alertStyle);
				// The alert text follows the saveImage result; ContentDownload_Form is passed to
				// AlertScreen.show as the screen to return to.
				saveimage.setString(saved ? "Download Image Complete..." : "Download Image Failed...");
				AlertScreen.show(display, saveimage, ContentDownload_Form);

			}
		}

		if (p == Movie_Release_list) {
			if (c == cmdHome_movierelease) {
				Movie_Release_list.deleteAll();
				display.setCurrent(main);
			}
			// The index is read for every command on this list, but only SELECT_COMMAND uses it,
			// loading column 2 of that release row with formselect 8.
			int index = Movie_Release_list.getSelectedIndex();
			if (index == index) {

				if (c == ListScreen.SELECT_COMMAND) {
					formselect = 8;
					boo = true;
					if (boo) {
						imageLoader.load(MOVIEREALSE_STRING[index][2]);
						FormScreen formlodmovierelease = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
						formlodmovierelease.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formlodmovierelease);

					}

				}

			}

		}
		if (p == Movierelease_Form) {
			// Home empties both the release list and the form; Back empties only the form and
			// returns to the list.
			if (c == cmdHome_moviereleaseform) {
				Movie_Release_list.deleteAll();
				Movierelease_Form.deleteAll();
				display.setCurrent(main);

			}
			if (c == cmdBack_moviereleaseform) {
				Movierelease_Form.deleteAll();
				display.setCurrent(Movie_Release_list);
			}
		}

		// Theater: city name
		if (p == City_name_list) {
			if (c == cmdHome_Cityname) {
				City_name_list.deleteAll();
				display.setCurrent(main);

			}
			// The selected city index is passed on; Citynamelist_SELECT_COMMAND ignores the blank
			// last label.
			if (c == ListScreen.SELECT_COMMAND) {
				System.out.println("SELECT_COMMAND");
				Citynamelist_SELECT_COMMAND(City_name_list.getSelectedIndex());
			}
		}
		// City theater
		if (p == City_theater_list) {
			if (c == cmdHome_Citytheater) {
				City_name_list.deleteAll();
				City_theater_list.deleteAll();
				display.setCurrent(main);

			}
			// Currentstate 0 keeps result from acting during the map load. The marker comes from
			// the parallel coordinate tables at [city index][theater index], e.g. city 0 with
			// theater 2 reads city_lati[0][2] and city_logi[0][2], and strmaps_size sets the image
			// size; output with formselect 40 shows the map.
			if (c == ListScreen.SELECT_COMMAND) {
				System.out.println("current state" + Currentstate);
				Currentstate = 0;
				System.out.println("current state" + Currentstate);

				// Theater_form is cleared before each load so the map of the new theater replaces
				// the previous one.
				Theater_form.deleteAll();
				int citynameIndex = City_name_list.getSelectedIndex();
				int theatername = City_theater_list.getSelectedIndex();
				if (theatername == theatername) {

					String lati = city_lati[citynameIndex][theatername];
					String logi = city_logi[citynameIndex][theatername];
					System.out.println("parsed: " + lati);
					formselect = 40;
					boo = true;
					if (boo) {
						imageLoader.load("http://maps.google.com/maps/api/staticmap?zoom=14&size=" + strmaps_size + "&markers=" + lati + "," + logi + "&sensor=true");

						FormScreen formimage = new FormScreen(
								"LOADING....", LayoutConstants.loadingFormStyle);
						formimage.append(strwait, LayoutConstants.waitTextStyle);
						display.setCurrent(formimage);

					}

				}
			}

		}
		if (p == Theater_form) {
			// Home clears the city list, the theater list and the map form, so reopening the
			// theaters from the menu starts from empty screens; Back clears only the map and
			// returns to the theaters of the same city.
			if (c == cmdHome_Theaterform) {
				City_name_list.deleteAll();
				City_theater_list.deleteAll();
				Theater_form.deleteAll();
				display.setCurrent(main);
			}
			if (c == cmdBack_Theaterform) {
				Theater_form.deleteAll();
				display.setCurrent(City_theater_list);
			}
		}
	}

	/**
	 * Adds one city row and shows the city list; the theater menu entry calls it once per city
	 * name.
	 */
	public void appenddata_City_name(String str) {
		City_name_list.append(str, null, LayoutConstants.listItemStyle);
		City_name_list.addCommand(cmdHome_Cityname);
		City_name_list.setCommandListener(this);
		display.setCurrent(City_name_list);

	}

	/**
	 * Adds one theater row and shows the theater list; Citynamelist_SELECT_COMMAND calls it once
	 * per theater of the chosen city.
	 */
	public void appenddata_theatername(String str) {
		System.out.println("theater");
		City_theater_list.append(str, null, LayoutConstants.listItemStyle);
		City_theater_list.addCommand(cmdHome_Citytheater);
		City_theater_list.setCommandListener(this);
		display.setCurrent(City_theater_list);
	}

	public void appenddata_theatre_detail(String str, String str1)
	{
	}

	/**
	 * Appends the map image from imageLoader.image, adds Back and Home, and shows Theater_form;
	 * the select handler empties the form before each load.
	 */
	public void appendImage_theaterform(Image image) {
		Image largeimage = Image.createImage(imageLoader.image);
		System.out.println("Download Image" + largeimage);
		Theater_form.append(largeimage);
		System.out.println("Download Image" + largeimage);
		Theater_form.addCommand(cmdBack_Theaterform);
		Theater_form.addCommand(cmdHome_Theaterform);
		Theater_form.setCommandListener(this);
		System.out.println("Download Image" + largeimage);
		display.setCurrent(Theater_form);
	}

	/**
	 * Highlights the menu entry that just became selected: the main title becomes its label, and
	 * each row gets its normal icon except the selected one, which gets its pressed icon. Any
	 * ChoiceList reporting here, the sign picker included, takes this path with its own selected
	 * index; sign indexes 10 and 11 match no block.
	 */
	public void itemStateChanged(UiItem item) {

		if (item instanceof ChoiceList) {
			menuScreen.setItemStateListener(this);
			selectedIndex = ((ChoiceList) item).getSelectedIndex();

			for (int i1 = 0; i1 < str_horoscope.length; i1++) {
				new MessageItem("", str_horoscope[i1], 1);
			}
			int selectedIndex1 = menuScreen.getFocusedIndex();
			System.out.println("int selectedIndex1 =" + selectedIndex1 + "   " + selectedIndex);
			// Index 10 lies past the ten menu rows, so it falls back to the first entry.
			if (selectedIndex1 == 10) {
				selectedIndex = 0;
			}
			// highlight the icon of the selected menu entry
			if (selectedIndex == 0) {

				// Position 0 gets im00, its pressed icon, and every other position its normal
				// icon; the blocks below do the same for their own position and put im0 back at
				// position 0.
				main.setTitle(str_menu_name[0]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im00);
				menuScreen.setItemStateListener(this);
				menuScreen.setResultListener(this);
				menuScreen.setItemStateListener(this);
			}

			if (selectedIndex == 1) {
				main.setTitle(str_menu_name[1]);
				menuScreen.set(1, null, im11);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 2) {
				main.setTitle(str_menu_name[2]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im22);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 3) {
				main.setTitle(str_menu_name[3]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im33);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 4) {
				main.setTitle(str_menu_name[4]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im44);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 5) {
				main.setTitle(str_menu_name[5]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im55);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 6) {
				main.setTitle(str_menu_name[6]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im66);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 7) {
				main.setTitle(str_menu_name[7]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im77);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 8) {
				main.setTitle(str_menu_name[8]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im88);
				menuScreen.set(9, null, im9);
				menuScreen.set(0, null, im0);
			}

			if (selectedIndex == 9) {
				main.setTitle(str_menu_name[9]);
				menuScreen.set(1, null, im1);
				menuScreen.set(2, null, im2);
				menuScreen.set(3, null, im3);
				menuScreen.set(4, null, im4);
				menuScreen.set(5, null, im5);
				menuScreen.set(6, null, im6);
				menuScreen.set(7, null, im7);
				menuScreen.set(8, null, im8);
				menuScreen.set(9, null, im99);
				menuScreen.set(0, null, im0);
			}
		}

	}

	/**
	 * Copies source into a buffer, swapping each non-overlapping match of pattern for replacement
	 * from left to right. The search restarts just after each match, so "a  b" with " " and "%20"
	 * gives a%20%20b. The pattern must be non-empty, because a zero-length match would leave
	 * patIdx where it was; the shown callers pass a single space.
	 */
	public static String replaceAll(String source, String pattern,
			String replacement) {
		StringBuffer sb = new StringBuffer();

		int idx = -1;
		int patIdx = 0;

		while ((idx = source.indexOf(pattern, patIdx)) != -1) {
			sb.append(source.substring(patIdx, idx)).append(replacement);
			patIdx = idx + pattern.length();
		}
		sb.append(source.substring(patIdx, source.length()));

		return sb.toString();
	}

	/**
	 * Gets the display manager, shows the main menu, then starts a StartupTask with this object.
	 */
	public void startMainApp() {
		display = DisplayManager.getDisplay(this);
		display.setCurrent(main);
		new StartupTask(this).start();
	}

	public void pauseApp() {
	}

	/**
	 * Builds the end configuration table with the appId_end and viewMandatory_end keys and passes
	 * it to VservManager.showAtEnd; the unconditional flag is not read.
	 */
	public void destroyApp(boolean unconditional) {
		configHashTable = new Hashtable();
		configHashTable.put("showAt", "both");
		configHashTable.put("appId_end", "YOUR_APP_ID");
		configHashTable.put("categoryId", "30");
		configHashTable.put("viewMandatory_end", "true");
		new VservManager(this, configHashTable).showAtEnd();
	}

	/**
	 * Creates the screens, commands and data tables the handlers use and wires the main menu and
	 * the sign picker to this object; it must run before startMainApp and before any command
	 * arrives, because the handlers use these fields without null checks.
	 */
	public void constructorMainApp() {
		// The two constants give "360x640", which the theater map request sends as the image size.
		strmaps_size = setWidth + "x" + setHeight;
		alert = new AlertScreen("Loading");
		imageLoader = new ImageLoader(this);
		canvas = new CanvasScreen(this);
		form = new FormScreen("");
		// The order must match the icon rows appended to menuScreen below and the index tests in
		// commandAction.
		str_menu_name = new String[] { "CALENDAR", "ASTROLOGY", "NEWS", "GOSSIPS", "MOVIE RELEASE", "MOVIE REVIEW",
				"DOWNLOAD", "THEATRE", "FACEBOOK", "EXIT" };
		menuScreen = new ChoiceList("", Choice.EXCLUSIVE, LayoutConstants.menuStyle);
		B = false;
		cmdOk = new MenuCommand("Select", Command.OK, 1, LayoutConstants.menuItemStyle);
		cmdExit = new MenuCommand("Exit", Command.EXIT, 1, LayoutConstants.menuItemStyle);
		PC = new TagExtractor();
		PM = new ResultParser();
		str = null;
		horoscopeform2 = new FormScreen("YOUR ASTROLOGY", LayoutConstants.horoscopeResultFormStyle);
		HoroscopeChoiceGroup = new ChoiceList("", Choice.EXCLUSIVE, LayoutConstants.horoscopeChoiceStyle);
		str_horoscope = new String[] { "ARIES", "TAURUS", "GEMINI", "CANCER", "LEO", "VIRGO", "LIBRA", "SCORPIO",
				"SAGITTARIUS", "CAPRICORN", "AQUARIUS", "PISCES" };
		cmdOkk = new MenuCommand("Ok", Command.OK, 1);
		cmdHome = new MenuCommand("Home", Command.EXIT, 1);
		cmdHome1 = new MenuCommand("Home", Command.EXIT, 1);
		cmdSelect = new MenuCommand("SELECT", Command.OK, 1);
		cmdBack = new MenuCommand("BACK", Command.BACK, 1);
		News_list = new ListScreen("HEADLINES", Choice.IMPLICIT);
		cmdHome_news = new MenuCommand("HOME", Command.EXIT, 1);
		cmdSelect_news = new MenuCommand("", Command.OK, 2);
		cmdHome_newsform = new MenuCommand("HOME", Command.EXIT, 1);
		cmdBack_newsform = new MenuCommand("BACK", Command.BACK, 1);
		News_Form = new FormScreen("HEADLINES", LayoutConstants.detailFormStyle);
		Bollywoodgossips_list = new ListScreen("GOSSIPS", Choice.IMPLICIT);
		cmdHome_bollywoodgossips = new MenuCommand("HOME", Command.EXIT, 1);
		cmdSelect_bollywoodgossips = new MenuCommand("SELECT", Command.OK, 1);
		cmdHome_bollywoodgossipsform = new MenuCommand("HOME", Command.EXIT, 1);
		cmdBack_bollywoodgossipsform = new MenuCommand("BACK", Command.EXIT, 1);
		bollywoodgossips_Form = new FormScreen("GOSSIP", LayoutConstants.gossipFormStyle);
		Movie_Rating_list = new ListScreen("MOVIE REVIEW", Choice.IMPLICIT);
		cmdHome_movierating = new MenuCommand("HOME", Command.EXIT, 1);
		cmdSelect_movierating = new MenuCommand("SELECT", Command.OK, 1);
		cmdHome_movieratingform = new MenuCommand("HOME", Command.EXIT, 1);
		cmdBack_movieratingform = new MenuCommand("BACK", Command.SCREEN, 1);
		cmdLike_movieratingform = new MenuCommand("LIKE", Command.SCREEN, 1);
		cmdDislike_movieratingform = new MenuCommand("DISLIKE", Command.SCREEN, 1);
		Movierating_Form = new FormScreen("MOVIE REVIEW", LayoutConstants.ratingFormStyle);
		Movie_Release_list = new ListScreen("MOVIE RELEASE", Choice.IMPLICIT);
		cmdHome_movierelease = new MenuCommand("HOME", Command.EXIT, 1);
		cmdSelect_movierelease = new MenuCommand("SELECT", Command.OK, 1);
		cmdHome_moviereleaseform = new MenuCommand("HOME", Command.EXIT, 1);
		cmdBack_moviereleaseform = new MenuCommand("BACK", Command.EXIT, 1);
		Movierelease_Form = new FormScreen("MOVIE RELEASE", LayoutConstants.detailFormStyle);
		Content_list = new ListScreen("WALLPAPER", Choice.IMPLICIT);
		cmdHome_content = new MenuCommand("HOME", Command.EXIT, 1);
		cmdSelect_content = new MenuCommand("SELECT", Command.OK, 1);
		cmdView_contentform = new MenuCommand("View", Command.OK, 1);
		cmdBack_contentform = new MenuCommand("Back", Command.EXIT, 1);
		Content_Form = new FormScreen("WALLPAPER", LayoutConstants.detailFormStyle);
		ContentDownload_Form = new FormScreen("WAALLPAPER");
		cmdSave_ContentDownload = new MenuCommand("Save", Command.OK, 1);
		cmdBack_ContentDownload = new MenuCommand("Back", Command.EXIT, 1);
		fileName = "";
		finalRoot = "";
		City_name_list = new ListScreen("CITY", Choice.IMPLICIT);
		cmdSelect_Cityname = new MenuCommand("Select", Command.OK, 1);
		cmdHome_Cityname = new MenuCommand("Home", Command.EXIT, 1);
		// Twenty cities in the order of the theater and coordinate tables, plus a trailing blank
		// label with no row behind it.
		city_name = new String[] { "MUMBAI", "DELHI", "INDORE", "PUNE", "BANGALORE", "CHENNAI", "KOLLKATA", "HEYDRABAD",
				"GOA", "AHMEDABAD", "CHANDIGARH", "GUWAHATI", "KOCHI", "MANGALORE", "RAJASTHAN", "PUNJAB", "ORISSA",
				"DEHRADUN", "MYSORE", "RAJKOT", " " };
		City_theater_list = new ListScreen("THEATER", Choice.IMPLICIT);
		cmdSelect_Citytheater = new MenuCommand("Select", Command.OK, 1);
		cmdHome_Citytheater = new MenuCommand("Home", Command.EXIT, 1);
		city_theater = new String[][] { { "Fun Republic, Andheri West", "Plaza Theatre, Matunga West",
				"Eros Theatre, Church Gate Station", "Sterling Cinema, Murzban Rd", "PVR Cinemas, Goregaon(E)",
				"Central Plaza Cinema, Girgaon Chowpatty", "Globus Theatre, Bandra West",
				"Cinemax Entertainment, Jogeshwari (West)", "Maratha Mandir Theater, Nagpada",
				"Premier Theatre, Parel East" },
				{ "Pvr Plaza, Connaught Place", "Filmistan Cinema, Sadar Bazaar", "Paras Cinema, Nehru Place",
						"Regal Theatre, Connaught Place", "Fun Cinemas, Pitampura", "Golcha Cinema, Chandni Chowk",
						"Shakuntalam Theatre, Pragati Maidan", "BIG Cinemas, Connaught Place",
						"PVR Select City Walk, Pushp Vihar", "Studio Theatre, National School of Drama, Connaught Place" },
				{ "Pvr Cinemas, South Tukoganj", "Neelkamal, Malva Mil Compound", "Starlit Cinema, Y N Road",
						"Alka Theatre, Indore", "Mangal BIG Cinemas, Vijay Nagar Circle", "Orbit Cinema Theatre, Dewas",
						"Jawahar Cinema Theatre, Rau", "BIG Cinemas Abhinav, Ujjain Road", "Manmandir Cinema, Near Sayaji Club",
						"Velocity III, Indore" },
				{ "Gold Big Cinema's(Adlabs), Kalyani Nagar", "West End Theatre, Camp",
						"Mangala Cinema Hall, Shivaji Nagar", "Victory Theatre, East Street, Camp",
						"Big Cinemas Pune, Pimpri Chinchwad", "Alpana Theatre, Budhwar Pet", "E-Square, Ganeshkhind",
						"Gunjan Theatre, Kashmiri Colony", "City Pride Multiplex, Maharshi Naga",
						"Prabhat Talkies, Budhwar Peth" },
				{ "PVR Cinemas Ltd, Forum Shopping Mall Hosur Road", "Inox Multiplex Theatre, Garuda Mall Magrath Road",
						"VISION CINEMAS, near Lal Bagh Big Bazaar", "Fun Cinema's, Bengaluru", "Lavanya Theatre, Ulsoor",
						"Pallavi Theatre, SR Nagar", "Opera Theatre, Richmond Town", "Jagriti Theatre, Varthur Rd",
						"Movieland Theatre, Gandhi Naga", "Plaza Theatre, Shivaji Naga" },
				{ "Sathyam Cinemas Multiplex, Royapettah ", "Inox Multiplex, Garuda Mall Magrath Road",
						"Casino Theatre, Chintadripet", "PVR Cinemas, Aminjikarai", "Melody, Royapettah Road",
						"AVM Rajeswari, Vadapalani", "Sathyam Cinemas, Royapettah", "Sri Devi Cinemas Priv Ltd, Kilpauk",
						"Raj Theatre, Saidapet", "Sangam Theatre Complex, Chetpet" },
				{ "Paradise, 39 Bentinck Street Dharamtala", "Metro Theatre Calcutta Ltd, Moti Sil Street",
						"Star Theatre, Sovabazar", "INOX, Salt Lake", "Elite Cinema, 136 S N Banerjee Road Dharmatala",
						"Indian Mime Theatre, 20/6, Seal Lane", "Chabighar (Cinema), Baithakkhana",
						"Malancha Cinema, Ashok Nagar", "The Creative Arts Studio, Tollygunge",
						"Minerva\u00c3\u201a\u00c2\u00a0Theatre, Beniatola" },
				{ "Shanti Theatre, King Koti", "Hyderabad Central & PVR, Somajigud", "BIG Cinemas Hyderabad, Ameerpet",
						"Pvr Cinema Hall, Panjagutta", "Padmavathi Theatre, Kachiguda Station Roa",
						"Sree Sai Raja Deluxe Theatre, Bakaram", "Priya Theatre, Masab Tank",
						"Cinema Paradiso, Nagarjuna Circle", "Pratap 70mm Theatre, Hyderabad", "INOX Movies, Banjara Hills" },
				{ "Inox Leisure Ltd, Old GMC Heritage Precinct D.B. Road", "Kamala Theatre, North Goa",
						"National Theatre, Panaji (Panjim)", "Dolphin Beach Resort, Mandrem", "Ravindra bhavan, Sanquelim",
						"Cine Lata, Marga", "Cine National, Church Square, Panaji",
						"Naik Ashok Theatre, 18th June Road, Panaji", "El Dorado Theatre, Panaji (Panjim)",
						"BIG Cinemas Kapeel, Ramlingkhind Galli" },
				{ "Fun Cinemas, Gujarat", "BIG\u00c3\u201a\u00c2\u00a0Cinemas, Himalaya Mall", "Cinemax, Gujarat",
						"Sunset Drive-In Cinema Pvt Ltd, Opposite to Asia School", "City Gold Cinema, Ashram Road",
						"Mira Cinema, Shah Alam Post Office", "Galaxy Cinema, NH 8 Ahmedabad",
						"Lalita Mahel Cinema, Ranip, Ahmedabad", "Apsara and Aradhana Cinema, Pushpakunj, Kankaria",
						"Golden Cinema, Vatwa" },
				{ "Tagore Theatre, Sector 18", "Fun Cinemas, Dhillon Complex & Theatre", "Fun Republic, Chandigarh",
						"Kiran Theatre, Sector 22D", "Piccadily Theatre, Sector 34", "BIg Flicks Pvt Ltd., Sector44 C",
						"Nirman Multiplex Theatre, Sector 32 D", "Anand Theatre Complex, Sector 17", "Jagat Theatre, 17-E",
						"BIG Cinemas Zirakpur, Zirakpur" },
				{ "Fun Cinemas, Bhangagarh", "Apsara Cinema Hall, Guwahati", "Meghdoot Cinema Hall, M Shah Rd",
						"Gold, Paltan Bazaar", "Rupasree Cinema, Fancy Bazaar", "Chowdhury Cinema Hall, Machkhowa",
						"Pragjyoti Cinema, Maligaon", "Neptune Cinema Hall, NH 37, Basishta", "Dream Land, Bara Bazar",
						"Aruna Cinema, Maligaon" },
				{ "Cinema Paradiso, Marine Drive Penta Menaka", "Shipping Times, Ernakulam",
						"Kokers Theatre, Amaravathy", "Pratheeksha Theatre, Palluruthy", "Ajantha Theatre, Veli",
						"Prathiksha Theatre, Kochi", "Shenoys Theatre, Shenoys Ernakulam", "Sridar Theatre, Ernakulam",
						"Padma Theatre, Ernakulam", "Sree Kala Theatre, Tripunithura" },
				{ "Platinum Theatre, Mangalore", "Bharat BIG Cinemas, Bharath Mall", "Rupavani Talkies, A S Pai Road",
						"Prabhat Talkies, Ksr Road", "Ashoka Talkies, Kinnigoli", "Nanda Theatre, Kodi Kanyana Road",
						"Central Theatre, Central takies", "New Chitra Talkies, Kudroli", "Amrith Talkies, Pandeshwar Road",
						"Suchitra and Prabhat Talkies, Mangalore" },
				{ "Pinkcity Cinema, Jaipur", "Minerva Cinema, Jaipur", "BIG Cinemas Galaxy, ansarovar Jaipur",
						"Entertainment Paradise, J L N Marg", "Glitz Cinemas, Ajmer", "Polo Victory Theatre, Sindhi Camp",
						"Fun cinemas, Vidhyadhar Nagar", "Era Cinemas, Jaipur Road Ajmer", "The Golcha, S M S Highway",
						"Gem Theatre, Pink City" },
				{ "Sarb Multiplex, Jalandhar", "Big Cinemas City Center, Civil LinesBathinda",
						"Panther Cinema Theatre, Amritsar", "Omaxe Plaza, Ludhiana", "Elite Theatre, Phagwara",
						"Aarti Palace, Ludhiana", "Majestic Theatre, Moga", "Jyoti Cinema, Jalandhar",
						"Kalyan Cinema, Rupnagar", "Friends Theatre, Jalandhar" },
				{ "Stutee Talkies, Bhubaneswar", "Maharaja Talkies, Bhubaneshwar", "Hind Cinema, Cuttack",
						"Paradise Talkies, Titlagarh", "Rukmani Theatre, Bargarh", "Gaiety Talkies, Sambalpur",
						"Roxy Theatre, Baripada", "Durga Talkies, Byasanagar", "Jayasree, Nimaparha",
						"Chiranjibi Talkies, Kesinga" },
				{ "Vijay Talkies, Saharanpur", "Sapna Cinema, Saharanpur", "Prabhat Cinema, Saharanpur",
						"Payal Cinema, Dehradun", "Rialto Cinema Hall, Mussoorie", "Venus Cinema, Saharanpur",
						"Picture Palace, Mussoorie", "R G Palace, Saharanpur", "Krishna Palace, Dehradun",
						"Jan Manch, Saharanpur" },
				{ "Pera Theatre, Nazarbad", "Gayathri Theatre, KR Mohalla", "Ranajith Theatre, Nazarbad",
						"Lakshmi Theatre  Chamaraja Double Road", "Sri Nagaraja Theatre, Kabir Road", "Olympia Theatre, Mysore",
						"Manasagangothri Open-Air Theatre, saraswathipuram", "Theatre Saraswathi, Saraswathipuram",
						"Sterling Theatre, Mysore", "Regency Theatre, Mysore" },
				{ "Astron Cinema, Sardar Nagar", "BIG Cinemas Rajkot, Crystal Mall",
						"Patel Valji J & Co, Race Course Road", "Nilkanth Cinema, Mehul Nagar",
						"Gulabsinh B Zala & Co, Soni Bazar", "Girnar Cinema Theatre, Sadar",
						"Balbhavan Open-air Theater, Sadar", "Anexy, Lohana Para", "Super Talkies, Morvi", "Galaxy, Sadar" } };
		city_lati = new String[][] { { "19.154898", "19.039402", "18.949804", "18.958246", "19.186029", "18.971234",
				"19.071204", "19.145938", "18.986168", "19.024472" },
				{ "28.648415", "28.664985", "28.564622", "28.685769", "28.75562", "28.655043", "28.623104", "28.651428",
						"28.539291", "28.650825" },
				{ "22.726632", "22.729482", "22.733124", "22.72774", "22.756079", "22.958097", "22.641779", "22.970425",
						"22.727265", "22.74848" },
				{ "18.552858", "18.522748", "18.528445", "18.519656", "18.610458", "18.522911", "18.542279", "18.550905",
						"18.493447", "18.519981" },
				{ "12.943668", "12.973948", "12.96274", "12.996864", "13.019276", "12.991177", "13.00322", "13.001882",
						"13.005227", "12.991846" },
				{ "13.060081", "13.049045", "13.073292", "13.081819", "13.071452", "13.059078", "13.064095", "13.098874",
						"13.028307", "13.086835" },
				{ "22.578193", "22.574072", "22.60482", "22.593409", "22.568049", "22.56044", "22.576608", "22.493209",
						"22.506214", "22.600382" },
				{ "17.400442", "17.430907", "17.433692", "17.428942", "17.388975", "17.426322", "17.399459", "17.435493",
						"17.382095", "17.428287" },
				{ "15.494709", "15.448386", "15.525145", "15.69312", "15.588648", "15.286835", "15.511912", "15.510589",
						"15.508604", "15.837178" },
				{ "23.030767", "23.051303", "23.028239", "23.043405", "23.049407", "23.008648", "23.028871", "23.085417",
						"23.013072", "22.95618" },
				{ "30.735639", "30.715423", "30.716308", "30.736672", "30.727376", "30.715865", "30.713652", "30.744491",
						"30.732762", "30.661098" },
				{ "26.170691", "26.181783", "26.183016", "26.184556", "26.181167", "26.180089", "26.172386", "26.115061",
						"25.582085", "26.166686" },
				{ "9.943996", "9.931653", "9.962595", "9.917957", "9.957016", "9.918126", "9.9817", "9.980516",
						"9.985757", "9.955156" },
				{ "12.869543", "12.888704", "12.871635", "12.871552", "12.865109", "12.871635", "12.867284", "12.874397",
						"12.871552", "12.874815" },
				{ "27.108034", "27.029771", "27.000408", "27.049342", "26.598351", "27.078692", "26.603263", "26.632729",
						"27.024877", "27.044449" },
				{ "31.461468", "30.330213", "31.765537", "31.048228", "31.334871", "30.803193", "30.925789", "31.466154",
						"31.095278", "31.416944" },
				{ "20.421865", "20.437308", "20.560796", "20.421865", "21.453069", "21.606365", "22.050005", "20.966569",
						"20.205501", "20.298266" },
				{ "30.004895", "29.99657", "29.993002", "30.328657", "30.457404", "30.002517", "30.47945", "29.983487",
						"30.352731", "29.99776" },
				{ "12.310821", "12.303106", "12.311744", "12.303526", "12.318955", "12.31166", "12.311827", "12.302184",
						"12.28256", "12.308641" },
				{ "22.294258", "22.282425", "22.305376", "22.272418", "22.301167", "22.299579", "22.30212", "22.304344",
						"22.821599", "22.301326" } };
		city_logi = new String[][] { { "72.831802", "72.844849", "72.833862", "72.831116", "72.859268", "72.819443",
				"72.831802", "72.832789", "72.822876", "72.839355" },
				{ "77.217407", "77.202988", "77.24968", "77.211914", "77.132263", "77.23938", "77.24247", "77.219467",
						"77.218094", "77.22702" },
				{ "75.879822", "75.865402", "75.873556", "75.863171", "75.896988", "76.051698", "75.80148", "76.052277",
						"75.865831", "75.903854" },
				{ "73.905544", "73.87516", "73.853703", "73.880138", "73.828468", "73.863487", "73.835678", "73.888206",
						"73.857994", "73.854218" },
				{ "77.609825", "77.594204", "77.590256", "77.594376", "77.612915", "77.590942", "77.601929", "77.737885",
						"77.573776", "77.602615" },
				{ "80.258732", "80.273151", "80.269547", "80.220108", "80.265083", "80.203972", "80.25856", "80.253067",
						"80.222855", "80.247917" },
				{ "88.354797", "88.352394", "88.368874", "88.406982", "88.362694", "88.383293", "88.3675", "88.351707",
						"88.345528", "88.360634" },
				{ "78.489933", "78.453541", "78.449078", "78.451138", "78.493195", "78.497658", "78.455429", "78.448906",
						"78.418007", "78.450279" },
				{ "73.803406", "74.079437", "73.821259", "73.712769", "74.013519", "73.957901", "73.824005", "73.827438",
						"73.824005", "74.488678" },
				{ "72.508564", "72.530708", "72.506676", "72.565727", "72.626495", "72.600403", "72.59903", "72.57637",
						"72.598686", "72.621002" },
				{ "76.789627", "76.834431", "76.844387", "76.770744", "76.767311", "76.750145", "76.776581", "76.785078",
						"76.775551", "76.821041" },
				{ "91.766739", "91.755066", "91.749744", "91.749744", "91.742535", "91.739445", "91.683655", "91.796265",
						"91.879177", "91.695156" },
				{ "76.259193", "76.263485", "76.245117", "76.278419", "76.24752", "76.279449", "76.283741", "76.277905",
						"76.283054", "76.340733" },
				{ "74.848995", "74.841185", "74.842558", "74.842386", "74.83964", "74.842644", "74.839382", "74.834232",
						"74.842901", "74.841614" },
				{ "75.772705", "75.811157", "75.767212", "75.800171", "74.608154", "75.81665", "75.212402", "74.619141",
						"75.805664", "75.805664" },
				{ "75.591431", "74.959717", "74.866333", "75.822144", "75.761719", "76.025391", "75.124512", "75.62439",
						"76.508789", "75.550232" },
				{ "85.836182", "85.775757", "85.891113", "83.155518", "83.633423", "83.963013", "86.720581", "86.325073",
						"85.979004", "83.237915" },
				{ "77.549744", "77.553864", "77.546997", "78.044343", "78.077903", "77.54425", "78.072968", "77.549744",
						"78.037262", "77.541504" },
				{ "76.656847", "76.653671", "76.658993", "76.650066", "76.653757", "76.653671", "76.626034", "76.634531",
						"76.646547", "76.666031" },
				{ "70.788517", "70.763025", "70.787573", "70.81315", "70.808172", "70.792723", "70.789118", "70.803881",
						"70.832033", "70.792122" } };
		Theater_form = new FormScreen("THEATER DETAIL");
		cmdBack_Theaterform = new MenuCommand("Back", Command.OK, 1);
		cmdHome_Theaterform = new MenuCommand("Home", Command.EXIT, 1);
		busyIndicator = new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.defaultBusyIndicatorStyle);
		cmdCANCEL = new MenuCommand("CANCEL", Command.CANCEL, 1);
		strwait = "Please Wait..";
		formlod = new FormScreen("LOADING....", LayoutConstants.loadingFormStyle);
		main = new FormScreen("CALENDAR-2011", LayoutConstants.mainFormStyle);
		// If an icon resource fails to load, it and every icon after it stay null and the trace is
		// printed.
		try {
			im0 = Image.createImage("/CALENDAR.png");
			im1 = Image.createImage("/ASTROLOGY.png");
			im2 = Image.createImage("/NEWS.png");
			im3 = Image.createImage("/BOLLYWOOD-GOSSIPS.png");
			im4 = Image.createImage("/MOVIE-RELEASE.png");
			im5 = Image.createImage("/MOVIE-RATING.png");
			im6 = Image.createImage("/Content.png");
			im7 = Image.createImage("/Theater.png");
			im8 = Image.createImage("/facebook.png");
			im9 = Image.createImage("/Exit.png");
			im00 = Image.createImage("/CALENDAR_PRESS.png");
			im11 = Image.createImage("/ASTROLOGY_PRESS.png");
			im22 = Image.createImage("/NEWS_PRESS.png");
			im33 = Image.createImage("/BOLLYWOOD-GOSSIPS_PRESS.png");
			im44 = Image.createImage("/MOVIE-RELEASE_PRESS.png");
			im55 = Image.createImage("/MOVIE-RATING_PRESS.png");
			im66 = Image.createImage("/Contentpress.png");
			im77 = Image.createImage("/Theaterpress.png");
			im88 = Image.createImage("/facebookpress.png");
			im99 = Image.createImage("/Exitpress.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		new ImageItem("", im22, 0, null);
		// Rows are appended in str_menu_name order with a blank label, so only the icon shows and
		// itemStateChanged can swap it by position.
		menuScreen.append(" ", im0, LayoutConstants.menuItemStyle);
		menuScreen.append(" ", im1, LayoutConstants.menuItemStyle);
		menuScreen.append(" ", im2, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im3, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im4, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im5, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im6, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im7, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im8, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.append(" ", im9, LayoutConstants.menuItemStyle);
		menuScreen.setItemStateListener(this);
		menuScreen.addCommand(cmdOk);
		menuScreen.addCommand(cmdExit);
		menuScreen.setResultListener(this);
		menuScreen.setItemStateListener(this);
		main.append(menuScreen);
		midlet = this;
		// The picker lists str_horoscope in order, so a picker index is also the index into
		// str_horoscope and the cs value read by result.
		horoscopeform = new FormScreen(" ASTROLOGY ", LayoutConstants.horoscopeFormStyle);
		for (int i = 0; i < str_horoscope.length; i++) {
			HoroscopeChoiceGroup.append(str_horoscope[i], null, LayoutConstants.horoscopeChoiceItemStyle);
		}
		HoroscopeChoiceGroup.setItemStateListener(this);
		horoscopeform.append(HoroscopeChoiceGroup);
		horoscopeform.setCommandListener(this);
		horoscopeform.addCommand(cmdHome);
		horoscopeform.setCommandListener(this);
		horoscopeform.addCommand(cmdOkk);
		horoscopeform.setCommandListener(this);
		HoroscopeChoiceGroup.setItemStateListener(this);
	}

	/**
	 * The first call fills the start keys (appId_start, viewMandatory_start) and passes them to
	 * VservManager.showAtStart instead of opening the menu; the static flag is set before that
	 * call, so every later startApp goes to startMainApp.
	 */
	protected void startApp() {
		// the first start shows the start ad; later starts open the main screen
		if (isStartInstanceRunning) {
			startMainApp();
			return;
		}
		isStartInstanceRunning = true;
		configHashTable = new Hashtable();
		configHashTable.put("showAt", "both");
		configHashTable.put("appId_start", "YOUR_APP_ID");
		configHashTable.put("categoryId", "30");
		configHashTable.put("viewMandatory_start", "true");
		new VservManager(this, configHashTable).showAtStart();
	}

}
