import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

// Fetches a URL in its own thread and hands the response text to the MIDlet's result(); a failure is shown in an alert
public class ConnectionTask extends Thread {
	private final LoginMidlet midlet;
	private final String url;
	private final String body;
	private final Panel from;

	public ConnectionTask(LoginMidlet midlet, String url, String body) {
		this.midlet = midlet;
		this.url = url;
		this.body = body;
		// Captured on the creating thread, so a failure returns to the screen that started the
		// request even if another is showing by then.
		from = DisplayManager.getDisplay(midlet).current;
	}

	// The response body; POSTs body when it is not null
	static byte[] fetch(String url, String body) throws IOException {
		HttpConnection c = (HttpConnection) Connector.open(url);
		try {
			if (body != null) {
				c.setRequestMethod(HttpConnection.POST);
				OutputStream out = c.openOutputStream();
				try {
					out.write(body.getBytes("UTF-8"));
				} finally {
					out.close();
				}
			}
			// Any status other than 200 is a failure, redirects included.
			if (c.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new IOException(url + ": HTTP " + c.getResponseCode());
			}
			InputStream in = c.openInputStream();
			try {
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// Reads to end of stream in 4 KB pieces, so no content length is needed.
				for (int n; (n = in.read(buffer)) != -1;) {
					data.write(buffer, 0, n);
				}
				return data.toByteArray();
			} finally {
				in.close();
			}
		} finally {
			c.close();
		}
	}

	public void run() {
		try {
			final String text = new String(fetch(url, body), "UTF-8");
			// result runs on the display's serial queue, in order with key and command handling,
			// not on this thread.
			DisplayManager.getDisplay(midlet).callSerially(new Runnable() {
				public void run() {
					midlet.result(text);
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
			failed(midlet, from);
		}
	}

	// Tells the user that a request failed, then goes back to the screen it was made from
	static void failed(LoginMidlet midlet, final Panel from) {
		final DisplayManager display = DisplayManager.getDisplay(midlet);
		// The alert is built and shown on the serial queue as well.
		display.callSerially(new Runnable() {
			public void run() {
				AlertScreen alert = new AlertScreen("", LayoutConstants.alertStyle);
				alert.setString("Connection failed");
				AlertScreen.show(display, alert, from);
			}
		});
	}
}
