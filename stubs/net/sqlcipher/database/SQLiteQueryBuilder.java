// Stand-in for SQLCipher's Android class net.sqlcipher.database.SQLiteQueryBuilder: SQLCipher's
// native library does not load here, so queries are built by android.database.sqlite's builder and
// run on the database the stand-in SQLiteDatabase wraps.
package net.sqlcipher.database;

import net.sqlcipher.Cursor;

public class SQLiteQueryBuilder extends android.database.sqlite.SQLiteQueryBuilder {

  public Cursor query(SQLiteDatabase db, String[] projectionIn, String selection,
      String[] selectionArgs, String groupBy, String having, String sortOrder, String limit) {
    return SQLiteDatabase.wrap(super.query(db.getPlainDatabase(), projectionIn, selection,
        selectionArgs, groupBy, having, sortOrder, limit));
  }
}
