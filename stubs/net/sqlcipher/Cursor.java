// Stand-in for SQLCipher's net.sqlcipher.Cursor (its native library does not run on the JVM): a plain android Cursor.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
