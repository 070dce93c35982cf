import java.util.Vector;

// The list of strings TextWrapper builds (CLDC has Vector, not ArrayList)
public class StringList {
	private final Vector items = new Vector();

	public void add(String s) {
		items.addElement(s);
	}

	public String get(int i) {
		return (String) items.elementAt(i);
	}

	public void set(int i, String s) {
		items.setElementAt(s, i);
	}

	public void remove(int i) {
		items.removeElementAt(i);
	}

	public int size() {
		return items.size();
	}

	/**
	 * a needs at least size() slots, or copyInto throws. Slots past size() are left as they were.
	 */
	public String[] toArray(String[] a) {
		items.copyInto(a);
		return a;
	}
}
