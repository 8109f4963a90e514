/*
 * Builds the CREATE TABLE IF NOT EXISTS statement for the user accounts table from the
 * UserAccountDetailsItems enum, with one column per item in declaration order plus any extra
 * conditions. It also fills a title-to-title map once at class load.
 */
package com.taldetia.eTutor.common.database.ezPrismDbTables;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants;

import java.util.HashMap;

public class UserAccountsDbTable 
{
	public final static String tableName      = EzPrismDbTableConstants.EzPrismUserDbTableNameList.UserAccountsDbTable.toString();
	
	 
	// Create table method
	public static String createTableSql()
	{
		// Table Name
		String createTableSql = "CREATE TABLE " + " " + " IF NOT EXISTS " + tableName + " ( ";
		
		// Create columns from Enum values
		final EzPrismDbTableConstants.UserAccountDetailsItems[] labels = EzPrismDbTableConstants.UserAccountDetailsItems.values();
		for (int i=0;i< labels.length;i++)
		{
			if (i != 0)
				createTableSql += " , ";
			createTableSql += labels[i].getTitle() + " " + labels[i].getDbTableElemAttrib();
		}
		
		// Add additional conditions
		final String strAddlDbConditions = EzPrismDbTableConstants.UserAccountDetailsItems.getDbTableAddlConditions();
		// Blank or null conditions are skipped; otherwise the statement would end with ", );".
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
		
		final EzPrismDbTableConstants.UserAccountDetailsItems[] varNames = EzPrismDbTableConstants.UserAccountDetailsItems.values();
		for (int i=0; i<varNames.length; i++)
		{
			titleMap.put(varNames[i].getTitle(), varNames[i].getTitle());		
		}
	}
	
}
