package unnamed;

import android.content.Context;

/**
 * Keeps the application context, the account to sign in with at start (null: none) and the
 * settings the app started with.
 */
public class SdkInitializer {

    public static Context context;
    public static String account;
    public static AppSettings settings;

    public static void init(Context context, String account, AppSettings settings) {
        SdkInitializer.context = context.getApplicationContext();
        SdkInitializer.account = account;
        SdkInitializer.settings = settings;
    }
}
