/*
 * Stand-in for the app's content service at calendar.example and for the Google static-map
 * service at maps.google.com. The MIDlet reaches it through the JVM's http proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N), so each request line carries the full URL,
 * e.g. "GET http://calendar.example/calender2011/calendarapp.aspx?screenType=2 HTTP/1.1".
 * Entries come from a data file (see stubs/content.txt); text answers are tag=value# pairs,
 * images are plain PNGs drawn from the request.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentServer {
	// kind in the data file, its screenType, then the tags of its fields
	static final String[][] KINDS = {
			{ "news", "2", "title", "description", "imageurl", "date" },
			{ "sign", "3", "zodiacsign", "date", "description" },
			{ "gossip", "4", "title", "gossip", "imageurl", "date" },
			{ "release", "5", "moviename", "description", "imageurl", "dateofrelease" },
			{ "review", "6", "moviename", "review", "imageurl", "date", "rating" },
			{ "wallpaper", "7", "contentname", "contenticonurl", "contentdownloadurl", "contentdownloadurlQ" } };
	static final String[] MONTHS = { "January", "February", "March", "April", "May", "June", "July",
			"August", "September", "October", "November", "December" };

	final Map<String, List<String[]>> entries = new HashMap<>(); // screenType -> field values
	final Set<String> images = new HashSet<>(); // lower-case paths of the image URLs in the data
	final Map<String, int[]> votes = new HashMap<>(); // movie -> {likes, dislikes}; one dispatcher thread
	HttpServer server;

	public static ContentServer start(int port, String dataFile) throws IOException {
		ContentServer cs = new ContentServer();
		int n = 0;
		for (String line : Files.readAllLines(Paths.get(dataFile), java.nio.charset.StandardCharsets.UTF_8)) {
			n++;
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split("\\|", -1), kind = null;
			for (String[] k : KINDS)
				if (k[0].equals(f[0]))
					kind = k;
			if (kind == null || f.length != kind.length - 1 || line.indexOf('#') >= 0)
				throw new IOException(dataFile + ":" + n + ": bad entry");
			String[] v = new String[f.length - 1];
			for (int i = 0; i < v.length; i++) {
				v[i] = f[i + 1].trim();
				if (v[i].startsWith("http://"))
					cs.images.add(java.net.URI.create(v[i]).getPath().toLowerCase());
			}
			cs.entries.computeIfAbsent(kind[1], t -> new ArrayList<>()).add(v);
		}
		cs.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		cs.server.createContext("/", x -> {
			try {
				cs.handle(x);
			} finally {
				x.close();
			}
		});
		cs.server.start();
		return cs;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ContentServer cs = start(args.length > 1 ? Integer.parseInt(args[1]) : 0, args[0]);
		System.out.println("ContentServer listening on " + cs.port());
	}

	void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath().toLowerCase();
		Map<String, String> q = new HashMap<>();
		String raw = x.getRequestURI().getRawQuery();
		if (raw != null)
			for (String p : raw.split("&")) {
				int e = p.indexOf('=');
				if (e > 0) // (HttpServer already answers 400 to a broken %-escape)
					q.put(p.substring(0, e).toLowerCase(), URLDecoder.decode(p.substring(e + 1), "UTF-8"));
			}
		String type = q.get("screentype"), text = null;
		if (path.equals("/calender2011/calendarapp.aspx") && type != null && !type.equals("7")
				|| path.equals("/contentcalender2011/contentcalendarapp.aspx") && "7".equals(type))
			text = answer(type, q);
		if (text != null) {
			send(x, "text/plain; charset=UTF-8", text.getBytes("UTF-8"));
			return;
		}
		BufferedImage img = null;
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
		if (path.matches("/calender2011/imagestorage/(1[0-2]|[1-9])\\.png")) {
			int m = Integer.parseInt(name);
			img = draw(360, 640, MONTHS[m - 1] + " " + m, false);
		} else if (path.equals("/maps/api/staticmap")) {
			// Without a valid size this stub draws 360x640 and ignores any other parameter, while
			// the Google Static Maps API requires size and renders a real map around the given
			// centre.
			int[] s = size(q.get("size"), 360, 640);
			img = draw(s[0], s[1], q.containsKey("markers") ? q.get("markers") : "", true);
		} else if (images.contains(path)) {
			int[] s = size(q.get("size"), 200, 150);
			img = draw(s[0], s[1], name, false);
		}
		if (img == null) {
			x.sendResponseHeaders(404, -1);
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		javax.imageio.ImageIO.write(img, "png", out);
		send(x, "image/png", out.toByteArray());
	}

	String answer(String type, Map<String, String> q) {
		List<String[]> list = entries.get(type);
		String[] kind = null;
		for (String[] k : KINDS)
			if (k[1].equals(type))
				kind = k;
		if (list == null || kind == null)
			return null;
		if (type.equals("3")) { // one sign: date0, description0
			for (String[] v : list)
				if (v[0].equalsIgnoreCase(q.get("zodiacsign")))
					return "date0=" + v[1] + "#description0=" + v[2] + "#";
			return null;
		}
		String movie = q.get("moviename");
		if (type.equals("6") && movie != null) { // a like (type 1) or dislike (type 2)
			if (!"1".equals(q.get("type")) && !"2".equals(q.get("type")))
				return null;
			movie = movie.replace("#", ""); // a value never carries '#'
			int[] c = votes.computeIfAbsent(movie, m -> new int[2]);
			c[q.get("type").charAt(0) - '1']++;
			return "moviename=" + movie + "#like=" + c[0] + "#dislike=" + c[1] + "#";
		}
		StringBuilder sb = new StringBuilder();
		sb.append("listofitem=").append(list.size()).append('#');
		for (int i = 0; i < list.size(); i++)
			for (int j = 0; j < list.get(i).length; j++)
				sb.append(kind[j + 2]).append(i).append('=').append(list.get(i)[j]).append('#');
		return sb.toString();
	}

	static int[] size(String s, int w, int h) {
		if (s != null && s.matches("\\d{1,4}x\\d{1,4}")) {
			w = Math.min(2000, Math.max(1, Integer.parseInt(s.substring(0, s.indexOf('x')))));
			h = Math.min(2000, Math.max(1, Integer.parseInt(s.substring(s.indexOf('x') + 1))));
		}
		return new int[] { w, h };
	}

	// a plain picture: one background colour, the label, and for maps a marker at the centre
	static BufferedImage draw(int w, int h, String label, boolean marker) {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0x808080 | label.hashCode() & 0x7f7f7f));
		g.fillRect(0, 0, w, h);
		g.setColor(Color.BLACK);
		g.setFont(new Font(Font.SANS_SERIF, marker ? Font.PLAIN : Font.BOLD, marker ? 12 : Math.max(10, Math.min(w / 10, 36))));
		if (marker) {
			g.drawString(label, w / 2 + 10, h / 2 + 5);
			g.setColor(Color.RED);
			g.fillOval(w / 2 - 6, h / 2 - 6, 12, 12);
		} else
			g.drawString(label, Math.max(2, (w - g.getFontMetrics().stringWidth(label)) / 2), h / 2);
		g.dispose();
		return img;
	}

	static void send(HttpExchange x, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(200, body.length);
		x.getResponseBody().write(body);
	}
}
