import javax.microedition.lcdui.Graphics;

// The calendar page: paints the month image; the soft key goes back to the main menu
public class CanvasScreen extends LoginCanvas {
	private final LoginMidlet midlet;

	public CanvasScreen(LoginMidlet midlet) {
		super(midlet);
		this.midlet = midlet;
	}

	public void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		// image stays null until ImageLoader finishes, so until then only the white background is
		// painted.
		if (midlet.imageLoader.image != null) {
			g.drawImage(midlet.imageLoader.image, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	protected void onSoftKey() {
		DisplayManager.getDisplay(midlet).setCurrent(midlet.main);
	}
}
