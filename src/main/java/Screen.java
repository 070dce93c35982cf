/*
 * Base for the app's screens: a title bar over a root ItemGroup that scrolls vertically in the
 * space below it. DisplayManager calls show, paint, tick, keyPressed, pointer and commandAction.
 * Painting and input first run layout, which measures the root, scrolls the focused item into view
 * after a focus move and clamps scrollY. A command is resolved along the chain of focused groups
 * before it reaches the screen's own listener.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// What DisplayManager paints: a title over a root group that scrolls vertically
public abstract class Screen implements Panel {
	private static final Font TITLE_FONT = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	String title;
	/**
	 * root.screen is set to this screen, tying the item tree to it.
	 */
	final ItemGroup root;
	final Vector commands = new Vector();
	CommandListener commandListener;
	ResultListener resultListener;
	/**
	 * Null until the screen is first shown; repaint and the no-argument layout do nothing before
	 * then.
	 */
	DisplayManager display;
	boolean focusMoved;
	int scrollY;
	/**
	 * The group that received the last press. The moves and the release that follow go to it even
	 * if the pointer leaves it.
	 */
	private ItemGroup pressed;

	protected Screen(String title, ItemAttributes style) {
		this.title = title;
		root = new ItemGroup(style);
		root.screen = this;
	}

	public void setTitle(String title) {
		this.title = title;
		repaint();
	}

	// A command already added is ignored
	public void addCommand(MenuCommand c) {
		if (!commands.contains(c)) {
			commands.addElement(c);
		}
	}

	public void setCommandListener(CommandListener l) {
		commandListener = l;
	}

	public void setResultListener(ResultListener l) {
		resultListener = l;
	}

	public void deleteAll() {
		root.deleteAll();
		scrollY = 0;
		repaint();
	}

	void repaint() {
		if (display != null) {
			display.repaint();
		}
	}

	void show(DisplayManager d) {
		display = d;
		root.activate();
	}

	void itemFired(UiItem item) {
	}

	private int titleHeight() {
		// The title bar is the title font height with 3 pixels above and 3 below; the text is
		// drawn at y 3.
		return TITLE_FONT.getHeight() + 6;
	}

	// The focused group at each level holds item commands
	private ItemGroup focusedGroup(ItemGroup g) {
		return g.focused() instanceof ItemGroup ? (ItemGroup) g.focused() : null;
	}

	Vector collectCommands() {
		Vector v = new Vector();
		// The walk goes from the root down through each focused child that is a group. Commands of
		// deeper focused groups come after their parents', and the screen's own commands come
		// last.
		for (ItemGroup g = root; g != null; g = focusedGroup(g)) {
			for (int i = 0; i < g.commands.size(); i++) {
				v.addElement(g.commands.elementAt(i));
			}
		}
		for (int i = 0; i < commands.size(); i++) {
			v.addElement(commands.elementAt(i));
		}
		return v;
	}

	void commandAction(MenuCommand c) {
		for (ItemGroup g = root; g != null; g = focusedGroup(g)) {
			// The first group on the focus path that holds the command handles it, using its own
			// result listener or else the screen's. The screen's command listener is then not
			// called.
			if (g.commands.contains(c)) {
				ResultListener l = g.resultListener != null ? g.resultListener : resultListener;
				if (l != null) {
					l.commandAction(c, g);
				}
				return;
			}
		}
		if (commandListener != null) {
			commandListener.commandAction(c, this);
		}
	}

	void layout() {
		if (display != null) {
			layout(display.getWidth(), display.getHeight());
		}
	}

	void layout(int w, int h) {
		int bodyHeight = h - titleHeight();
		root.measure(w, w, bodyHeight);
		if (focusMoved) {
			focusMoved = false;
			UiItem f = root;
			while (f instanceof ItemGroup && ((ItemGroup) f).focused() != null) {
				f = ((ItemGroup) f).focused();
			}
			// top is the focused item's position within the root content, and the scroll changes
			// only as far as needed to show the item whole. E.g. top 300, height 40, body 200 and
			// scroll 0 give scroll 140.
			int top = f.getY() - root.getY();
			if (top < scrollY) {
				scrollY = top;
			} else if (top + f.height > scrollY + bodyHeight) {
				scrollY = top + f.height - bodyHeight;
			}
		}
		// The scroll is clamped to 0..root.height-bodyHeight. When the content is shorter than the
		// body, that bound is negative and the clamp gives 0.
		scrollY = Math.max(0, Math.min(scrollY, root.height - bodyHeight));
		root.offsetX = 0;
		// The root is placed below the title bar and shifted up by the scroll.
		root.offsetY = titleHeight() - scrollY;
	}

	void paint(Graphics g, int w, int h) {
		layout(w, h);
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, w, h);
		// The root is drawn first and the title bar is filled over it, which hides content
		// scrolled under the title. The clip is reset because drawing may have changed it.
		root.draw(root.offsetX, root.offsetY, g);
		g.setClip(0, 0, w, h);
		g.setColor(0x20305A);
		g.fillRect(0, 0, w, titleHeight());
		g.setColor(0xFFFFFF);
		g.setFont(TITLE_FONT);
		g.drawString(title == null ? "" : title, w / 2, 3, Graphics.TOP | Graphics.HCENTER);
		int bodyHeight = h - titleHeight();
		if (root.height > bodyHeight) {
			g.setColor(0x808080);
			// The thumb is proportional; e.g. body 200, content 400 and scroll 100 give a thumb 50
			// below the title bar and 100 pixels tall.
			g.fillRect(w - 3, titleHeight() + scrollY * bodyHeight / root.height, 3, bodyHeight * bodyHeight / root.height);
		}
	}

	void tick(long now, RepaintRegion region) {
		root.tick(now, region);
	}

	// Keys go to the focused group first; UP/DOWN that no group takes scroll the screen
	void keyPressed(int keyCode, int action) {
		// Layout runs first so that the handlers see current positions and sizes.
		layout();
		if (!root.handleKey(keyCode, action)) {
			if (action == Canvas.UP) {
				// UP or DOWN that no group takes scrolls the screen by three title-font lines, and
				// the next layout clamps the result.
				scrollY -= TITLE_FONT.getHeight() * 3;
			} else if (action == Canvas.DOWN) {
				scrollY += TITLE_FONT.getHeight() * 3;
			}
		}
		repaint();
	}

	// type 0 press, 1 move, 2 release; the group under the press hears them all
	void pointer(int type, int x, int y) {
		layout();
		if (type == 0) {
			// A press outside the root's box leaves nothing pressed, so the moves and the release
			// that follow are dropped.
			pressed = root.containsPoint(x - root.getX(), y - root.getY()) ? root.groupAt(x - root.getX(), y - root.getY()) : null;
		}
		if (pressed != null) {
			pressed.pointer(type, x - pressed.getX(), y - pressed.getY());
		}
		repaint();
	}
}
