package unnamed;

import net.sqlcipher.Cursor;

/**
 * Cursor helpers of the database utilities.
 */
public class CursorUtil {

    /**
     * The query result as it came; null (every attempt failed) stays null.
     */
    public static Cursor wrap(Cursor cursor) {
        return cursor;
    }
}
