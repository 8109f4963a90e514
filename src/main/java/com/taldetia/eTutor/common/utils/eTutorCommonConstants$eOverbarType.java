package com.taldetia.eTutor.common.utils;

public enum eTutorCommonConstants$eOverbarType {
	
	/**
	 * This is mentioned as "overline" in XML.
	 */
	Overline("overline"),
	
	/**
	 * This is mentioned as "rightarrow" in XML
	 */
	RightArrow("rightarrow"), 

	
	/**
	 * This is mentioned as "leftarrow" in XML.
	 */
	LeftArrow("leftarrow"), 
	
	/**
	 * This is mentioned as "doublearrow" in XML
	 */
	DoubleArrow("doublearrow");
	
	private String m_strOverlineType = null;
	
	private eTutorCommonConstants$eOverbarType(String strOverlineType){
		this.m_strOverlineType = strOverlineType;
	}
	
	public String getType(){
		return m_strOverlineType;
	}

	/**
	 * Matches the XML text ignoring case, so "RightArrow" and "rightarrow" both give RightArrow.
	 * Returns null when nothing matches, including for a null argument, because
	 * equalsIgnoreCase(null) is false.
	 */
	public static eTutorCommonConstants$eOverbarType getEnum(String strOverlineType){
		eTutorCommonConstants$eOverbarType eType = null;
		
		eTutorCommonConstants$eOverbarType aeAllOverbarTypes[] = eTutorCommonConstants$eOverbarType.values();
		
		for(eTutorCommonConstants$eOverbarType eAllType : aeAllOverbarTypes){
			if(eAllType.getType().equalsIgnoreCase(strOverlineType)){
				eType = eAllType;
				break;
			}
		}
		
		return eType;
	}

	
}
