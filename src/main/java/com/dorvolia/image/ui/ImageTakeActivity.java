/*
 * Full-screen camera for one photo. On capture the bitmap is saved to the cache and becomes the
 * only selected image, and then either the crop screen opens or the photo is returned at once. The
 * camera view pauses and resumes together with this screen.
 */
package com.dorvolia.image.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;

import java.util.ArrayList;

import unnamed.ActivityTakeBinding;
import unnamed.CameraListener;
import unnamed.ImagePickerManager;
import unnamed.PhotoStorage;

/**
 * 拍一张照片作为选中项（需要时先裁剪），放在 "extra_result_items" 返回
 */
public class ImageTakeActivity extends ImageBaseActivity {

    public ActivityTakeBinding binding;
    public ImagePickerManager selectionManager;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enterFullScreen();
        binding = (ActivityTakeBinding) DataBindingUtil.setContentView(this, R.layout.activity_take);
        selectionManager = ImagePickerManager.getInstance();
        // Photos only.
        binding.cameraView.setFeatures(257);
        binding.cameraView.setJCameraLisenter(new CameraListener() {
            @Override
            public void onCaptureSuccess(Bitmap bitmap) {
                // The image built from this path carries its pixel size, type and time; no name or
                // file size is set.
                String path = PhotoStorage.savePictureToCache("HKCamera", bitmap);
                GLImage image = GLImage.Builder.newBuilder()
                        .setPath(path)
                        .setWidth(bitmap.getWidth())
                        .setHeight(bitmap.getHeight())
                        .setMimeType("image/jpeg")
                        .setAddTime(System.currentTimeMillis())
                        .build();
                // Any earlier selection is dropped, so the photo is the only one.
                selectionManager.clearSelectedImages();
                selectionManager.setImageSelected(image, true);
                // When cropping, this screen stays open until the crop screen returns.
                if (selectionManager.isCropEnabled()) {
                    startActivityForResult(new Intent(ImageTakeActivity.this, ImageCropActivity.class), 1002);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("extra_result_items", new ArrayList<>(selectionManager.getSelectedImages()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onRecordSuccess(String url, Bitmap firstFrame) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK crop is passed on, and its data already holds the cropped selection; a
        // cancelled crop leaves this camera screen open.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the camera view follows this screen's pause and resume.
        binding.cameraView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.cameraView.onResume();
    }
}
