/*
 * Cleans touched text before it is spoken. A null text counts as blank, and filtering runs after
 * the fallback, so nextWord is stripped of symbols too.
 */
package com.taldetia.ezappframework.util;

/**
 * Prepares touched text for the speech engine.
 */
public class EzAppTtsHelper {

	/**
	 * Returns the touched text trimmed, or nextWord when the touch fell between words. Without
	 * keepSymbols only letters, digits and spaces are kept.
	 */
	public static String prepareTextForSpeech(String text, boolean keepSymbols, String nextWord) {
		String speech = (text == null) ? "" : text.trim();
		if (speech.isEmpty() && (nextWord != null)) {
			speech = nextWord;
		}
		if (!keepSymbols) {
			// Letters and digits of any script stay. Example: "Hi, 5!" becomes "Hi 5".
			speech = speech.replaceAll("[^\\p{L}\\p{N}\\s]", "");
		}
		return speech;
	}
}
