/*
 * Static entry points for picking an image from the gallery or taking one with the camera.
 * showSourceDialog shows a dialog at the bottom of the screen, and its two options route to
 * openCamera or openPicker. Each of those first asks for runtime permissions through
 * PermissionRequester. If the permission is granted, the capture or grid activity is started so
 * that the caller gets the result under its requestCode. If it is refused, a PermissionDialog
 * explains why and its confirm button opens the app settings. The picker option is not put in the
 * Intent; it is stored on the ImagePickerManager singleton before the grid or take activity
 * starts.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dorvolia.base.dialog.PermissionDialog;
import com.dorvolia.image.R;
import com.dorvolia.image.picker.option.ImagePickerOption;
import com.dorvolia.image.ui.ImageGridActivity;
import com.dorvolia.image.ui.ImageTakeActivity;
import com.dorvolia.image.ui.NewCaptureActivity;

import rx.functions.Action1;

public class ImagePickerHelper {

    /**
     * 请求图库权限
     *
     * @param requestCode 请求码，在 onActivityResult 里接收返回的结果的时候，用以区分
     * @param option      ImagePickerOption参数
     */
    public static void openPicker(final Context context, final int requestCode, final ImagePickerOption option) {
        // The gallery opens only through the storage permission check in requestStorage.
        requestStorage(context, requestCode, option);
    }

    /**
     * 请求相机权限
     *
     * @param requestCode 请求码，在 onActivityResult 里接收返回的结果的时候，用以区分
     */
    public static void openCamera(final Context context, int requestCode) {
        // The camera opens only through the permission check in requestCamera.
        requestCamera(context, requestCode);
    }

    /**
     * 开启图库选择界面
     *
     * @param requestCode 请求码，在 onActivityResult 里接收返回的结果的时候，用以区分
     * @param option      ImagePickerOption参数
     */
    public static void startImageGrid(Activity activity, int requestCode, ImagePickerOption option) {
        // The option travels through the shared singleton, so it must be set before the activity
        // starts, and a later call replaces the option of any earlier picker.
        ImagePickerManager.getInstance().setOption(option);
        Intent intent = new Intent(activity, ImageGridActivity.class);
        // requestCode comes back in the calling activity's onActivityResult.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 开启拍照界面
     *
     * @param requestCode 请求码，在 onActivityResult 里接收返回的结果的时候，用以区分
     * @param option      ImagePickerOption参数
     */
    public static void startImageTake(Activity activity, int requestCode, ImagePickerOption option) {
        // The option is handed over through the singleton here as well, before the activity is
        // launched.
        ImagePickerManager.getInstance().setOption(option);
        Intent intent = new Intent(activity, ImageTakeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示相机打开，图库打开的dialog
     */
    public static void showSourceDialog(final Activity activity, final int requestCode, final ImagePickerOption option, int style) {
        // A null activity shows nothing and returns quietly.
        if (activity == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.DialogTheme);
        View inflate = View.inflate(activity, R.layout.dialog_select_photo, null);
        DialogPhotoBinding binding = (DialogPhotoBinding) DataBindingUtil.bind(inflate);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // The dialog is anchored to the bottom of the screen, full width and only as tall as its
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Listeners are attached after show(); each choice starts its next step and then dismisses
        // the dialog.
        binding.cameraOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both options use the same requestCode, so the caller cannot tell the camera and
                // gallery results apart by code alone.
                openCamera(activity, requestCode);
                dialog.dismiss();
            }
        });
        binding.albumOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPicker(activity, requestCode, option);
                dialog.dismiss();
            }
        });
    }

    /**
     * context is cast to Activity here and to AppCompatActivity on refusal, so any other Context
     * type throws ClassCastException.
     */
    public static void requestCamera(final Context context, final int requestCode) {
        PermissionRequester permissionRequester = new PermissionRequester((Activity) context);
        permissionRequester.request("android.permission.CAMERA")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // A true result starts capture; anything else shows the refusal dialog.
                        if (aBoolean) {
                            // Capture is started through NewCaptureActivity with the caller's
                            // requestCode, not through startImageTake.
                            NewCaptureActivity.start((Activity) context, requestCode);
                        } else {
                            final PermissionDialog dialog = new PermissionDialog();
                            dialog.setTitleText(context.getString(R.string.permission_camera_refuse_title));
                            dialog.setContentText(context.getString(R.string.permission_camera_refuse_tip));
                            dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                                @Override
                                public void onCertainButtonClick() {
                                    // Confirming sends the user to the app's system settings page
                                    // to grant the permission by hand.
                                    AppSettingsLauncher.from(context).launch();
                                }
                            });
                            dialog.showSafely(((AppCompatActivity) context).getSupportFragmentManager(), "permission");
                        }
                    }
                });
    }

    public static void requestStorage(final Context context, final int requestCode, final ImagePickerOption option) {
        PermissionRequester permissionRequester = new PermissionRequester((Activity) context);
        // Read and write storage permissions are requested together, and the result handling below
        // is the same as in requestCamera.
        permissionRequester.request("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            // On a grant the gallery grid opens with the caller's option and
                            // requestCode.
                            startImageGrid((Activity) context, requestCode, option);
                        } else {
                            final PermissionDialog dialog = new PermissionDialog();
                            dialog.setTitleText(context.getString(R.string.permission_storage_refuse_title));
                            dialog.setContentText(context.getString(R.string.permission_storage_refuse_tip));
                            dialog.setConfirmListener(new PermissionDialog.ConfirmListener() {
                                @Override
                                public void onCertainButtonClick() {
                                    AppSettingsLauncher.from(context).launch();
                                }
                            });
                            dialog.showSafely(((AppCompatActivity) context).getSupportFragmentManager(), "permission");
                        }
                    }
                });

    }


}
