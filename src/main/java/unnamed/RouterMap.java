package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Makes the route tables known to ARouter before ARouter.init. ARouter finds them by scanning the
 * APK's dex files (or through its Gradle plugin) and keeps the class names it found in its cache
 * for the installed version; on the JVM there are no dex files, so the cache is written here with
 * the route tables that are present: ARouter's own and the app's.
 */
public class RouterMap {

    public static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    public static void save(Context context) {
        Set<String> found = new HashSet<>();
        for (String name : TABLES) {
            try {
                Class.forName(name);
                found.add(name);
            } catch (ClassNotFoundException e) {
                Logger.debug("RouterMap", "no route table " + name);
            }
        }
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit();
        editor.putStringSet("ROUTER_MAP", found);
        editor.putString("LAST_VERSION_NAME", info.versionName);
        editor.putInt("LAST_VERSION_CODE", info.versionCode);
        editor.commit();
    }
}
