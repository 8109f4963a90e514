/*
 * Finds the edges of a word in text. A boundary is any whitespace character or one of the listed
 * punctuation, bracket and quote characters. nextBoundary moves forward to the end of the word,
 * and previousBoundary moves back to its start. Both return the position unchanged when it is out
 * of range or already sits on a boundary.
 */
package com.taldetia.ezappframework.util;

import com.taldetia.ezappframework.util.EzAppLibraryDebugUnit.eDebugOptionInClass;

public class WordBoundaryUtils {
	static final eDebugOptionInClass debugOption = eDebugOptionInClass.EzAppLibraryStringUtils;
	
	public static int nextBoundary(CharSequence text, int start) {
        int len = text.length();

        // Scans forward to the first boundary character or to the text length. In "hi there",
        // start 0 gives 2.
        if(start >= 0 && start < len && !isBoundaryChar(text.charAt(start))) {
        	for(;start < len && !isBoundaryChar(text.charAt(start));)
                start += 1;
        }

        return start;
    }

	public static int previousBoundary(CharSequence text, int offset) {
        // Moves back to just after the previous boundary. In "hi there", offset 5 gives 3. Offset
        // 0 and the length are returned as is.
        if(offset > 0 && offset < text.length() && !isBoundaryChar(text.charAt(offset))) {
  			for(;offset > 0 && !isBoundaryChar(text.charAt(offset-1));)
  				offset -= 1;
        }

        return offset;
    }

	private static boolean isBoundaryChar(char c) {
		boolean result = false;
		
		if(Character.isWhitespace(c)) {
			result = true;
	    }
		else {
			switch(c) {
				case ',':
				case '.':
				// A no-break space is not counted by Character.isWhitespace, so it is listed here.
				case '\u00a0':
				case '\u2026': // Unicode ellipsis
				case '?':
				case '!':
				case '(':
				case ')':
				case '[':
				case ']':
				case '<':
				case '>':
				case '{':
				case '}':
				case '"':
				case '\u201C': // Left double quote
				case '\u201D': // Right double quote
				case ':':
				case ';':
				case '/':
					result = true;
					break;
					
				default:
					result = false;
					break;
			}
		}
		return result;
	}

}
