/*
 * Wraps execute, insert, replace, delete and raw-query calls on an SQLCipher database in a bounded
 * retry loop. Errors are caught, printed and logged instead of thrown, so callers see a failure
 * only through the return value: -1 for insert, replace and delete, the wrapped result of a null
 * cursor for queries, and nothing at all for execSQL. isLockedException decides from the message
 * text whether a failure earns another attempt.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

// Each operation is tried up to three times; only failures caused by a database lock are retried.
public class DatabaseRetryUtil {

    /**
     * Counts as a lock failure when the message contains "lock", case-sensitively; a null or empty
     * message counts as not locked.
     */
    public static final boolean isLockedException(SQLiteException exception) {
        String message = exception.getMessage();
        if (TextUtils.isEmpty(message) || !message.contains("lock")) {
            return false;
        }
        return true;
    }

    public static void execSqlWithRetry(SQLiteDatabase database, String sql) {
        boolean succeeded;
        boolean locked;
        int i = 0;
        // Only a lock failure reaches i++; a success or any other failure breaks out. Three lock
        // failures in a row end the loop silently, with no exception for the caller.
        while (i < 3) {
            try {
                database.execSQL(sql);
                succeeded = true;
                locked = false;
            } catch (SQLiteException e) {
                e.printStackTrace();
                LogUtil.error("db", "exec sql exception: " + e);
                locked = isLockedException(e);
                succeeded = false;
            } catch (Exception e) {
                e.printStackTrace();
                locked = false;
                succeeded = false;
            }
            if (locked) {
                LogUtil.warn("db", "locked");
            }
            if (succeeded || !locked) {
                break;
            }
            i++;
        }
    }

    public static long insertWithRetry(SQLiteDatabase database, String table, String nullColumnHack, ContentValues contentValues) {
        // Stays -1 when every attempt throws, because a failed insert never assigns it.
        long rowId = -1;
        boolean locked;
        boolean succeeded;
        int i = 0;
        while (i < 3) {
            try {
                rowId = database.insert(table, nullColumnHack, contentValues);
                succeeded = true;
                locked = false;
            } catch (SQLiteException e) {
                e.printStackTrace();
                LogUtil.error("db", "exec sql exception: " + e);
                locked = isLockedException(e);
                succeeded = false;
            } catch (Exception e) {
                e.printStackTrace();
                locked = false;
                succeeded = false;
            }
            if (locked) {
                LogUtil.warn("db", "locked");
            }
            if (succeeded || !locked) {
                break;
            }
            i++;
        }
        return rowId;
    }

    /**
     * Same loop as insertWithRetry, but uses replace, so an existing row that conflicts is
     * replaced.
     */
    public static long replaceWithRetry(SQLiteDatabase database, String table, String nullColumnHack, ContentValues contentValues) {
        long rowId = -1;
        boolean locked;
        boolean succeeded;
        int i = 0;
        while (i < 3) {
            try {
                rowId = database.replace(table, nullColumnHack, contentValues);
                succeeded = true;
                locked = false;
            } catch (SQLiteException e) {
                e.printStackTrace();
                LogUtil.error("db", "exec sql exception: " + e);
                locked = isLockedException(e);
                succeeded = false;
            } catch (Exception e) {
                e.printStackTrace();
                locked = false;
                succeeded = false;
            }
            if (locked) {
                LogUtil.warn("db", "locked");
            }
            if (succeeded || !locked) {
                break;
            }
            i++;
        }
        return rowId;
    }

    /**
     * Returns the number of deleted rows, or -1 on failure.
     */
    public static int deleteWithRetry(SQLiteDatabase database, String table, String whereClause) {
        int i = 0;
        while (i < 3) {
            // Reset on each pass, so a lock seen on an earlier attempt cannot force a retry after
            // a different failure.
            boolean locked = false;
            try {
                // A successful delete returns its count straight out of the loop. The null
                // argument array means the where clause gets no bound arguments.
                return database.delete(table, whereClause, null);
            } catch (SQLiteException e) {
                e.printStackTrace();
                LogUtil.error("db", "exec delete exception: " + e);
                locked = isLockedException(e);
            } catch (Throwable e) {
                e.printStackTrace();
                LogUtil.error("db", "exec delete exception: " + e);
            }
            if (locked) {
                LogUtil.warn("db", "locked");
            }
            // Any non-lock failure returns -1 at once. After three lock failures the loop falls
            // through to the final -1.
            if (!locked) {
                return -1;
            }
            i++;
        }
        return -1;
    }

    public static final Cursor queryWithRetry(SQLiteDatabase database, String sql) {
        Cursor cursor = null;
        boolean locked;
        int i = 0;
        while (i < 3) {
            try {
                cursor = database.rawQuery(sql, null);
                locked = false;
            } catch (SQLiteException e) {
                e.printStackTrace();
                LogUtil.error("db", "exec sql exception: " + e);
                locked = isLockedException(e);
            } catch (Exception e) {
                e.printStackTrace();
                locked = false;
            }
            if (locked) {
                LogUtil.warn("db", "locked");
            }
            // Stops once a cursor exists or the failure was not a lock. After three lock failures
            // the cursor is still null when it is wrapped.
            if (cursor != null || !locked) {
                break;
            }
            i++;
        }
        return CursorUtil.wrap(cursor);
    }
}
