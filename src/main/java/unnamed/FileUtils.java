package unnamed;

import java.io.File;

/**
 * File helpers of the chat.
 */
public class FileUtils {

    /**
     * Size in bytes; 0 when the file does not exist.
     */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }
}
