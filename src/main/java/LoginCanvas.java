import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/* Full-screen canvas that passes digit, '#', '*' and action keys to the
 * base class and reports the soft key and all other keys separately.
 */
class LoginCanvas extends BaseCanvas {
    public int softKey;
    
    private final LoginMidlet midlet;

    public LoginCanvas(LoginMidlet midlet) {
	this.midlet = midlet;
		// handleKey compares key codes against this value. It is public, so it can be changed per
		// instance.
		softKey = -6;
        setFullScreen(true);
    }

    public boolean acceptsKey(BaseCanvas canvas, int keyCode) {
        return keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9 ||
                keyCode == Canvas.KEY_POUND || keyCode == Canvas.KEY_STAR ||
                canvas.hasAction(keyCode) != 0;
    }

    public void paint(Graphics g) {

    }

	/**
	 * Accepted keys go to the base class, so an accepted key equal to softKey never reaches
	 * onSoftKey.
	 */
	protected void handleKey(int keyCode) {
		if (!acceptsKey(this, keyCode)) {
            if(keyCode==softKey)
               onSoftKey();
            else
                onOtherKey();
        } else {
            super.handleKey(keyCode);
        }
            
	}

   /**
    * Both hooks do nothing here and are meant to be overridden.
    */
   protected void onSoftKey(){
   }
    
   protected void onOtherKey(){
   }
}
