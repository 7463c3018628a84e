// Stand-in for SQLCipher's net.sqlcipher.database.SQLiteDatabase (native, does not run on the JVM): hands each call on to android.database.sqlite.SQLiteDatabase.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.database.CursorWrapper;

/**
 * The called operations of an unencrypted android database; its errors come out as this
 * package's SQLiteException with the same message.
 */
public class SQLiteDatabase {

    private final android.database.sqlite.SQLiteDatabase db;

    public SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        try {
            db.execSQL(sql);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        try {
            // SQLCipher's insert logs an SQL error and returns -1; this stub throws
            // SQLiteException instead.
            return db.insertOrThrow(table, nullColumnHack, values);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        try {
            // As with insert, the library returns -1 on an error where this stub throws.
            return db.replaceOrThrow(table, nullColumnHack, values);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        try {
            return db.delete(table, whereClause, whereArgs);
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        try {
            return new ResultCursor(db.rawQuery(sql, selectionArgs));
        } catch (android.database.sqlite.SQLiteException e) {
            throw new SQLiteException(e.getMessage(), e);
        }
    }

    private static class ResultCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        ResultCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }
}
