/**
 * Returns the text after tag and one more character, up to the next '#' or the end; null if tag is
 * absent.
 */
public class TagExtractor {
    public String extractBetween(String text , String tag){
		System.out.println("QA  "+text+"   "+tag);
		int start=text.indexOf(tag);
		if (start == -1) {
			return null;
		}
		start+=tag.length()+1;
		int end=text.indexOf("#",start);
		return text.substring(start, end == -1 ? text.length() : end);
	}

}
