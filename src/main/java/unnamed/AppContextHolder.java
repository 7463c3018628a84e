/*
 * Static holder for one Android Context; reads return null until setAppContext has stored a value.
 */
package unnamed;

import android.content.Context;

public class AppContextHolder {

    public static Context appContext;


    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context appContext) {
        AppContextHolder.appContext = appContext;
    }
}
