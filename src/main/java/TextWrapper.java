import javax.microedition.lcdui.Font;

/**
 * Utility methods for splitting String text and word-wrapping it for display
 * with a <code>Font</code>.
 */

public final class TextWrapper {
	
	/**
	 * Adjacent or trailing separators give empty strings, e.g. "a,,b," yields {"a", "", "b", ""}.
	 * Without any separator, the input is the only element.
	 */
	public static String[] split(String input, char separator) {
		char[] charArray = input.toCharArray();
		String string = null;
		StringList vec = null;
		int start = 0;
		
		for (int i = 0; i < charArray.length; ++i) {
			if (charArray[i] == separator) {
				if (vec == null)
					vec = new StringList();
				string = new String(charArray, start, (i - start));
				vec.add(string);
				start = i + 1;
			}
		}
		
		if (vec == null)
			return new String[]{input};
		
		string = new String(charArray, start, charArray.length - start);
		vec.add(string);
		String[] strings = new String[vec.size()];
		strings = vec.toArray(strings);
		return strings;
	}
	
	/**
	 * Returns an array containing the word-wrapped version of <code>text</code>.
	 * The first line may be <code>viewWidth</code> wide, every later line
	 * <code>lineWidth</code> wide (using <code>font</code> to measure text
	 * width). Newline characters in <code>text</code> are treated as line breaks.
	 * <p>
	 * At most <code>maxLines</code> lines are returned; the last one is
	 * shortened and marked with <code>truncationField</code> ("..." if null)
	 * according to <code>truncationStyle</code>.
	 * 
	 * @param text       String to format; newline characters are not included
	 *                      in the returned lines
	 * @param font       The Font used to determine text width
	 * @param viewWidth  The width available for the first line
	 * @param lineWidth  The width available for the following lines
	 */
	public static String[] wrapText(String text, Font font, int viewWidth, int lineWidth, int maxLines, String truncationField, int truncationStyle) {
		// Early termination conditions
		if (viewWidth <= 0 || lineWidth <= 0) {
			// With a non-positive width, the text is neither wrapped nor limited to maxLines.
			return new String[]{text};
		}
		
		int firstLineWidth = viewWidth;

		// Determine if newline characters exist
		boolean hasLineBreaks = (text.indexOf('\n') != -1);

		// Determine the width of the string
		int textWidth = font.stringWidth( text );

		// If the width of the string is within the width of the view, no
		// processing required.
		if (textWidth <= viewWidth && !hasLineBreaks) {
			// Text that fits the first line is returned without any truncation marker.
			return new String[] {
				text
			};
		}

		StringList vec = new StringList();

		// Line breaks are interpreted as new paragraphs; paragraphs that are
		// too wide are word-wrapped.
		if (hasLineBreaks) {
			char[] sourceChars = text.toCharArray();
			int lineStart = 0;
			int caretPosCount = 0;
			int i = 0;
			boolean isNextNewLine = false;
			char currentChar = ' ';
			char nextChar = ' ';

			for (i = 0; i < sourceChars.length; ++i) {
				boolean skipNewLine = false;
				
				currentChar = sourceChars[i];
				
				nextChar = ' ';

				if ( (i + 1) < sourceChars .length) {
					nextChar = sourceChars[i + 1];
				}

				// A "\r\n" pair counts as one line break
				if (currentChar == '\r' && nextChar == '\n') {
					isNextNewLine = true;
					skipNewLine = true;
				}

				// Check if character is new line character
				if (currentChar == '\n' || i == (sourceChars.length - 1) || isNextNewLine) {
					String nextLine = null;
					caretPosCount++;

					// Check if index is the end of the array
					if (i == (sourceChars.length - 1) && currentChar != '\n') {
						// Grab subsection of char array and convert to string
						nextLine = new String(sourceChars, lineStart, i + 1 - lineStart);
					} else {
						// Grab subsection of char array and convert to string
						nextLine = new String(sourceChars, lineStart, i - lineStart);
					}

					// Calc the text width of the line
					int nextlineWidth = font.stringWidth(nextLine);
					
					// If the width of the line is less than or equal to
					// the width of the view, the line can be rendered
					// as is without word wrapping.
					if (nextlineWidth <= viewWidth) {
						// Only directly added lines are counted here. Lines from wrapInto can
						// exceed maxLines and are trimmed after the loop.
						vec.add(nextLine);

						// If maxLines is reached, break the loop
						if (vec.size() == maxLines) {
							break;
						}
					} else {
						// If the width of the line is greater than the width
						// of the view. Word wrap the line.
						wrapInto(nextLine, font, nextlineWidth, viewWidth, lineWidth, vec, maxLines, truncationStyle);
					}

					isNextNewLine = false;

					// Skip the '\n' of a "\r\n" pair
					if (skipNewLine) {
						// Together with the loop's increment, this moves past both characters of
						// the pair.
						i++;
					}

					// Set lineStart to new lineStart point
					lineStart = i + 1;

					// Later lines use the second width
					viewWidth = lineWidth;
				}
			}
			
			// A trailing line break ends in an empty line
			if ((caretPosCount > 1) && (currentChar == '\n') && (vec.size() != maxLines)) {
				// Only added after at least two breaks: "a\nb\n" gives {"a", "b", ""}, but "abc\n"
				// gives {"abc"}.
				vec.add("");
			}
		} else {
			wrapInto(text, font, textWidth, viewWidth, lineWidth, vec, maxLines, truncationStyle);
		}

		// Check if vector is set to maxLines
		if (vec.size() >= maxLines) {
			// Get last line
			String lastLine = vec.get(maxLines - 1);
	
			// Default suffix
			if (truncationField == null) {
				truncationField = "...";
			}
	
			// The first-line width applies only when the marked line is also the first line.
			lastLine = truncate(lastLine, font, maxLines == 1 ? firstLineWidth : lineWidth, truncationField, truncationStyle);
	
			// Replace previous line with new line
			vec.set(maxLines - 1, lastLine);
	
			// Remove all lines beyond max lines index
			while (vec.size() > maxLines) {
				// Drops every line past maxLines after the last kept line has been marked.
				vec.remove(vec.size() - 1);
			}
		}

		// Convert the vector to an array and return.
		String[] strings = new String[vec.size()];

		strings = vec.toArray(strings);

		return strings;
	}

