/**
 * Contract for showing screens or panels, reading a mode and deferring runnables.
 */
public interface Navigator
{
    void showScreen(DisplayManager screen);
    void showPanel(Panel screen);
    int getMode(int defaultValue);    
    void runLater( Runnable runnable );
}
