import static org.junit.Assert.fail;

import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

// Test helper: LoginMidlet started in-process the way org.microemu.app.Headless starts it, with
// the content server from stubs/ on a free port behind the http proxy setting
class Emulator {
	static ContentServer server;
	static LoginMidlet midlet;
	static DisplayManager display;
	static final StringBuffer messages = new StringBuffer();

	/**
	 * Runs once. Later calls find the server set, so both test classes share one MIDlet and one
	 * server.
	 */
	static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		server = ContentServer.start(0, "stubs/content.txt");
		// The proxy must be set before the MIDlet starts, so every http request it makes reaches
		// the local server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// The emulated file system lives under this home, which the wallpaper test reads back.
		System.setProperty("user.home", new File("target/test-home").getAbsolutePath());
		// Host messages are kept so a test can check what the MIDlet handed to the host.
		Message.addListener((level, title, text, e) -> messages.append(text).append('\n'));
		Headless.main(new String[] { "--usesystemclassloader", "--impl", "org.microemu.cldc.file.FileSystem",
				"--resizableDevice", "360", "640", "--device", "microemu/device-360x640.xml", "LoginMidlet" });
		midlet = (LoginMidlet) MIDletBridge.getCurrentMIDlet();
		display = DisplayManager.getDisplay(midlet);
		// Start is complete only once the main menu shows its first title.
		await(() -> "CALENDAR".equals(midlet.main.title));
	}

	static void await(BooleanSupplier condition) {
		// Polls every 20 ms for up to 10 s. On timeout the failure names what is on screen.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out on " + (display.current instanceof Screen ? shown() : display.current));
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	// Runs r on the host's event thread, as a key or a command arrives, and waits for it
	static void onHost(Runnable r) {
		// An array because the lambda cannot assign a local. It is set on the event thread and
		// read by the poll.
		boolean[] done = new boolean[1];
		display.callSerially(() -> {
			r.run();
			done[0] = true;
		});
		await(() -> done[0]);
	}

	static Screen screen() {
		return (Screen) display.current;
	}

	static void key(int gameAction) {
		onHost(() -> display.keyPressed(display.getKeyCode(gameAction)));
	}

	static void tap(int x, int y) {
		onHost(() -> {
			display.pointerPressed(x, y);
			display.pointerReleased(x, y);
		});
	}

	// Presses the soft key (or menu entry) of the current screen's command with this label
	static void command(String label) {
		Vector v = screen().collectCommands();
		for (int i = 0; i < v.size(); i++) {
			MenuCommand c = (MenuCommand) v.elementAt(i);
			if (c.getLabel().equals(label)) {
				// from another thread, as the host does, then waits for it to run or end the MIDlet
				boolean[] done = new boolean[1];
				display.commandAction(c, display);
				// Queued after the command, so once it runs the command's handler has finished.
				display.callSerially(() -> done[0] = true);
				// An exit command ends the MIDlet before the marker may run, so a new MIDlet also
				// ends the wait.
				await(() -> done[0] || MIDletBridge.getCurrentMIDlet() != midlet);
				return;
			}
		}
		fail("no command " + label + " on " + shown());
	}

	// The title and the items of the current screen, '|' apart
	static String shown() {
		Screen s = screen();
		StringBuffer b = new StringBuffer(s.title);
		UiItem[] items = s.root.getItems();
		// Yields for example "TITLE|text|240x160". Items of any other type add an empty field.
		for (int i = 0; i < items.length; i++) {
			b.append('|');
			if (items[i] instanceof MessageItem) {
				b.append(((MessageItem) items[i]).text.text);
			} else if (items[i] instanceof ChoiceItem) {
				b.append(((ChoiceItem) items[i]).text.text);
			} else if (items[i] instanceof ImageItem) {
				Image m = ((ImageItem) items[i]).icon.image;
				b.append(m.getWidth()).append('x').append(m.getHeight());
			}
		}
		return b.toString();
	}
}
