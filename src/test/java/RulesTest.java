/*
 * Unit checks of the view rules for pickers, scrolling, multiple choice and the frame animator,
 * and of the text and drawing utilities. They run on the same emulator device the jobs use, so
 * fonts and images work. The helpers build a form holding an exclusive a/b/c list in a chosen
 * style, and lay the form out again before each key or pointer event, since positions come from
 * the last layout.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

// The rules of the views and utilities the jobs rest on
public class RulesTest {
	/**
	 * Counts item state changes; JUnit makes a new instance for each test method, so the count
	 * starts at 0 in each test.
	 */
	private final int[] changes = new int[1];

	@BeforeClass
	public static void startDevice() throws Exception {
		Emulator.start();
	}

	// An exclusive a/b/c list with the style's view, on a form laid out at 360x596
	private ChoiceList picker(ItemAttributes style) {
		FormScreen form = new FormScreen("", null);
		ChoiceList list = new ChoiceList("", Choice.EXCLUSIVE, style);
		list.append("a", null, LayoutConstants.menuItemStyle);
		list.append("b", null, LayoutConstants.menuItemStyle);
		list.append("c", null, LayoutConstants.menuItemStyle);
		list.setItemStateListener(item -> changes[0]++);
		form.append(list);
		form.layout(360, 596);
		return list;
	}

	// Each event finds the form laid out, as after a repaint
	private static void press(ChoiceList list, int gameAction) {
		list.owner().layout(360, 596);
		list.owner().keyPressed(0, gameAction);
	}

	/**
	 * x is measured from the list's left edge, so tap(list, 2) hits its left end and tap(list,
	 * list.width - 2) its right end.
	 */
	private static void tap(ChoiceList list, int x) {
		list.owner().layout(360, 596);
		list.owner().pointer(0, list.getX() + x, list.getY() + 2);
		list.owner().pointer(2, list.getX() + x, list.getY() + 2);
	}

	@Test
	public void horizontalPickerStopsOrWrapsAtTheEndsAndTakesArrowTaps() {
		ChoiceList menu = picker(LayoutConstants.menuStyle);
		press(menu, Canvas.LEFT);
		// The menu style stops at the ends: LEFT on entry 0 stays put and fires no change, and
		// three RIGHT presses stop at 2 after two changes.
		assertEquals(0, menu.getSelectedIndex());
		assertEquals(0, changes[0]);
		for (int i = 0; i < 3; i++) {
			press(menu, Canvas.RIGHT);
		}
		assertEquals(2, menu.getSelectedIndex());
		assertEquals(2, changes[0]);
		tap(menu, 2);
		// A tap near the menu's left edge moves both selection and focus one step left, from 2 to
		// 1, and counts as a change.
		assertEquals(1, menu.getSelectedIndex());
		assertEquals(1, menu.getFocusedIndex());
		assertEquals(3, changes[0]);

		ChoiceList signs = picker(LayoutConstants.horoscopeChoiceStyle);
		press(signs, Canvas.LEFT);
		// The horoscope style wraps: LEFT from 0 goes to 2 and RIGHT from 2 back to 0, and taps
		// near its left and right edges step the same ways.
		assertEquals(2, signs.getSelectedIndex());
		press(signs, Canvas.RIGHT);
		assertEquals(0, signs.getSelectedIndex());
		tap(signs, 2);
		assertEquals(2, signs.getSelectedIndex());
		tap(signs, signs.width - 2);
		assertEquals(0, signs.getSelectedIndex());
	}

	@Test
	public void scrollableRowScrollsToKeepTheFocusedChildInView() {
		FormScreen form = new FormScreen("", LayoutConstants.mainFormStyle);
		for (int i = 0; i < 3; i++) {
			form.append(new MessageItem(null, "item " + i, 1));
		}
		form.layout(360, 596);
		ScrollableRow row = (ScrollableRow) form.root.view;
		UiItem third = form.root.getItem(2);
		// Focusing the third item while moving RIGHT sets the scroll target so its right edge
		// meets the 360-pixel view: 360 - offsetX - width. A later layout keeps that target.
		form.root.replaceItem(2, third, Canvas.RIGHT, false);
		assertEquals(360 - third.offsetX - third.width, row.getScrollPosition());
		form.layout(360, 596);
		assertEquals(360 - third.offsetX - third.width, row.getScrollPosition());
		// Twenty ticks let the halving animation reach its target.
		for (int i = 0; i < 20; i++) {
			row.tick(0, new RepaintRegion());
		}
		assertEquals(row.getScrollPosition(), row.getScroll());
		// Focusing item 0 while moving LEFT brings the target back to 0.
		form.root.replaceItem(0, form.root.getItem(0), Canvas.LEFT, false);
		form.layout(360, 596);
		assertEquals(0, row.getScrollPosition());
	}

	@Test
	public void fireTogglesAnEntryOfAMultipleChoiceList() {
		FormScreen form = new FormScreen("", null);
		ChoiceList list = new ChoiceList("", Choice.MULTIPLE, null);
		list.append("a", null, null);
		form.append(list);
		press(list, Canvas.FIRE);
		assertTrue(((ChoiceItem) list.getItem(0)).checked);
		press(list, Canvas.FIRE);
		assertFalse(((ChoiceItem) list.getItem(0)).checked);
	}

	@Test
	public void animatedScrollerOffsetReachesZeroByItsDuration() {
		AnimatedScroller scroller = new AnimatedScroller();
		scroller.restartAnimation();
		long start = System.currentTimeMillis();
		int halfway = scroller.computeStep(200, 0, start + 800, 200);
		assertTrue(halfway > 0 && halfway <= 100);
		assertEquals(0, scroller.computeStep(200, 0, start + 1601, 200));
	}

	@Test
	public void frameAnimatorRunsOnlyForAnIndefiniteRunningGauge() {
		BusyIndicator running = new BusyIndicator(null, false, Gauge.INDEFINITE, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
		BusyIndicator idle = new BusyIndicator(null, false, 10, Gauge.CONTINUOUS_RUNNING, LayoutConstants.busyIndicatorStyle);
		RepaintRegion a = new RepaintRegion();
		RepaintRegion b = new RepaintRegion();
		running.measure(360, 360, 596);
		idle.measure(360, 360, 596);
		running.tick(1, a);
		idle.tick(1, b);
		// The indefinite running gauge's tick adds to region a, while the gauge with maximum 10
		// leaves b empty.
		assertTrue(running.view instanceof FrameAnimator);
		assertFalse(a.empty);
		assertTrue(b.empty);
		// a frame strip that does not load leaves the default frames
		new FrameAnimator().applyAttributes(new ItemAttributes(0, 0, null, 0, 0, 0, FrameAnimator.class).set(275, "/missing.png"));
	}

	@Test(timeout = 10000)
	public void textWrapperWrapsBreaksLinesAndTruncates() {
		Font font = Font.getDefaultFont();
		String text = "aaaa bbbb cccc dddd";
		// width fits aaaa bbbb plus a space and one c, so wrapping breaks after bbbb.
		int width = font.stringWidth("aaaa bbbb c");
		assertArrayEquals(new String[] { "aaaa bbbb", "cccc dddd" }, TextWrapper.wrapText(text, font, width, width, 10, null, 0));
		assertArrayEquals(new String[] { "ab", "cd" }, TextWrapper.wrapText("ab\ncd", font, 300, 300, 10, null, 0));
		// The six words need three lines. With at most 2, the last kept line ends in ... within
		// width; mode 2 instead keeps the end of the text, ... then ffff.
		String[] cut = TextWrapper.wrapText(text + " eeee ffff", font, width, width, 2, null, 0);
		assertEquals(2, cut.length);
		assertTrue(cut[1], cut[1].endsWith("..."));
		assertTrue(font.stringWidth(cut[1]) <= width);
		cut = TextWrapper.wrapText(text + " eeee ffff", font, width, width, 2, null, 2);
		assertTrue(cut[1], cut[1].startsWith("...") && cut[1].endsWith("ffff"));
		assertTrue(font.stringWidth(cut[1]) <= width);
	}

	@Test
	public void colorUtilsGradientInvertAndClippedDrawing() {
		assertArrayEquals(new int[] { 0xFF000000, 0xFF7F7F7F, 0xFFFFFFFF },
				ColorUtils.interpolateColors(0xFF000000, 0xFFFFFFFF, 3));
		assertEquals(0, ColorUtils.interpolateColors(0xFF000000, 0xFFFFFFFF, 0).length);
		// Alpha 0x12 is kept and each colour channel is flipped, so 0x34 becomes 0xCB.
		assertEquals(0x12CBA987, ColorUtils.invertColor(0x12345678));

		Image image = Image.createImage(4, 4);
		int[] red = new int[9];
		java.util.Arrays.fill(red, 0xFFFF0000);
		// A 3x3 red block at -1,-1 is clipped to the 2x2 corner: pixels 0 and 5 turn red, while 2
		// and 10 stay white.
		ColorUtils.drawRgbClipped(red, -1, -1, 3, 3, false, 0, 0, 4, 4, image.getGraphics());
		int[] pixels = new int[16];
		image.getRGB(pixels, 0, 4, 0, 0, 4, 4);
		// Setting full alpha makes the check independent of the alpha the image reports.
		assertEquals(0xFFFF0000, pixels[0] | 0xFF000000);
		assertEquals(0xFFFF0000, pixels[5] | 0xFF000000);
		assertEquals(0xFFFFFFFF, pixels[2] | 0xFF000000);
		assertEquals(0xFFFFFFFF, pixels[10] | 0xFF000000);

		Image line = Image.createImage(4, 1);
		ColorUtils.drawColoredLine(0xFFFF0000, 3, 0, 0, 0, line.getGraphics());
		line.getRGB(pixels, 0, 4, 0, 0, 4, 1);
		assertArrayEquals(new int[] { 0xFFFF0000, 0xFFFF0000, 0xFFFF0000, 0xFFFFFFFF },
				new int[] { pixels[0] | 0xFF000000, pixels[1] | 0xFF000000, pixels[2] | 0xFF000000, pixels[3] | 0xFF000000 });
	}

	@Test
	public void imageScalerScalesAndRemapsRows() {
		// Scaling a 2x2 image to 4x4 repeats each pixel twice across and each row twice down.
		assertArrayEquals(new int[] { 1, 1, 2, 2, 1, 1, 2, 2, 3, 3, 4, 4, 3, 3, 4, 4 },
				ImageScaler.scale(new int[] { 1, 2, 3, 4 }, 4, 4, 2, 2));
		// Keeps the first two values of each three-wide row, dropping the 9s.
		assertArrayEquals(new int[] { 1, 2, 3, 4 }, ImageScaler.remapRows(2, 2, 3, 2, 2, new int[] { 1, 2, 9, 3, 4, 9 }));
	}
}
