package com.taldetia.eTutor.common.utils;

public class eTutorCommonConstants {

	/**
	 * Data kinds; renaming changes name() and valueOf() lookups.
	 */
	public enum eTutorDataType {
		 ezMirror,  
		 ezPrism, 
		 ezMentor, 
		 ezGames,
		 ezSmartReminder
	}

	/**
	 * Reserved_bit0 takes ordinal 0. Add new flags at the end so existing ordinals stay the same.
	 */
	public enum eGlossaryEntryFlags {
		Reserved_bit0("Reserved"),
		eCaseSensitiveEntry("Case sensitive"),
		eCommonlyUsedWord("Commonly used word"), 
		eExcludeFromGames("Exclude from games");
	
		String m_strTitle = null;
		private eGlossaryEntryFlags(String strTitle){
			this.m_strTitle = strTitle;
		}
	
		public String getTitle(){
			return this.m_strTitle;
		}
	}

}
