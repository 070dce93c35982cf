import java.io.IOException;

import javax.microedition.lcdui.Image;

// Fetches an image in its own thread, sets image, then calls the MIDlet's output(); a failure is shown in an alert
public class ImageLoader implements Runnable {
	public Image image;
	private final LoginMidlet midlet;
	private String url;
	private Panel from;

	public ImageLoader(LoginMidlet midlet) {
		this.midlet = midlet;
	}

	public void load(String url) {
		this.url = url;
		// Taken on the calling thread, so a failure goes back to the screen that asked.
		from = DisplayManager.getDisplay(midlet).current;
		new Thread(this).start();
	}

	public void run() {
		try {
			byte[] data = ConnectionTask.fetch(url, null);
			// image is set before output is queued.
			image = Image.createImage(data, 0, data.length);
			DisplayManager.getDisplay(midlet).callSerially(new Runnable() {
				public void run() {
					midlet.output();
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			ConnectionTask.failed(midlet, from);
		}
	}
}
