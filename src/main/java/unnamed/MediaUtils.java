/*
 * File and display helpers for captured images. They name capture files, register a saved file
 * with MediaStore, and size picker grid columns from display metrics.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaUtils {

    public static File createImageFile(File folder, String headWord, String endWord) {
        // The mkdirs result is ignored, and only a File path is returned; no file is created. The
        // name is headWord + a yyyyMMdd_HHmmss stamp + endWord, so two calls within the same
        // second produce the same name.
        if (!folder.exists() || !folder.isDirectory()) {
            boolean mkdirs = folder.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new
                Date(System.currentTimeMillis()));
        timeStamp = headWord + timeStamp + endWord;
        File imageFile = new File(folder, timeStamp);// 形成的文件名称
        return imageFile;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static void notifyMediaScanner(Context mContext, File file) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.toString());
        // A MediaStore row is inserted with the file path in DATA. The scan broadcast then has its
        // data replaced by that row's Uri instead of the file Uri.
        Uri uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        intent.setData(uri);
        mContext.sendBroadcast(intent);
    }

    /**
     * 根据设备计算适合的图片列宽
     */
    public static int getGridColumnWidth(Context mContext) {
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int screenDensity = mContext.getResources().getDisplayMetrics().densityDpi;
        final int mominColumnNum = 4;   //手机图片列表 最少显示列数
        // Example: 1080 px at 440 dpi gives 1080 / 440 = 2 by integer division, which is raised to
        // 4 columns. The gap is (int)(2.75 * 2) = 5, so each column is (1080 - 5 * 3) / 4 = 266.
        int columns = screenWidth / screenDensity;
        if (columns < mominColumnNum) {//不少于最少列数
            columns = mominColumnNum;
        }
        int densitys = (int) (mContext.getResources().getDisplayMetrics().density * 2);
        int columnWidth = (screenWidth - densitys * (columns - 1)) / columns;
        return columnWidth;
    }

    /**
     * 获取屏幕的DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Activity mActivity){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = mActivity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        return displayMetrics;
    }

}
