/*
 * Checks that PhotoStorage.savePictureToCache, once AppContextHolder has the application, writes a
 * non-empty file for a 4×4 bitmap and returns a path under the external cache folder.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoStorageTest {

    @Test
    public void savesPictureToTheAppCache() {
        AppContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        String path = PhotoStorage.savePictureToCache("any", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        File file = new File(path);
        // The path is the failure message, so a failing run shows where the file went.
        assertTrue(path, file.isFile() && file.length() > 0);
        assertTrue(path.startsWith(AppContextHolder.getAppContext().getExternalCacheDir().getAbsolutePath()));
    }
}
