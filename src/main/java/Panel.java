// Anything DisplayManager.setCurrent shows: a Screen, or a BaseCanvas
public interface Panel {
}
