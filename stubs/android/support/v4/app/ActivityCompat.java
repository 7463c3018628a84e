// Stand-in for the support library's android.support.v4.app.ActivityCompat, which ARouter 1.5.2
// calls when it opens an activity. An Android build rewrites those calls to AndroidX (Jetifier);
// this class hands them on to the AndroidX classes on the class path.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
