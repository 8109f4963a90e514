// Stand-in for SQLCipher's Android class net.sqlcipher.database.SQLiteDatabase: SQLCipher's native
// library is built for Android devices and does not load here, so this hands on to
// android.database.sqlite.SQLiteDatabase. Keys are accepted and ignored (the files are plain
// SQLite): "ATTACH DATABASE ? AS x KEY ?" attaches without the key. rawExecSQL runs
// "SELECT sqlcipher_export('target'[, 'source'])" by copying the schema and rows of the source
// database (default main) into the attached target, as SQLCipher does.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLiteDatabase {

  private static final Pattern ATTACH_KEY =
      Pattern.compile("(?is)^\\s*(ATTACH\\s+DATABASE\\s+\\?\\s+AS\\s+\\S+)\\s+KEY\\s+\\?\\s*$");
  private static final Pattern EXPORT =
      Pattern.compile("(?is)^\\s*SELECT\\s+sqlcipher_export\\(\\s*'([^']+)'\\s*(?:,\\s*'([^']+)'\\s*)?\\)\\s*;?\\s*$");
  private static final String CREATE_PREFIX =
      "(?is)^(\\s*CREATE\\s+(?:UNIQUE\\s+)?(?:TABLE|INDEX|VIEW|TRIGGER)\\s+(?:IF\\s+NOT\\s+EXISTS\\s+)?)";

  private final android.database.sqlite.SQLiteDatabase db;

  SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
    this.db = db;
  }

  android.database.sqlite.SQLiteDatabase getPlainDatabase() {
    return db;
  }

  static net.sqlcipher.Cursor wrap(android.database.Cursor cursor) {
    return (cursor == null) ? null : new PlainCursor(cursor);
  }

  private static class PlainCursor extends CursorWrapper implements net.sqlcipher.Cursor {
    PlainCursor(android.database.Cursor cursor) {
      super(cursor);
    }
  }

  /**
   * SQLCipher's loadLibs loads its native libraries and must run before any database is opened;
   * this stub loads nothing and does not use the context.
   */
  public static void loadLibs(Context context) {
    // Nothing to load: android.database.sqlite does the work.
  }

  public static int releaseMemory() {
    return android.database.sqlite.SQLiteDatabase.releaseMemory();
  }

  public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
    return wrap(db.rawQuery(sql, selectionArgs));
  }

  public long insert(String table, String nullColumnHack, ContentValues values) {
    return db.insert(table, nullColumnHack, values);
  }

  public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
    return db.update(table, values, whereClause, whereArgs);
  }

  public int delete(String table, String whereClause, String[] whereArgs) {
    return db.delete(table, whereClause, whereArgs);
  }

  public void execSQL(String sql) {
    db.execSQL(sql);
  }

  public void execSQL(String sql, Object[] bindArgs) {
    Matcher attach = ATTACH_KEY.matcher(sql);
    if (attach.matches()) {
      // The key is the last bound value; plain SQLite takes no key.
      db.execSQL(attach.group(1), Arrays.copyOf(bindArgs, bindArgs.length - 1));
    } else {
      db.execSQL(sql, bindArgs);
    }
  }

  public void rawExecSQL(String sql) {
    Matcher export = EXPORT.matcher(sql);
    if (export.matches()) {
      exportDatabase(export.group(1), (export.group(2) == null) ? "main" : export.group(2));
    } else {
      db.execSQL(sql);
    }
  }

  // Copies every table (with its rows), index, view and trigger of source into target.
  private void exportDatabase(String target, String source) {
    ArrayList<String[]> objects = new ArrayList<>();
    android.database.Cursor c = db.rawQuery("SELECT type, name, sql FROM \"" + source + "\".sqlite_master"
        + " WHERE sql IS NOT NULL AND name NOT LIKE 'sqlite_%' ORDER BY (type = 'table') DESC, rowid", null);
    try {
      while (c.moveToNext()) {
        objects.add(new String[] {c.getString(0), c.getString(1), c.getString(2)});
      }
    } finally {
      c.close();
    }
    db.beginTransaction();
    try {
      for (String[] object : objects) {
        db.execSQL(object[2].replaceFirst(CREATE_PREFIX, "$1\"" + target + "\"."));
        if (object[0].equals("table")) {
          db.execSQL("INSERT INTO \"" + target + "\".\"" + object[1] + "\" SELECT * FROM \""
              + source + "\".\"" + object[1] + "\"");
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  public void setVersion(int version) {
    db.setVersion(version);
  }

  public boolean isReadOnly() {
    return db.isReadOnly();
  }

  public void close() {
    db.close();
  }
}