	/**
	 * Word-wraps a single paragraph into <code>vec</code>. The first line may
	 * be <code>viewWidth</code> wide, later lines <code>lineWidth</code>.
	 * Lines break at the last space or tab, or inside a word if there is none.
	 * Once <code>maxLines - 1</code> lines are stored, the rest of the text
	 * forms the last line.
	 */
	public static void wrapInto (String text, Font font, int textWidth, int viewWidth, int lineWidth, StringList vec, int maxLines, int truncationStyle) {
		// A single line cut at its start keeps the whole text
		if (truncationStyle == 1 && maxLines == 1) {
			// With style 1 the start is cut later, so the whole text must be kept for truncate to
			// see the end.
			vec.add(text);
			return;
		}
		
		int maxLineIndex = maxLines - 1;

		char[] chars = text.toCharArray();
		int lineStart = 0;
		int currentLineStartWordIndex = -1;
		int currentLineStartWordWidth = 0;
		// Width is measured from the start of the line
		textWidth = 0;

		for (int i = 0; i < chars.length; ++i) {
			char currentChar = chars[i];
			
			// Width is summed per character from lineStart and compared against the width of the
			// current line.
			textWidth += font.charWidth(currentChar);
			if (currentChar == '\n') {
				String line = new String(chars, lineStart, i - lineStart);
				vec.add(line);

				// Reset
				currentLineStartWordIndex = -1;
				lineStart = i + 1;
				textWidth = 0;
				viewWidth = lineWidth;
				
				// Skip loop to next index
				i = lineStart;
			} else if ((textWidth >= viewWidth) && (i > 0)) {
				// Once maxLines - 1 lines are stored, the rest of the text becomes the last line
				// unsplit, leaving its shortening to truncate.
				if (vec.size() == maxLineIndex) {
					String lastLine = new String(chars, lineStart, chars.length - lineStart);
					vec.add(lastLine);
					break;
				}
			
				// TextWidth has reached viewWidth, so the text must be wrapped
				if (currentChar == ' ' || currentChar == '\t') {
					String curline = new String(chars, lineStart, i - lineStart);

					if (currentLineStartWordIndex != -1 && font.stringWidth(curline) > textWidth) {
						if (i > (lineStart + 1)) {
							i--;
						}
						
						String nextline = new String(chars, lineStart, currentLineStartWordIndex - lineStart);

						vec.add(nextline);

						textWidth -= currentLineStartWordWidth;

						// Reset lineStart to the last space
						lineStart = currentLineStartWordIndex;
								
						// The current character becomes the last space
						currentLineStartWordIndex = i;
						
						currentLineStartWordWidth = textWidth;
					} else {
						// Break at the current whitespace
						String nextline = new String(chars, lineStart, i - lineStart);

						vec.add(nextline);

						// Reset textWidth
						textWidth = 0;

						lineStart = i + 1;
						currentLineStartWordIndex = -1;
					}
				} else {
					if (currentLineStartWordIndex == -1) {
						// No space on this line: break inside the word
						String nextline = new String(chars, lineStart, i - lineStart);						
						vec.add(nextline);

						// The overflowing character starts the next line, so the width restarts at
						// that character alone.
						textWidth = font.charWidth(chars[i]);
						lineStart = i;
					} else {
						// The stored width includes the space, so the remainder covers just the
						// characters after it up to i.
						textWidth -= currentLineStartWordWidth;
						
						// Break at the last space
						String nextline = new String(chars, lineStart, currentLineStartWordIndex - lineStart);
						vec.add(nextline);

						// Next line starts after the last space
						lineStart = currentLineStartWordIndex + 1;
								
						currentLineStartWordIndex = -1;
					}
				}
				
				// Reset the view width
				viewWidth = lineWidth;
			} else if (currentChar == ' ' || currentChar == '\t') {
				// Remembers the last space or tab and the width through it, as the fallback break
				// point.
				currentLineStartWordIndex = i;
				currentLineStartWordWidth = textWidth;
			}
		}

		// The remaining text is added unless exactly maxLines lines are stored.
		if ((vec.size() != maxLines)) {
			String lastLine = new String(chars, lineStart, chars.length - lineStart);
			vec.add(lastLine);
		}
	}

