// Stand-in for SQLCipher's Android class net.sqlcipher.database.SQLiteOpenHelper: SQLCipher's
// native library does not load here, so this hands on to android.database.sqlite.SQLiteOpenHelper.
// The key is accepted and ignored (the files are plain SQLite). As SQLCipher's helper does, the
// folder of the database file is made before the file is opened.
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import java.io.File;

public abstract class SQLiteOpenHelper {

  private final Context context;
  private final String name;
  private final android.database.sqlite.SQLiteOpenHelper helper;
  private SQLiteDatabase wrapped;

  public SQLiteOpenHelper(Context context, String name, CursorFactory factory, int version) {
    this.context = context;
    this.name = name;
    helper = new android.database.sqlite.SQLiteOpenHelper(context, name, factory, version) {
      @Override
      public void onCreate(android.database.sqlite.SQLiteDatabase db) {
        SQLiteOpenHelper.this.onCreate(wrap(db));
      }

      @Override
      public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
      }

      @Override
      public void onOpen(android.database.sqlite.SQLiteDatabase db) {
        SQLiteOpenHelper.this.onOpen(wrap(db));
      }
    };
  }

  private SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
    if (wrapped == null || wrapped.getPlainDatabase() != db) {
      wrapped = new SQLiteDatabase(db);
    }
    return wrapped;
  }

  public synchronized SQLiteDatabase getWritableDatabase(String password) {
    File parent = context.getDatabasePath(name).getParentFile();
    if (parent != null && !parent.isDirectory()) {
      parent.mkdirs();
    }
    return wrap(helper.getWritableDatabase());
  }

  public synchronized void close() {
    helper.close();
  }

  public abstract void onCreate(SQLiteDatabase db);

  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

  public void onOpen(SQLiteDatabase db) {
  }
}
