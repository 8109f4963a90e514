package com.taldetia.ezappmw.database.dbutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.crypto.CryptoManager;

import com.taldetia.eTutor.common.utils.CommonFileUtils;
import com.taldetia.eTutor.common.utils.eTutorCommonConstants.eTutorDataType;
import com.taldetia.ezappmw.util.EzAppMwDebugUnit;

import java.util.ArrayList;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

import org.apache.commons.io.FilenameUtils;

/**
 * Base for SQLCipher table helpers. For every Uri passed in, the table name is its last path
 * segment.
 */
public class DatabaseHelperBase  {

  //============================================================================================
  // Debug Options
  //============================================================================================
  private static final EzAppMwDebugUnit.eDebugOptionInClass debugOption =
      EzAppMwDebugUnit.eDebugOptionInClass.DatabaseHelperBase;

  //============================================================================================
  // Database handle
  //============================================================================================
  protected SQLiteDatabase database;

  //============================================================================================
  // Fields set internally
  //============================================================================================
  // The context
  protected Context context;
  // SqlCipher key - initialized by the constructor
  protected String encryptionKey = null;
  
  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::DatabaseHelperBase()
   *
   * ==========================================================================================
   */
  public DatabaseHelperBase(Context context, eTutorDataType databaseType) {
	// Failures are only logged, so a helper can exist with a null encryptionKey.
	try {
	  // Save context
	  this.context = context;

	  // CRITICAL: Initialize decryption module
	  SQLiteDatabase.loadLibs(context);
	  
	  // Setup decryption key
	  encryptionKey = CryptoManager.getDatabaseKey(databaseType);
	  
	} catch (Exception e) {
	  // If loadLibs or getDatabaseKey throws, encryptionKey keeps its null value.
	  EzAppMwDebugUnit.logException(debugOption, "DatabaseHelperBase", e.getMessage(), e);
	}
  }

  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::listTables()
   *
   * Lists all table names.
   * ==========================================================================================
   */
  public static synchronized ArrayList<String> listTables(SQLiteDatabase database, String schema) {
	// Returning value
	final ArrayList<String> tableList = new ArrayList<String>();

	// A null schema reads main's sqlite_master, while "aux" would read aux.sqlite_master.
	// type='table' leaves out views, indexes and triggers.
	String selectQuery = "SELECT name FROM " + (schema == null ? "" : schema + ".") +
			"sqlite_master WHERE type='table'";

	// This method is static synchronized, so it locks the class, not the per-instance lock used by
	// the instance methods below.
	Cursor c = database.rawQuery(selectQuery, null);

	// Each table
	while(c.moveToNext()) {
	  // Get name
	  int index = c.getColumnIndex("name");
	  String name = c.getString(index);

	  // Add to the list of tables
	  tableList.add(name);
	}

	// Close the cursor
	c.close();

	return tableList;
  }
  
  //============================================================================================
  // Methods below are used by other classes derived from this class
  //============================================================================================
  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::addEntry()
   *
   * ==========================================================================================
   */
  protected synchronized long addEntry(Uri contentUri, ContentValues values, String str) {
	// Add row
	return addEntryToDbTable(contentUri, values, str, true);
  }
  
  /**
   * ==========================================================================================
   * Method:	  DatabaseHelperBase::addEntryToDbTable()
   *
   * Table should already exist in the database. Otherwise add table failed.
   * ==========================================================================================
   */
  protected synchronized long addEntryToDbTable(Uri uri, ContentValues values,
      String strStartMsg, boolean logValues) {

    // insertRow returns -1 rather than throwing. The check below turns that into an exception for
    // callers of addEntry.
    long addReturnVal = insertRow(uri, values);

    if (addReturnVal < 0) {
      throw new IllegalArgumentException("Database Error: Adding entry to " +
          uri + " with values " + values.valueSet() + "failed");
    }

    // Log the addition
    String str = strStartMsg;

    // With logValues false, the log line has only the start message and the Uri, not the
    // values.
    if (logValues) {
      str = str + " " + values.valueSet();
    }

    str += " to " + uri;
    EzAppMwDebugUnit.logMessage(debugOption, "addEntryToDbTable", str);

    // return value
    return addReturnVal;
  }

  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::insertRow()
   *
   * Simple convenient and generalized insert function -
   *
   * - Table should already exist
   * - Does not throw; on failure simply returns -1
   * ==========================================================================================
   */
  protected synchronized long insertRow(Uri contentUri, ContentValues values) {
	// Initialize return value
	long addReturnVal = -1;

	// The caller's ContentValues is copied, and the copy is what gets handed to insert.
	try {
	  // The table name is the last segment of the Uri
	  ContentValues xValues = new ContentValues(values);

	  //---------------
	  // Insert row - returns -1 on failure
	  //---------------
	  addReturnVal = database.insert(contentUri.getLastPathSegment(), null, xValues);
	} catch (Exception e) {
	  // Exceptions are logged and addReturnVal stays -1, so callers see the same result as a
	  // failed insert.
	  EzAppMwDebugUnit.logException(debugOption, "dbInsert", e.getMessage(), e);
	}
	
	// Return final value
	return addReturnVal;
  }

