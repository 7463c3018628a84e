/*
 * Runs a full-screen camera screen built on JCameraView and reports what was shot to the caller. A
 * captured photo is saved to cache and made the only selection in ImagePickerManager. If cropping
 * is on, ImageCropActivity is launched with request 1002 and its OK result is passed straight
 * back; otherwise the photo is saved to the gallery and returned with an ImageAttachment. A
 * recording returns only a saved bitmap path, with result code 101. onPause and onResume are
 * forwarded so the camera view follows the activity lifecycle.
 */
package com.dorvolia.image.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.databinding.DataBindingUtil;

import com.dorvolia.base.image.ImageAttachment;
import com.dorvolia.camera.JCameraView;
import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;

import java.io.File;

import unnamed.ActivityCaptureBinding;
import unnamed.CameraListener;
import unnamed.ImagePickerManager;
import unnamed.Logger;
import unnamed.PermissionUtils;
import unnamed.PhotoStorage;
import unnamed.ShareUtils;

public class NewCaptureActivity extends ImageBaseActivity {

    public JCameraView cameraView;
    public ActivityCaptureBinding binding;
    public ImagePickerManager selectionManager;

    public static void start(Activity activity, int requestCode) {
        Logger.info("Capture", "start");
        Intent intent = new Intent(activity, NewCaptureActivity.class);
        // The caller chooses the request code and gets back RESULT_OK for a photo or 101 for a
        // recording.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any crop result closes this screen: OK forwards the crop screen's data unchanged, and
        // other codes leave the default cancelled result.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterFullScreen();
        PermissionUtils.setTransparent(this);
        binding = (ActivityCaptureBinding) DataBindingUtil.setContentView(this, R.layout.activity_capture);
        selectionManager = ImagePickerManager.getInstance();

        cameraView = binding.cameraView;
        // Recorded video goes to a JCamera folder under the external storage root.
        cameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");
        cameraView.setFeatures(259);
        cameraView.setMediaQuality(1600000);
        cameraView.setJCameraLisenter(new CameraListener() {
            @Override
            public void onRecordSuccess(String url, final Bitmap bitmap) {
                // Only the bitmap is saved, and the url from the camera is just logged. Result 101
                // lets the caller tell a recording apart from a photo, which returns RESULT_OK.
                String picturePath = PhotoStorage.savePicture("JCamera", bitmap);
                Log.i("CJT", "url = " + url + ", Bitmap = " + picturePath);
                Intent i = new Intent();
                i.putExtra("path", picturePath);
                setResult(101, i);
                finish();
            }

            @Override
            public void onCaptureSuccess(Bitmap bitmap) {
                String picturePath = PhotoStorage
                        .savePictureToCache("HKCamera", bitmap);
                Logger.info("Capture", "bitmap = " + picturePath);
                // The saved file is stored in the manager, and the image path is read back from it
                // in absolute form.
                selectionManager.setCacheDir(new File(picturePath));
                GLImage capturedImage = GLImage.Builder.newBuilder()
                        .setAddTime(System.currentTimeMillis())
                        .setPath(selectionManager.getCacheDir().getAbsolutePath())
                        .setMimeType("image/jpeg")
                        .build();
                // Clearing first makes the new photo the only selected image.
                selectionManager.clearSelectedImages();
                selectionManager.setImageSelected(capturedImage, true);

                if (selectionManager.isCropEnabled()) {
                    //edit
                    Intent intent = new Intent(NewCaptureActivity.this, ImageCropActivity.class);
                    // The crop screen gets no extras; its result comes back through
                    // onActivityResult with request code 1002.
                    startActivityForResult(intent, 1002);
                } else {
                    // Without cropping, the photo is saved to the gallery and returned at once, with the
                    // attachment sized from the bitmap.
                    ShareUtils.saveImage(NewCaptureActivity.this, bitmap);
                    ImageAttachment attachment = new ImageAttachment();
                    attachment.setWidth(bitmap.getWidth());
                    attachment.setHeight(bitmap.getHeight());
                    attachment.setUrl(picturePath);
                    Intent intent = new Intent();
                    // Both extras carry the cache path from savePictureToCache.
                    intent.putExtra("RESULT_EXTRA_CAPTURE_PATH", picturePath);
                    intent.putExtra("RESULT_EXTRA_CONFIRM_IMAGE", attachment);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Lifecycle calls are forwarded so the camera view pauses and resumes together with the
        // activity.
        cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
    }

}
