// Reads one element of a response
public class ResultParser {
	// The text between <tag> and </tag>, null where absent
	public String parse(String text, String tag) {
		int start = text.indexOf("<" + tag + ">");
		// Searched from start, so only a closing tag after the opening one counts; start -1 is
		// caught below.
		int end = text.indexOf("</" + tag + ">", start);
		if (start == -1 || end == -1) {
			return null;
		}
		return text.substring(start + tag.length() + 2, end);
	}
}
