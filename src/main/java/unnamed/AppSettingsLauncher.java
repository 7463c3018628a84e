package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's page in the system settings, where the user can grant a refused permission.
 */
public class AppSettingsLauncher {

    public Context context;

    public AppSettingsLauncher(Context context) {
        this.context = context;
    }

    public static AppSettingsLauncher from(Context context) {
        return new AppSettingsLauncher(context);
    }

    public void launch() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
