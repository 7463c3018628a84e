// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteException: carries the message of the android.database.sqlite error.
package net.sqlcipher.database;

public class SQLiteException extends RuntimeException {

    public SQLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
