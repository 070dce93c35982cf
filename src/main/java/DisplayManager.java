/*
 * One canvas per MIDlet that paints the current Screen and passes it keys, pointer events and
 * commands. A Panel that is not a Screen is handed straight to the navigator. A timer ticks the
 * screen every 50 ms and repaints only the area the tick reports. setCurrent makes a screen
 * current, mirrors its commands onto the canvas, and for an alert schedules the return to its next
 * panel. Work from other threads goes through callSerially so that it runs in order with events.
 */
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

// The one canvas that paints the current Screen and hands it the native events
public class DisplayManager extends Canvas implements javax.microedition.lcdui.CommandListener {
	/**
	 * Keyed by MIDlet, so getDisplay returns the same manager for a given MIDlet. Creation is
	 * synchronized so two threads cannot make two managers for one MIDlet.
	 */
	private static final Hashtable displays = new Hashtable();
	private final Navigator navigator;
	private final Timer timer = new Timer();
	/**
	 * The lcdui commands currently added to this canvas, kept so that the next setCurrent can
	 * remove exactly these.
	 */
	private final Vector nativeCommands = new Vector();
	Panel current;

	private DisplayManager(MIDlet midlet) {
		navigator = DisplayNavigator.create(midlet);
		setCommandListener(this);
		timer.schedule(new TimerTask() {
			public void run() {
				tick();
			}
		}, 50, 50);
	}

	public static synchronized DisplayManager getDisplay(MIDlet midlet) {
		DisplayManager d = (DisplayManager) displays.get(midlet);
		if (d == null) {
			d = new DisplayManager(midlet);
			displays.put(midlet, d);
		}
		return d;
	}

	public void setCurrent(Panel p) {
		if (!(p instanceof Screen)) {
			current = p;
			navigator.showPanel(p);
			return;
		}
		Screen s = (Screen) p;
		// show binds the screen and activates its root only when it is not already current, so
		// showing the current screen again does not reactivate it.
		if (current != s) {
			s.show(this);
		}
		if (s instanceof AlertScreen) {
			final AlertScreen alert = (AlertScreen) s;
			// An alert with no next panel returns to whatever was current before it.
			if (alert.next == null) {
				alert.next = current;
			}
			timer.schedule(new TimerTask() {
				public void run() {
					callSerially(new Runnable() {
						public void run() {
							// The return is skipped if another panel replaced the alert in the
							// meantime. next is cleared first, so a later show of the same alert
							// again defaults to the panel then current.
							if (current == alert) {
								Panel next = alert.next;
								alert.next = null;
								setCurrent(next);
							}
						}
					});
				}
			}, alert.timeout);
		}
		// The commands added for the previous screen are all removed, then the new screen's
		// commands are added: those of the focused groups first, then the screen's own.
		current = s;
		for (int i = 0; i < nativeCommands.size(); i++) {
			removeCommand((Command) nativeCommands.elementAt(i));
		}
		nativeCommands.removeAllElements();
		Vector v = s.collectCommands();
		for (int i = 0; i < v.size(); i++) {
			addCommand((Command) v.elementAt(i));
			nativeCommands.addElement(v.elementAt(i));
		}
		navigator.showScreen(this);
		repaint();
	}

	public void callSerially(Runnable r) {
		navigator.runLater(r);
	}

	private Screen screen() {
		return current instanceof Screen ? (Screen) current : null;
	}

	void tick() {
		Screen s = screen();
		if (s != null) {
			// This runs on the timer thread. The region starts empty, and a repaint is requested
			// only if the screen's tick adds an area.
			RepaintRegion region = new RepaintRegion();
			s.tick(System.currentTimeMillis(), region);
			if (!region.empty) {
				repaint(region.x, region.y, region.width, region.height);
			}
		}
	}

	protected void paint(Graphics g) {
		Screen s = screen();
		if (s != null) {
			s.paint(g, getWidth(), getHeight());
		}
	}

	protected void keyPressed(int keyCode) {
		Screen s = screen();
		if (s != null) {
			int action;
			try {
				// getGameAction throws for a key code it does not know; such a key is passed on
				// with action 0.
				action = getGameAction(keyCode);
			} catch (IllegalArgumentException e) {
				action = 0;
			}
			s.keyPressed(keyCode, action);
		}
	}

	protected void pointerPressed(int x, int y) {
		pointer(0, x, y);
	}

	protected void pointerDragged(int x, int y) {
		pointer(1, x, y);
	}

	protected void pointerReleased(int x, int y) {
		pointer(2, x, y);
	}

	private void pointer(int type, int x, int y) {
		Screen s = screen();
		if (s != null) {
			s.pointer(type, x, y);
		}
	}

	// The host calls this on its own thread: the command runs serially with keys and results
	public void commandAction(final Command c, Displayable d) {
		final Screen s = screen();
		if (s != null && c instanceof MenuCommand) {
			callSerially(new Runnable() {
				public void run() {
					s.commandAction((MenuCommand) c);
				}
			});
		}
	}
}
