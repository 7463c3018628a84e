/*
 * Writes bitmaps as JPEG files named picture_<millis>.jpg and returns the full path, or an empty
 * string on I/O failure. savePicture writes under a folder on external storage, and
 * savePictureToCache writes into the app's external cache directory. The external folder path is
 * resolved once and kept in the static savePath. folderName is static state that savePicture
 * overwrites.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoStorage {

    public static final File externalStorage = Environment.getExternalStorageDirectory(); //获取根目录

    /**
     * Empty means not yet resolved. getSaveDirectory fills it on first use and never recomputes
     * it.
     */
    public static String savePath = "";//照片保存路径

    public static String folderName = "JCamera";

    /**
     * Returns false both when the file is missing and when deletion fails.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 获取保存图片的目录
     */
    public static String getSaveDirectory() {
        // The path is built only while savePath is empty. A first save with folder "A" fixes it to
        // .../A, and a later call with "B" still writes into .../A. mkdir creates only the last
        // level, and its result is ignored.
        if (savePath.equals("")) {
            savePath = externalStorage.getAbsolutePath() + File.separator + folderName;
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        return savePath;
    }

    /**
     * 保存bitmap到我们的SD卡
     */
    public static String savePicture(String folderName, Bitmap bitmap) {
        PhotoStorage.folderName = folderName;
        String strFilePath = PhotoStorage.getSaveDirectory();
        long dataTake = System.currentTimeMillis();
        // The millisecond timestamp names the file, so two saves in the same millisecond target
        // the same path.
        String jpegName = strFilePath + File.separator + "picture_" + dataTake + ".jpg";
        try (FileOutputStream fout = new FileOutputStream(jpegName)) {
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushing and closing the buffered stream pushes its bytes out before
            // try-with-resources closes the file stream.
            bos.flush();
            bos.close();
            return jpegName;
        } catch (IOException e) {
            e.printStackTrace();
            // The empty string is the failure signal to callers.
            return "";
        }

    }


    /**
     * 保存bitmap到缓存目录
     */
    public static String savePictureToCache(String folderName, Bitmap bitmap) {
        // Same naming and failure rule as savePicture, at JPEG quality 90, written directly into
        // the external cache directory.
        long dataTake = System.currentTimeMillis();
        String file = AppContextHolder.getAppContext().getExternalCacheDir().getAbsolutePath();
        String jpegName = file + File.separator + "picture_" + dataTake + ".jpg";
        try (FileOutputStream fout = new FileOutputStream(jpegName)) {
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            return jpegName;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

    }
}
