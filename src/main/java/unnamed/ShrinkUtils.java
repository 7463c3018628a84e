package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * File helpers for ShrinkBase logs.
 */
public final class ShrinkUtils {

    /**
     * Appends the content of the file at sourcePath to the file at targetPath.
     */
    public static void append(String sourcePath, String targetPath) {
        try (InputStream in = new FileInputStream(sourcePath);
             OutputStream out = new FileOutputStream(targetPath, true)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the file at path is larger than maxSize, keeps only its last keepSize bytes.
     */
    public static void shrink(String path, long maxSize, long keepSize) {
        File file = new File(path);
        long length = file.length();
        if (length <= maxSize) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] tail = new byte[(int) Math.min(keepSize, length)];
            raf.seek(length - tail.length);
            raf.readFully(tail);
            raf.setLength(0);
            raf.write(tail);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
