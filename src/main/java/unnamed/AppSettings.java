package unnamed;

import android.content.Context;

/**
 * Settings for the app's own start-up: where its files are kept and whether it runs as a debug
 * build.
 */
public class AppSettings {

    public String storageRoot;
    public boolean debug;

    public static AppSettings load(Context context) {
        AppSettings settings = new AppSettings();
        settings.storageRoot = context.getFilesDir().getAbsolutePath();
        settings.debug = (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return settings;
    }
}
