package unnamed;

import android.util.Log;

/**
 * A log file at logPath that is kept below maxSize bytes by cutting it down to its last keepSize
 * bytes.
 */
public abstract class ShrinkBase {
    public String logPath;
    public long maxSize;
    public long keepSize;

    public abstract void write(String filePath);

    public abstract void onShrink(boolean needPreOptDex);

    public abstract void onClose();

    public void log(String tag, String message) {
        Log.i(tag, message);
    }
}
