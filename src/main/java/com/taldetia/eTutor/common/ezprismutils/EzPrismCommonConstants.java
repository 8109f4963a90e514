/*
 * Holds the XML attribute name value as its one enum constant.
 */
package com.taldetia.eTutor.common.ezprismutils;

public class EzPrismCommonConstants
{
	// Attribute names used in the XML files; the name is the attribute
	public enum eCommonAttribs
	{
		value
	}
}
