/*
 * Builds, once at class load, a map from each glossary item title to itself. getTitleMap hands out
 * that same shared, mutable map.
 */
package com.taldetia.eTutor.common.database.ezPrismDbTables;

import java.util.HashMap;

public class GlossaryDbTable
{
	public static HashMap<String, String> getTitleMap() {
		return titleMap;
	}

	private static final HashMap<String, String> 
		titleMap = new HashMap<String, String>();

	// Maps each glossary column title to itself
	static
	{
		final VocabularyDbTableConstants.GlossaryItems[] varNames = VocabularyDbTableConstants.GlossaryItems.values();
		for (int i=0; i<varNames.length; i++)
		{
			titleMap.put(varNames[i].getTitle(), varNames[i].getTitle());		
		}
	}
}
