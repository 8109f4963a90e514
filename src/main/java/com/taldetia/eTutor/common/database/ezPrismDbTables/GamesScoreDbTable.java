/*
 * Builds the CREATE TABLE IF NOT EXISTS statement for the games score table from the
 * EzGamesScoreDetailsItems enum, with one column per item in declaration order. It also keeps a
 * map from each item title to itself, filled once when the class loads.
 */
package com.taldetia.eTutor.common.database.ezPrismDbTables;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants;

import java.util.HashMap;

public class GamesScoreDbTable 
{
	public final static String tableName = EzPrismDbTableConstants.EzPrismUserDbTableNameList.EzGamesScoreDbTable.toString();
	
	 
	// Create table method
	public static String createTableSql()
	{
		// Table Name
		String createTableSql = "CREATE TABLE " + " " + " IF NOT EXISTS " + tableName + " ( ";
		
		// Create columns from Enum values
		final EzPrismDbTableConstants.EzGamesScoreDetailsItems[] labels = EzPrismDbTableConstants.EzGamesScoreDetailsItems.values();
		// Items titled A and B with attributes INTEGER and TEXT produce "A INTEGER , B TEXT". A
		// separator goes before every column except the first.
		for (int i=0;i< labels.length;i++)
		{
			if (i != 0)
				createTableSql += " , ";
			createTableSql += labels[i].getTitle() + " " + labels[i].getDbTableElemAttrib();
		}
		
		// Add additional conditions
		final String strAddlDbConditions = EzPrismDbTableConstants.EzGamesScoreDetailsItems.getDbTableAddlConditions();
		// Null or whitespace-only conditions are skipped, so the statement never ends with ", );".
		if (strAddlDbConditions != null && !strAddlDbConditions.trim().isEmpty())
		{
			createTableSql += " , " + strAddlDbConditions;
		}
		
		createTableSql += " );";
		
		return createTableSql;
	}

	/**
	 * Returns the shared static map itself, so a change made by one caller is seen by every later
	 * caller.
	 */
	public static HashMap<String, String> getTitleMap() {
		return titleMap;
	}

	// Maps each column title to itself
	private static final HashMap<String, String> titleMap;
	static
	{
		titleMap = new HashMap<String, String>();
		
		final EzPrismDbTableConstants.EzGamesScoreDetailsItems[] varNames = EzPrismDbTableConstants.EzGamesScoreDetailsItems.values();
		for (int i=0; i<varNames.length; i++)
		{
			titleMap.put(varNames[i].getTitle(), varNames[i].getTitle());		
		}
	}
	
}