	/**
	 * Shortens <code>line</code> so that, together with
	 * <code>truncationField</code>, it fits in width <code>w</code>.
	 * A <code>truncationStyle</code> of 0 removes characters from the end and
	 * appends the field; any other style removes characters from the start
	 * and prepends the field.
	 *
	 * @param line The current line
	 * @param font The font to check with
	 * @param w The available width
	 * @param truncationField The marker added to a shortened line
	 * @param truncationStyle Which end of the line is shortened
	 */
	private static String truncate(String line, Font font, int w, String truncationField, int truncationStyle) {
		try {
			int suffixWidth = font.stringWidth(truncationField);
			int pixelWidth = font.stringWidth(line);
			int totalWidth = pixelWidth + suffixWidth;

			// If even the marker does not fit, shorten the marker alone
			if (w < suffixWidth) {
				String parsed = truncationField;
				
				suffixWidth = font.stringWidth(parsed);
				
				while (suffixWidth > w) {
					if (truncationStyle == 0) {
						parsed = parsed.substring(0, parsed.length() - 1);
					} else {
						parsed = parsed.substring(1);
					}					

					suffixWidth = font.stringWidth(parsed);
				}

				return parsed;
			}
			// The line is returned unchanged if it already fits
			if (pixelWidth <= w) {
				return line;
			}

			// otherwise chop a char and try again
			while (totalWidth > w) {
				if (truncationStyle == 0) {
					line = line.substring(0, line.length() - 1);
				} else {
					line = line.substring(1);
				}

				pixelWidth = font.stringWidth(line);
				totalWidth = pixelWidth + suffixWidth;
			}

			if (truncationStyle == 0) {
				return line + truncationField;
			}
			return truncationField + line;
		} catch (ArrayIndexOutOfBoundsException e) {
			return "";
		}
	}
}