  /**
   * ==========================================================================================
   * Method:     DatabaseHelperBase::query()
   *
   * ==========================================================================================
   */
  protected synchronized net.sqlcipher.Cursor query(Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
	// Call the actual implementation
    return queryWithOrder(uri, projection, selection, selectionArgs, sortOrder, null);
  }
  
  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::queryWithOrder()
   *
   * ==========================================================================================
   */
  protected synchronized net.sqlcipher.Cursor queryWithOrder(Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder,
      String limit) {

    // Queries through query() and queryWithOrder() are never DISTINCT.
    boolean isDistinct = false;

    // Call the actual implementation
    return buildQuery(isDistinct, uri, projection, selection, selectionArgs, null,
        sortOrder, limit);
  }
  
  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::buildQuery()
   *
   * ==========================================================================================
   */
  protected synchronized net.sqlcipher.Cursor buildQuery(boolean distinct, Uri uri, String[] projection,
      String selection, String[] selectionArgs, String groupBy, String orderBy,
      String limit) {

    // Get projection map
    HashMap<String, String> projectionMap = getProjectionMap(uri);

    // Get table name
    String tableName = uri.getLastPathSegment();

    // Set table
    SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
    qb.setTables(tableName);

    // Set the projection map
    qb.setProjectionMap(projectionMap);

    // Set distinct
    qb.setDistinct(distinct);

    // Query
    return qb.query(database, projection, selection, selectionArgs, groupBy, null, orderBy,
        limit);
  }


  
  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase::updateRow()
   *
   * ==========================================================================================
   */
  protected synchronized int updateRow(Uri uri, ContentValues values,
      String selection, String[] selectionArgs) {

    // Initialize row counter
    int rowCount = 0;

    // rowCount is the number of rows changed. It is 0 both when nothing matched and when an
    // exception is caught.
    try {
      // Update
      rowCount = database.update(uri.getLastPathSegment(), values, selection, selectionArgs);


      // No matching row is logged as a failure but not thrown, so callers must check the returned
      // count.
      if (rowCount <= 0) {
        EzAppMwDebugUnit.logMessage(debugOption, "dbUpdate", uri.getLastPathSegment() +
            ": Failed to insert / update row with values " + values.valueSet());
      }
    } catch (Exception e) {
      // Exception
      EzAppMwDebugUnit.logException(debugOption, "dbUpdate", e.getMessage(), e);
    }

    return rowCount;
  }

  /**
   * ==========================================================================================
   * Method:	  DatabaseHelperBase::getContentUri()
   *
   * ==========================================================================================
   */
  public Uri getContentUri(String dbTable) {
	throw null;
  }

  /**
   * ==========================================================================================
   * Method:	  DatabaseHelperBase::getProjectionMap()
   *
   * ==========================================================================================
   */
  public HashMap<String, String> getProjectionMap(Uri uri) {
	throw null;
  }

  /**
   * ==========================================================================================
   * Method:	  DatabaseHelperBase::exportToFile()
   *
   * ==========================================================================================
   */
  public void exportToFile(String filePath) {
	// Copies the open database into filePath. The steps are attach, sqlcipher_export, then detach,
	// and detach must come after the export. Exceptions from the SQL calls reach the caller.
	EzAppMwDebugUnit.logMessage(debugOption, "exportDatabase", "started", true);

	//==========================
	// Prepare
	//==========================
	// Quoted in ATTACH and DETACH, so a file name such as "backup.db" is a valid alias
	String alias = FilenameUtils.getName(filePath);

	//========================================
	// Create path if it does not exist yet.
	// This is where the data will be saved.
	//========================================
	CommonFileUtils.createPath(filePath);

	//===========================================
	// Execute SQL statements for copying, etc
    //-----------------------------------------
	// Attach New Database
    //-----------------------------------------
	//===========================================
	// update the target db file
	String attachTarget = "ATTACH DATABASE " + "?" + " AS \"" + alias + "\" KEY " +  "?" + " ";
	// The alias is the file name part of filePath, so /data/x/backup gives alias "backup".
	database.execSQL(attachTarget,  new String[] {filePath, ""} );

	// Detach plain text
	String detachTarget = "DETACH DATABASE \"" + alias + "\"";
	// The target is detached even when the export throws.
	try {
	  // Copy objects
	  database.rawExecSQL("SELECT sqlcipher_export('" + alias + "')");
	} finally {
	  database.execSQL(detachTarget);
	}

	//=========================
	// Debug at the end
	//=========================
	EzAppMwDebugUnit.logMessage(debugOption, "exportDatabase", "completed", true);
  }

