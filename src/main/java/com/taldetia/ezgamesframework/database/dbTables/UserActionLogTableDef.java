package com.taldetia.ezgamesframework.database.dbTables;

import java.util.HashMap;

/**
 * Builds the CREATE TABLE SQL and the column map for UserActionLogsDbTable from the column enum.
 */
public class UserActionLogTableDef {
	
	// Hashmap for collating user log definitions
	private static final HashMap<String,String > titleMap;
	
	// Populate table map
	static {
		titleMap = new  HashMap<String,String >();
		EzGamerActionDefinitions.eUserActionLogItems[] logTableColEnums = EzGamerActionDefinitions.eUserActionLogItems.values();
		for ( int i = 0; i <  logTableColEnums.length; i++) {
			// Key and value are both the column title, e.g. "DateTime" maps to "DateTime".
			titleMap.put(logTableColEnums[i].getTitle(), logTableColEnums[i].getTitle());
		}
	}
	
	/** Method/Accessor to create SQL Database table (with columns) for user log actions */
	public static String createTableSql()
	{
		String strQueryFinal = "";
		EzGamerActionDefinitions.eUserActionLogItems[] logTableColEnums = EzGamerActionDefinitions.eUserActionLogItems.values();

		strQueryFinal =  "CREATE TABLE   IF NOT EXISTS UserActionLogsDbTable ( ";
		
		for ( int i = 0; i < logTableColEnums.length; i++) 
		{
			// The separator goes before every column except the first, so no comma comes before
			// the closing parenthesis.
			if ( i != 0) {
				strQueryFinal += " , ";			
			}
			
			// Note: Blank space between column names and attributes are important 
			strQueryFinal += 
					   logTableColEnums[i].getTitle() 
					   + " " 
					   + logTableColEnums[i].getDbTableElemAttrib();
		}
		
		// Extra conditions
		String strAddlConditions = EzGamerActionDefinitions.eUserActionLogItems.getDbTableAddlConditions();
		// Null or blank conditions are skipped, so no dangling comma is added.
		if ( null != strAddlConditions && ( !strAddlConditions.trim().isEmpty()) ) {
			strQueryFinal += " , " +  strAddlConditions;
		}
				
		strQueryFinal += " );";
		
		return strQueryFinal;
	}
	
	/** Method/accessor to get table column title map */
	public static HashMap<String,String > getTitleMap(){
		return titleMap;
	}

}
