package com.taldetia.eTutor.common.utils;

/**
 * Each constant pairs a sequence of HTML numeric character references with the text that replaces
 * it. getUnicode gives the sequence to look for.
 */
public enum eTutorCommonConstants$eSpecialUnicodeChars {

	hyphen("&#8211;", "-"), 
	divideBy("&#247;", "&#247;"), 

	/**
	 * Only one zero width joiner is sufficient
	 */
	zeroWidthJoinerCombo1("&#8205;&#8205;", "&#8205;"), 
	
	zeroWidthJoinerCombo2("&#8205;&#3277;", "&#3277;&#8204;"), 
	
	/**
	 * This sequence also occurs inside combo1 and combo2. If replacements are applied in
	 * declaration order, those longer sequences are handled first.
	 */
	zeroWidthJoinerCombo3("&#8205;", "&#8204;"), 

	zeroWidthJoinerCombo4("&#3317;", "&#8204;"), 

	zeroWidthJoinerCombo5("&#3277;&#3277;", "&#3277;&#8204;"), 
	;

	private String m_strUnicode;
	private String m_strReplacement;

	private eTutorCommonConstants$eSpecialUnicodeChars(String strUnicode, String strReplacement) {
		this.m_strUnicode = strUnicode;
		this.m_strReplacement = strReplacement;
	} // eTutorCommonConstants$eSpecialUnicodeChars()

	public String getReplacement() {
		return this.m_strReplacement;
	} // getReplacement()

	public String getUnicode() {
		return m_strUnicode;
	} // getUnicode()
}
