/*
 * Opens an encrypted SQLCipher database for the games user on top of UserDatabase, whose inherited
 * context, key, database and logging flag it uses. The constructor must set the content authority
 * before opening the database through GamesSqliteOpenHelper. User actions are then written as rows
 * of UserActionLogsDbTable through Uris from getContentUri. Projections come from the table map in
 * GamesDatabaseUtils, looked up by the Uri's last segment.
 */
package com.taldetia.ezgamesframework.gamedb;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants;
import com.taldetia.ezappmw.database.dbutils.UserDatabase;
import com.taldetia.ezgamesframework.database.dbTables.EzGamerActionDefinitions;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;

import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;

public class GamesDatabaseHelper extends UserDatabase
{
	// Open helper
	protected GamesSqliteOpenHelper dbOpenHelper;
	
	// Standard code of the current user
	protected String  userStdCode = null;
	
	// Define debug-option 	
	private static final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption = EzGamesFrameworkDebugUnit.eDebugOptionInClass.DatabaseHelperForGames;
	
	// Constructor
	public GamesDatabaseHelper(Context context, String strPackageName, String databaseName)
	{
		// Base-class constructor - call for User Database 	
		super(context, eTutorCommonConstants.eTutorDataType.ezPrism);
			
		final String METHOD_NAME = "DatabaseHelperForGames";
		// Any failure is logged and passed on, so no helper is handed back without an open
		// database.
		try {
			// Set content authority from package name
			GamesDatabaseUtils.setContentAuthority(strPackageName);
			
			// The authority is a static in GamesDatabaseUtils, so the package given to the most
			// recently built helper sets the Uris of every instance.
			EzGamesFrameworkDebugUnit.logMessage(debugOption, METHOD_NAME, "OpenDbHelper started");

			// The file name is databaseName plus the user type's extension, and the type makes
			// onCreate build the user tables.
			dbOpenHelper = new GamesSqliteOpenHelper(appContext 
													, databaseName 
													, EzPrismDbTableConstants.eDatabaseType.user);
			// On first open or a version change, this call runs the open helper's onCreate or
			// onUpgrade before returning.
			database = dbOpenHelper.getWritableDatabase(encryptionKey);			
			
			EzGamesFrameworkDebugUnit.logMessage(debugOption, "openUserDatabase", "forceCreate user db completed");	            	                
		}
		catch(Exception excep) {
			EzGamesFrameworkDebugUnit.logException(debugOption, METHOD_NAME, excep.getMessage(), excep);
			throw excep;
		}			
	}
	
	// Method to close database
	public synchronized void closeDatabase()
	{
		// Each field is nulled after closing, so a second call skips that step.
		if (null != database) {
			database.close();    
			database = null;
		}
		
		if (null != dbOpenHelper) {
			dbOpenHelper.close();
			dbOpenHelper = null;
		}
		
		SQLiteDatabase.releaseMemory();
	}
	
	/** Method/Accessor to log */
	public synchronized void logUserAction(String strDateTime, String strUserActionType, String strUserActionState, String strUserActionInfo)
	{
		// Check for flag
		if ( logEnabled ) {
			// Nothing is written while the inherited logEnabled flag is false.
			ContentValues values = new ContentValues();

			// The keys are the same column titles that UserActionLogTableDef uses to create the
			// table, so each value lands in its column.
			values.put(EzGamerActionDefinitions.eUserActionLogItems.DATE_TIME.getTitle()    , strDateTime);
			values.put(EzGamerActionDefinitions.eUserActionLogItems.USR_ACT_TYPE.getTitle() , strUserActionType);
			values.put(EzGamerActionDefinitions.eUserActionLogItems.USR_ACT_STATE.getTitle(), strUserActionState);
			values.put(EzGamerActionDefinitions.eUserActionLogItems.USR_ACT_INFO.getTitle() , strUserActionInfo);
			addEntryToDbTable( getContentUri("UserActionLogsDbTable") , values , "Added user action record to ", false);
		}
	}
	
	// Method to set the standard code of the current user
	public void setUserStdCode(String userStdCode)
	{
		this.userStdCode = userStdCode;
	}
	
	@Override
	public synchronized HashMap<String, String> getProjectionMap(Uri uri)
	{
		return GamesDatabaseUtils.getTableColumns(uri);
	}


	@Override
	public synchronized Uri getContentUri(String name)
	{
		return GamesDatabaseUtils.buildContentUri(name);
	}
}
