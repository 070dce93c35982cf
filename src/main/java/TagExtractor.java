public class TagExtractor {
    public String extractBetween(String text , String tag){
		System.out.println("QA  "+text+"   "+tag);
		int start=text.indexOf(tag)+tag.length()+1;
		int end=text.indexOf("#",start);
		return text.substring(start, end);
	}

}
