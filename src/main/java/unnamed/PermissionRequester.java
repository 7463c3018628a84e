/*
 * Wraps the platform permission request in an RxJava Observable. request checks each permission
 * first; if any is missing, it attaches a throwaway fragment, asks through it, and returns that
 * fragment's subject. The subject emits the combined result once the user answers and then
 * completes.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Asks for runtime permissions and emits once: true when all are granted. Permissions already
 * granted answer at once; otherwise a headless fragment of the activity asks the user.
 */
public class PermissionRequester {

    public static final String TAG = "PermissionRequester";

    public Activity activity;

    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        // If no permissions are passed, the loop never runs and true is returned at once.
        if (granted) {
            return Observable.just(true);
        }
        // The activity must be a FragmentActivity, or this cast throws.
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        // commitNow attaches the fragment before the next line runs, because a fragment that is
        // not attached cannot request permissions.
        manager.beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, 42);
        // The subject emits only to subscribers present when the answer arrives, so the caller
        // must subscribe right away.
        return fragment.result;
    }

    public static class RequestFragment extends Fragment {
        public String[] permissions;
        public final PublishSubject<Boolean> result = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty or short result array, as when the request is cancelled, counts as denied.
            boolean granted = grantResults.length == permissions.length;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
