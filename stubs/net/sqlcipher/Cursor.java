// Stand-in for SQLCipher's Android class net.sqlcipher.Cursor: SQLCipher's native library is built
// for Android devices and does not load here, so this is android.database.Cursor under SQLCipher's
// name (rows come from android.database.sqlite).
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