  /**
   * ==========================================================================================
   * Method:      DatabaseHelperBase.countRows()
   *
   * ==========================================================================================
   */
  protected synchronized int countRows(String table, String where) {
	// Cursor
	Cursor cursor = null;
	
	// Initialize count
	int count = 0;

	// Any error, including a bad table name or where clause, is logged and the method returns 0.
	try {
	  // Query
	  String sqlQuery = "SELECT COUNT(*) FROM " + table;

	  // Append where if present
	  if (where != null) {
		// A null or empty where counts every row in the table.
		if (!where.isEmpty()) {
		  sqlQuery += " WHERE " + where;
		}
	  }

	  // Query
	  cursor = database.rawQuery(sqlQuery, null);

	  // COUNT(*) always returns exactly one row, so column 0 of the first row holds the count.
	  cursor.moveToFirst();
	  count = cursor.getInt(0);
	} catch (Exception e) {
	  EzAppMwDebugUnit.logException(debugOption, "getRowsCount", e.getMessage(), e);
	} finally {
	  // Close
	  if (cursor != null) {
	    cursor.close();
	  }
    }

	return count;
  }

  /**
   * ==========================================================================================
   * Method:	  DatabaseHelperBase::importFromFile()
   *
   * ==========================================================================================
   */
  public void importFromFile(String filePath, int appVersion) {
	// Copies filePath into the open database. sqlcipher_export('main', alias) writes from the
	// attached file into main, the reverse of exportToFile.
	EzAppMwDebugUnit.logMessage(debugOption, "importDatabase", "started", true);
	
    //==========================
    // Prepare
    //==========================
    String alias = FilenameUtils.getName(filePath);

    //===========================================
    // Execute SQL statements for copying, etc
    //-----------------------------------------
    // Attach New Database
    //-----------------------------------------
    //===========================================
    // update the target db file
    String attachTarget = "ATTACH DATABASE " + "?" + " AS \"" + alias + "\" KEY " +  "?" + " ";
    // Exceptions from these SQL calls reach the caller. If the export fails, the file is still
    // detached.
    database.execSQL(attachTarget,  new String[] {filePath, ""} );

    // Detach plain text
    String detachTarget = "DETACH DATABASE \"" + alias + "\"";
    try {
      database.rawExecSQL("SELECT sqlcipher_export('main','" + alias + "')");
    } finally {
      database.execSQL(detachTarget);
    }

    // Update the version
    if (appVersion != 0) {
      // An appVersion of 0 keeps the database's current user version.
      database.setVersion(appVersion);
    }

    //=========================
    // Debug at the end
    //=========================
    EzAppMwDebugUnit.logMessage(debugOption, "importDatabase", "completed", true);
  }


  /**
   * ==========================================================================================
   * Method:	  DatabaseHelperBase::copyDatabase()
   *
   * ==========================================================================================
   */
  public void copyDatabase(String sourcePath, String targetPath, boolean sourceEncrypted,
						   eTutorDataType targetDataType) {
	// With a null targetDataType, the key from the constructor is used. Otherwise the key is
	// derived from the given type.
	String targetPassword;

	//==========================
	// Prepare
	//==========================
	if (targetDataType == null) {
	  // Save with the master password
	  targetPassword = encryptionKey;
	} else {
	  // Optional: supporting more databass types in context
	  targetPassword = CryptoManager.getDatabaseKey(targetDataType);
	}
	
	String sourceAlias;
	// Both files are attached to this open database, and the data is copied from source to target
	// inside it.
	EzAppMwDebugUnit.logMessage(debugOption, "importExportDatabase", "started");

	//==========================
	// Prepare
	//==========================
	// source
	sourceAlias = FilenameUtils.getName(sourcePath);
	// Source and target aliases are both file names, so two paths with the same file name would
	// get the same alias.
	String targetAlias = FilenameUtils.getName(targetPath);

	//========================================
	// Create path if it does not exist yet.
	// This is where the data will be saved.
	//========================================
	CommonFileUtils.createPath(targetPath);

	//===========================================
	// Execute SQL statements for copying, etc
    //-----------------------------------------
	// Attach New Database
    //-----------------------------------------
    //===========================================
	// update the target db file
	String attachSource = "ATTACH DATABASE " + "?" + " AS \"" + sourceAlias + "\" KEY " +
			"?" + " ";
	// Exactly one of the two attaches gets targetPassword. It goes to the source when
	// sourceEncrypted is false and to the target when it is true.
	database.execSQL(attachSource,  new String[] {sourcePath, (sourceEncrypted ? "" : targetPassword)} );

	// update the target db file
	String attachTarget = "ATTACH DATABASE " + "?" + " AS \"" + targetAlias + "\" KEY " +
			"?" + " ";
	database.execSQL(attachTarget,  new String[] {targetPath, (!sourceEncrypted ? "" : targetPassword)} );

	// Detach source
	String detachSource = "DETACH DATABASE \"" + sourceAlias + "\"";
    // Detach target
    String detachTarget = "DETACH DATABASE \"" + targetAlias + "\"";
	// Both detaches run even when the export throws.
	try {
	  // Copies the source alias's schema and data into the target alias. Both must already be
	  // attached, so this has to come after both ATTACH statements.
	  database.rawExecSQL("SELECT sqlcipher_export('" + targetAlias +  "','" + sourceAlias + "')");
	} finally {
	  database.execSQL(detachSource);
	  database.execSQL(detachTarget);
	}

	//=========================
	// Debug at the end
	//=========================
	EzAppMwDebugUnit.logMessage(debugOption, "importExportDatabase", "completed");
  }
//============================================================================================
}
