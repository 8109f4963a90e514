/*
 * Produces the SQL text for a temporary view that lists every glossary column of a given table
 * plus a computed word-length column, and keeps a static map of the column titles that view
 * exposes.
 */
package com.taldetia.ezwordgame.glossary;

import com.taldetia.eTutor.common.database.ezPrismDbTables.VocabularyDbTableConstants;

import java.util.HashMap;

public class GlossaryViewQueryBuilder
{
	/**
	 * Maps each exposed title, including the computed WordLen alias, to itself; it is filled once
	 * when the class loads.
	 */
	private final static HashMap<String, String> titleMap = new HashMap<String, String>();
	static {
		VocabularyDbTableConstants.GlossaryItems[] array = VocabularyDbTableConstants.GlossaryItems.values();
		for (int i=0; i < array.length; ++i) {
			titleMap.put(array[i].getTitle(), array[i].getTitle());
		}
		titleMap.put("WordLen", "WordLen");
	}

	// Builds a temp view over the given table holding all glossary columns plus the word length.
	public static String buildGlossaryViewQuery(String dbTableName)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TEMP VIEW IF NOT EXISTS GlossaryEngWordLenDbView AS ");
		sb.append("SELECT ");
		final VocabularyDbTableConstants.GlossaryItems[] array = VocabularyDbTableConstants.GlossaryItems.values();
		for (int i=0; i < array.length; ++i) {
			sb.append(array[i].getTitle()).append(", ");
		}
		// The loop's trailing comma separates the last column from this expression: columns a and
		// b give "SELECT a, b, LENGTH(w) AS WordLen".
		sb.append("LENGTH(").append(VocabularyDbTableConstants.GlossaryItems.GLOSSARY_WORD.getTitle()).append(") AS ").append("WordLen");
		sb.append(" FROM ").append(dbTableName).append("; ");

		return sb.toString();
	}

}
