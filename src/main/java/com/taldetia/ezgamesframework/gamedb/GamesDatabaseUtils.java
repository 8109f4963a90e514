package com.taldetia.ezgamesframework.gamedb;

import android.net.Uri;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants;
import com.taldetia.eTutor.common.database.ezPrismDbTables.GamesScoreDbTable;
import com.taldetia.eTutor.common.database.ezPrismDbTables.UserAccountsDbTable;
import com.taldetia.ezappmw.database.dbutils.CommonDbTables;
import com.taldetia.ezappmw.database.dbutils.DbTableCommonUtils;
import com.taldetia.ezgamesframework.database.dbTables.UserActionLogTableDef;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Static registry from table names to column maps, plus the SQL for creating and upgrading the
 * user schema.
 */
public class GamesDatabaseUtils
{
	public static final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption = EzGamesFrameworkDebugUnit.eDebugOptionInClass.DatabaseTableUtils;
	
	// Authority
	private static String authority = "com.taldetia.prism.app.database";
	
	// Hashmap to hold information (pertaining to tables)
	private static HashMap<String, Object> tableMap = new HashMap<>();
	
	static
	{
		tableMap.put(UserAccountsDbTable.tableName , UserAccountsDbTable.getTitleMap());
		tableMap.put(GamesScoreDbTable.tableName   , GamesScoreDbTable.getTitleMap());	
		tableMap.put("UserActionLogsDbTable", UserActionLogTableDef.getTitleMap());
		// Common tables go in last, so on a name clash their map replaces the one above.
		tableMap.putAll(CommonDbTables.getTableMap());
	}

	public static void registerTable(String tableName, HashMap<String,String> columnMap)
	{
		// Replaces any existing entry with the same table name.
		tableMap.put(tableName, columnMap);
	}
	
	// Method to create common tables
	private static void createCommonTables(SQLiteDatabase db)
	{
		CommonDbTables.createCommonTables(db);
	}
	
	/** This routine returns the columns in the specified DB table */
	public static HashMap<String, String> getTableColumns(Uri uri)
	{
		// An unregistered table name yields null.
		return (HashMap<String, String>)tableMap.get(uri.getLastPathSegment());
	}
	
	// This method returns the content Uri for the content provider
	public static Uri buildContentUri(String tableName)
	{
		return Uri.parse("content://" + authority + "/" + tableName);
	}
	
	// Table creation for table to user log 
	private static void createUserActionLogTable(SQLiteDatabase db)
	{	
		db.execSQL(UserActionLogTableDef.createTableSql());
		
		EzGamesFrameworkDebugUnit.logMessage(debugOption, "logsDatabaseOnCreate", "Created UserActionLogsDbTableParams table");
	}
	
	// At the user level
	public static void createUserDatabase(SQLiteDatabase db)
	{
		// Order: user tables first, then the log table, then the common tables.
		createUserTables(db);
		createUserActionLogTable(db);
		createCommonTables(db);
	}

	// Method to add columns to games score
	public static void addScoreColumns(SQLiteDatabase db)
	{
		db.execSQL("ALTER TABLE " + GamesScoreDbTable.tableName +
				   " ADD COLUMN " + EzPrismDbTableConstants.EzGamesScoreDetailsItems.TOTAL_NUM_PROBLEMS.getTitle() +
				   " " + EzPrismDbTableConstants.EzGamesScoreDetailsItems.TOTAL_NUM_PROBLEMS.getDbTableElemAttrib() +
				   " DEFAULT '0'");

		db.execSQL("ALTER TABLE " + GamesScoreDbTable.tableName +
				" ADD COLUMN " + EzPrismDbTableConstants.EzGamesScoreDetailsItems.NUM_SKIPPED.getTitle() +
				" " + EzPrismDbTableConstants.EzGamesScoreDetailsItems.NUM_SKIPPED.getDbTableElemAttrib() +
				" DEFAULT '0'");

	}

	/** Method/Accessor to create 'UserAccountsDbTable' */
	public static void createUserAccountsTable(SQLiteDatabase db)
	{
		db.execSQL(UserAccountsDbTable.createTableSql());
	}

	public static void recreateTables(SQLiteDatabase db)
	{
		// Drop and recreate the tables
		db.execSQL("DROP TABLE IF EXISTS " + UserAccountsDbTable.tableName);
		// Dropping the table discards all of its rows before it is recreated empty.
		db.execSQL(UserAccountsDbTable.createTableSql());
		db.execSQL("DROP TABLE IF EXISTS EzGamerActionLogsDbTable");
		db.execSQL(UserActionLogTableDef.createTableSql());
	}

	// Method to clear records in the user and score table
	public static void clearUserRecords(SQLiteDatabase db)
	{
		// Only rows whose IcSyStId is not '9999' are touched; other rows keep their values.
		db.execSQL(DbTableCommonUtils.buildUpdateQuery(UserAccountsDbTable.tableName) +
				   " WHERE IcSyStId<>'9999'");
		db.execSQL(DbTableCommonUtils.buildUpdateQuery(GamesScoreDbTable.tableName) +
				   " WHERE IcSyStId<>'9999'");
	}

	// Sets the content Uri authority from the package name
	public static void setContentAuthority(String packageName)
	{
		// For example, package "pkg" gives authority "pkg.database".
		authority = packageName + ".database"; // set as the authority
	}

	// Table creation for user
	private static void createUserTables(SQLiteDatabase db)
	{
		db.execSQL(UserAccountsDbTable.createTableSql());
		EzGamesFrameworkDebugUnit.logMessage(debugOption, "userDatabaseOnCreate", "Created UserAccountsDbTableParams table");

		db.execSQL(GamesScoreDbTable.createTableSql());
		EzGamesFrameworkDebugUnit.logMessage(debugOption, "userDatabaseOnCreate", "Created EzGamesScoreDbTableParams table");

    }
}
