/*
 * Opens a SQLCipher file named from a base name plus the database type's extension, at schema
 * version 5. For the user type it builds the user-level tables on first creation and upgrades
 * older versions step by step; for other types onCreate and onUpgrade do nothing. onOpen turns on
 * foreign keys for writable connections. attachDatabase and detachDatabase add or remove a
 * separate encrypted content file under the content alias.
 */
package com.taldetia.ezgamesframework.gamedb;

import android.content.Context;

import com.taldetia.eTutor.common.database.dbutils.EzPrismDbTableConstants;
import com.taldetia.ezappmw.database.dbutils.DatabaseHelperBase;
import com.taldetia.ezgamesframework.utils.EzGamesFrameworkDebugUnit;

import java.io.File;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class GamesSqliteOpenHelper extends SQLiteOpenHelper
{
	/**
	 * Kept so attachDatabase can resolve the content file inside the app's database directory.
	 */
	private Context context;
	/**
	 * Decides whether onCreate and onUpgrade do any work; only the user type is handled.
	 */
	private EzPrismDbTableConstants.eDatabaseType databaseType;
	public static final EzGamesFrameworkDebugUnit.eDebugOptionInClass debugOption = EzGamesFrameworkDebugUnit.eDebugOptionInClass.DatabaseOpenHelper;
	
	public GamesSqliteOpenHelper(Context context,
			String databaseName,
			EzPrismDbTableConstants.eDatabaseType databaseType)
	{
		// Raising the version number makes onUpgrade run with the version stored in the file.
		super(context,
				databaseName + databaseType.getDbNameExt(),
				null,
				5);
		this.context = context;
		this.databaseType = databaseType;

	}

	public boolean attachDatabase(SQLiteDatabase db,
							   String contentDbPrefix,
							   String key)
	{
		boolean attached = false;
		// The content file name is contentDbPrefix plus the content extension, resolved in the app's
		// database directory.
		String databaseName = contentDbPrefix + EzPrismDbTableConstants.eDatabaseType.content.getDbNameExt();
		EzGamesFrameworkDebugUnit.logMessage(debugOption, "attachDatabase", "Attaching " + databaseName);
		File dbFile = context.getDatabasePath(databaseName);

		// If the file is missing, nothing is attached and false is returned without an exception.
		if (dbFile.isFile())
		{
			// Clears the content alias first so that attaching again does not fail because the
			// alias is in use; if nothing is attached, the error is caught inside detachDatabase.
			detachDatabase(db, true); //Detach content database if already attached
			// The path and key are bound as parameters, but the alias is an identifier and has to
			// be concatenated.
			db.execSQL("ATTACH DATABASE ? AS " + EzPrismDbTableConstants.eDatabaseType.content.getDbAttachName() + " KEY ? ",
					new String[]
							{ dbFile.getPath()
							, key
                            });
			attached = true;
		}
		EzGamesFrameworkDebugUnit.logMessage(debugOption, "attachDatabase", "Completed attaching " + databaseName);
		return attached;
	}
	
	public void detachDatabase(SQLiteDatabase db, boolean content)
	{
		try
		{
			String dbName = content ? " Content " : " User ";
			String logMsg = "detaching" + dbName + "database";
			EzGamesFrameworkDebugUnit.logMessage(debugOption, "detachDatabase", logMsg);
			// The content flag picks the content alias; otherwise the user alias is detached.
			db.execSQL("DETACH DATABASE " + ((content) ? EzPrismDbTableConstants.eDatabaseType.content.getDbAttachName() :
										  EzPrismDbTableConstants.eDatabaseType.user.getDbAttachName()));
			EzGamesFrameworkDebugUnit.logMessage(debugOption, "detachDatabase", "Completed " + logMsg);
		}
		catch (Exception e)
		{
			String msg = e.getMessage();
			// The error is only logged, so callers can detach an alias that is not attached.
			EzGamesFrameworkDebugUnit.logMessage(debugOption, "detachDatabase", msg);
		}
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		try
		{
			if (databaseType.equals(EzPrismDbTableConstants.eDatabaseType.user))
			{
				GamesDatabaseUtils.createUserDatabase(db);
				// The table list is only used for the log line below.
				ArrayList<String> tables = DatabaseHelperBase.listTables(db,null);
				String logMsg = databaseType.name() + " Database created with tables ::::" + (tables).toString();
				EzGamesFrameworkDebugUnit.logMessage(debugOption, "onCreate", logMsg);

			}
		}
		catch (Exception excep) {
			EzGamesFrameworkDebugUnit.logException(debugOption, "onCreate", excep.getMessage(), excep);
			// Passed on, so the creation is rolled back and not stamped with the version
			throw excep;
		}
	}
	
	@Override
	public void onOpen(SQLiteDatabase db)
	{
		super.onOpen(db);
		
		// Foreign-key enforcement is a per-connection setting in SQLite, so it is set again on
		// every open.
		if (!db.isReadOnly())
		{
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");
		}		
	}

	@Override
	public void onUpgrade(
			SQLiteDatabase db, int old_version, int new_version)
	{
		// Upgrade steps run cumulatively from the old version onwards
		if (databaseType.equals(EzPrismDbTableConstants.eDatabaseType.user) && (old_version <= 4))
		{
			// Traces: old 1 adds score columns, creates accounts, recreates tables, then clears
			// records; old 3 recreates and clears; old 4 only clears.
			if (old_version <= 3)
			{
				if (old_version <= 2)
				{
					if (old_version == 1)
					{
						GamesDatabaseUtils.addScoreColumns(db);
					}
					GamesDatabaseUtils.createUserAccountsTable(db);
				}
				GamesDatabaseUtils.recreateTables(db);
			}
			GamesDatabaseUtils.clearUserRecords(db);
		}
	}
}
