package com.taldetia.eTutor.common.utils;

/**
 * Reserved_bit0 takes ordinal 0. Add new flags at the end so existing ordinals stay the same.
 */
public enum eTutorCommonConstants$eGlossaryEntryFlags {
	Reserved_bit0("Reserved"),
	eCaseSensitiveEntry("Case sensitive"),
	eCommonlyUsedWord("Commonly used word"), 
	eExcludeFromGames("Exclude from games");
	
	String m_strTitle = null;
	private eTutorCommonConstants$eGlossaryEntryFlags(String strTitle){
		this.m_strTitle = strTitle;
	}
	
	public String getTitle(){
		return this.m_strTitle;
	}
}
