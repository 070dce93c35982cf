/*
 * Drives the running LoginMidlet through each main-menu job end to end against the local content
 * server, checking titles, item text, images, alerts and server counts. The a_ to l_ and z_
 * prefixes matter because NAME_ASCENDING runs the tests in that order, which puts the
 * MIDlet-ending exit last. Before each test the main menu is made current again. open reaches an
 * entry by stepping the menu selection with LEFT and RIGHT, then pressing Select.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ServerSocket;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

// One test per job of the app, driven from the main menu with keys, taps and soft keys; exit last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest extends Emulator {
	@BeforeClass
	public static void startMidlet() throws Exception {
		start();
	}

	@Before
	public void atMainMenu() {
		// Switches only when needed, and does so on the host thread, so each test starts from the
		// main menu whatever screen the previous test left.
		if (display.current != midlet.main) {
			onHost(() -> display.setCurrent(midlet.main));
		}
	}

	// Moves the menu's selection to the entry and presses Select
	static void open(int entry) {
		// Relies on each LEFT or RIGHT moving the selection by exactly one entry.
		while (midlet.menuScreen.getSelectedIndex() != entry) {
			key(midlet.menuScreen.getSelectedIndex() < entry ? Canvas.RIGHT : Canvas.LEFT);
		}
		command("Select");
	}

	static Image icon(int entry) {
		return ((ChoiceItem) midlet.menuScreen.getItem(entry)).icon.image;
	}

	@Test
	public void a_startShowsTheMainMenu() {
		assertEquals("CALENDAR", midlet.main.title);
		assertEquals(10, midlet.menuScreen.getItemCount());
		// The selected entry 0 carries the doubled-name icon im00 and the unselected entry 9 its
		// single-name one, the same pattern b checks as the selection moves.
		assertSame(midlet.im00, icon(0));
		assertSame(midlet.im9, icon(9));
		assertEquals(360, display.getWidth());
	}

	@Test
	public void b_leftAndRightMoveTheSelectionTitleAndPressedIcon() {
		key(Canvas.RIGHT);
		key(Canvas.RIGHT);
		assertEquals("NEWS", midlet.main.title);
		assertSame(midlet.im22, icon(2));
		assertSame(midlet.im0, icon(0));
		key(Canvas.LEFT);
		assertEquals("ASTROLOGY", midlet.main.title);
		assertSame(midlet.im11, icon(1));
		assertSame(midlet.im2, icon(2));
		key(Canvas.LEFT);
		assertEquals(0, midlet.menuScreen.getSelectedIndex());
	}

	@Test
	public void c_calendarShowsTheMonthAndTheSoftKeyComesBack() {
		open(0);
		await(() -> display.current == midlet.canvas);
		assertEquals(360, midlet.imageLoader.image.getWidth());
		// Pressing the canvas's softKey code returns straight to the main menu.
		onHost(() -> midlet.canvas.keyPressed(midlet.canvas.softKey));
		assertSame(midlet.main, display.current);
	}

	@Test
	public void d_astrologyShowsTheChosenSign() {
		open(1);
		assertSame(midlet.horoscopeform, screen());
		key(Canvas.RIGHT);
		key(Canvas.RIGHT);
		command("Ok");
		await(() -> screen() == midlet.horoscopeform2);
		assertTrue(shown(), shown().startsWith("YOUR ASTROLOGY|64x64|GEMINI|21 Dec 2011|GEMINI|Your ideas flow"));
		command("BACK");
		assertSame(midlet.horoscopeform, screen());
		command("Home");
	}

	@Test
	public void e_newsListsAndOpensAnEntry() throws Exception {
		// a request that fails shows an alert, then the screen it was made from
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		open(2);
		await(() -> screen() instanceof AlertScreen);
		assertEquals("|Connection failed", shown());
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		await(() -> screen() == midlet.main);
		open(2);
		// Waits on the item count as well as the screen, since the list can be current before its
		// three entries arrive.
		await(() -> screen() == midlet.News_list && midlet.News_list.root.getItemCount() == 3);
		assertEquals("HEADLINES| City gets new metro line | Monsoon rains end early | Cricket team wins the series ", shown());
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		await(() -> screen() == midlet.News_Form);
		assertTrue(shown(), shown().startsWith("HEADLINES|240x160|Monsoon rains end early|20 Dec 2011|The weather office"));
		command("BACK");
		assertSame(midlet.News_list, screen());
		command("HOME");
		assertEquals(0, midlet.News_list.root.getItemCount());
	}

	@Test
	public void f_gossipOpensOnATapAndItsLongTextScrolls() {
		open(3);
		await(() -> screen() == midlet.Bollywoodgossips_list && midlet.Bollywoodgossips_list.root.getItemCount() == 3);
		UiItem second = midlet.Bollywoodgossips_list.root.getItem(1);
		// Taps 5 pixels inside the second entry's top-left corner; getX and getY give its
		// on-screen position, scroll included.
		tap(second.getX() + 5, second.getY() + 5);
		await(() -> screen() == midlet.bollywoodgossips_Form);
		assertTrue(shown(), shown().startsWith("GOSSIP|240x160|Director plans a sequel|Posted on "));
		command("BACK");
		// UP and FIRE open an entry whose text wraps to more than 20 lines, and the DOWN that
		// follows must scroll the form.
		key(Canvas.UP);
		key(Canvas.FIRE);
		await(() -> screen() == midlet.bollywoodgossips_Form);
		MessageItem text = (MessageItem) screen().root.getItem(3);
		key(Canvas.DOWN);
		assertTrue(text.text.lines.length > 20);
		assertTrue(screen().scrollY > 0);
		command("HOME");
	}

	@Test
	public void g_movieReleaseOpensAnEntry() {
		open(4);
		await(() -> screen() == midlet.Movie_Release_list && midlet.Movie_Release_list.root.getItemCount() == 3);
		key(Canvas.FIRE);
		await(() -> screen() == midlet.Movierelease_Form);
		assertTrue(shown(), shown().startsWith("MOVIE RELEASE|160x240|Monsoon Express|Release on23 Dec 2011|"));
		command("HOME");
	}

	@Test
	public void h_movieReviewShowsItsStarsAndTakesALike() {
		open(5);
		await(() -> screen() == midlet.Movie_Rating_list && midlet.Movie_Rating_list.root.getItemCount() == 5);
		key(Canvas.FIRE);
		await(() -> screen() == midlet.Movierating_Form);
		// Items 2 to 6 of the form are the star images: three full, one half and one blank.
		Image[] stars = { midlet.fullstar, midlet.fullstar, midlet.fullstar, midlet.halfstar, midlet.blankstar };
		for (int i = 0; i < 5; i++) {
			assertSame(stars[i], ((ImageItem) screen().root.getItem(2 + i)).icon.image);
		}
		command("LIKE");
		await(() -> screen() instanceof AlertScreen);
		assertEquals("|Rating Submitted", shown());
		// The like reached the server, whose vote count for the movie is now 1.
		assertEquals(1, server.votes.get("Monsoon Express")[0]);
		await(() -> screen() == midlet.Movierating_Form);
		command("HOME");
	}

	@Test
	public void i_wallpaperIsSavedAsAPng() throws Exception {
		File root = new File("target/test-home/.microemulator/filesystem/c");
		open(6);
		await(() -> screen() == midlet.Content_list && midlet.Content_list.root.getItemCount() == 3);
		key(Canvas.FIRE);
		await(() -> screen() == midlet.Content_Form);
		command("View");
		await(() -> screen() == midlet.ContentDownload_Form);
		assertEquals("WAALLPAPER|240x320", shown());
		// A photos directory that does not exist makes the save fail; clearing the property lets
		// the second save write under root.
		System.setProperty("fileconn.dir.photos", "file:///c/missing/");
		command("Save");
		assertEquals("|Download Image Failed...", shown());
		System.clearProperty("fileconn.dir.photos");
		await(() -> screen() == midlet.ContentDownload_Form);
		command("Save");
		assertEquals("|Download Image Complete...", shown());
		// The file is named after the MIDlet's fileName field and must decode as a 240x320 PNG.
		File saved = new File(root, midlet.fileName + ".png");
		BufferedImage png = ImageIO.read(saved);
		assertEquals(240, png.getWidth());
		assertEquals(320, png.getHeight());
		saved.delete();
		await(() -> screen() == midlet.ContentDownload_Form);
		command("Back");
		command("HOME");
	}

	@Test
	public void j_theatreShowsTheMapOfTheChosenTheatre() {
		open(7);
		assertEquals(21, midlet.City_name_list.root.getItemCount());
		// the blank last entry has no theatres
		for (int i = 0; i < 20; i++) {
			key(Canvas.DOWN);
		}
		key(Canvas.FIRE);
		assertSame(midlet.City_name_list, screen());
		// Nineteen UP presses from the blank entry 20 land on entry 1, whose theatre list comes
		// next.
		for (int i = 0; i < 19; i++) {
			key(Canvas.UP);
		}
		key(Canvas.FIRE);
		assertTrue(shown(), shown().startsWith("THEATER|Pvr Plaza, Connaught Place|"));
		command("Home");
		open(7);
		assertEquals(21, midlet.City_name_list.root.getItemCount());
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		key(Canvas.DOWN);
		key(Canvas.FIRE);
		await(() -> screen() == midlet.Theater_form);
		assertEquals("THEATER DETAIL|360x640", shown());
		command("Home");
	}

	@Test
	public void k_facebookHandsItsUrlToTheHost() {
		open(8);
		// The URL is checked in the text that Emulator's Message listener collects, not on any
		// screen.
		await(() -> messages.indexOf("http://share.example/facebook/publishFacebook.php") != -1);
	}

	@Test
	public void l_listOfItemIsClampedToTheResponse() {
		// The claimed count of 99 exceeds the entries the tags provide; the assertion below
		// expects the list to hold response.length() items.
		String response = "listofitem=99#title0=a#description0=b#imageurl0=c#date0=d#";
		onHost(() -> {
			// Currentstate 2 routes result to the news list, and a negative count leaves it empty.
			midlet.Currentstate = 2;
			midlet.result("listofitem=-3#");
		});
		assertEquals(0, midlet.News_list.root.getItemCount());
		onHost(() -> midlet.result(response));
		assertEquals(response.length(), midlet.News_list.root.getItemCount());
		command("HOME");
		// a tag that is missing reads as null, the last value runs to the end
		onHost(() -> midlet.result("listofitem=1#title0=a"));
		// The last value runs to the end of the text, so title0 is a even without a closing '#',
		// and the list shows it padded with spaces.
		assertEquals("HEADLINES| a ", shown());
		assertEquals(null, midlet.NEWS_STRING[0][1]);
		command("HOME");
	}

	@Test
	public void z_exitEndsTheMidlet() {
		// Entry 9 exits: open waits for the command to run or for the MIDlet to end, and then the
		// current MIDlet must differ.
		open(9);
		await(() -> MIDletBridge.getCurrentMIDlet() != midlet);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
