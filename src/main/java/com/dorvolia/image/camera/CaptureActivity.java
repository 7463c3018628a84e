/*
 * Full-screen camera screen that takes a photo, hands it to a preview-and-retake screen and
 * returns the confirmed result to its caller. onResume creates the preview view once and opens the
 * front or back camera, setting focus, the largest picture size, JPEG format and rotation. onPause
 * releases the recorder and then the camera. The capture button goes through takePicture, guarded
 * by isTakingPicture. pictureCallback writes the JPEG to a timestamped file, builds a GLImage and
 * starts ImagePreviewRetakeActivity. onActivityResult returns confirmed items under
 * "extra_result_items" and deletes the file otherwise. Recording is timed by a one-second handler
 * tick that calls stopRecording once MAX_DURATION is passed.
 */
package com.dorvolia.image.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.ui.ImagePreviewRetakeActivity;
import com.dorvolia.image.video.GLVideoConfirmActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.CameraHelper;
import unnamed.ImageHelper;
import unnamed.PermissionDialog;

public class CaptureActivity extends AppCompatActivity {
    public static final String TAG = CaptureActivity.class.getSimpleName();
    /**
     * onRequestPermissionsResult compares the number of grant results against this array's length.
     */
    public static final String[] REQUIRED_PERMISSIONS = { Manifest.permission.CAMERA };
    /**
     * Static and non-final, and CircleProgressView reads it to size its full sweep, so a change
     * affects both the recording limit and the ring.
     */
    public static int MAX_DURATION = 15;// 最大录制时长 秒
    public static int MIN_DURATION = 1;// 最小录制时长 秒

    public Camera camera;
    public CameraPreview cameraPreview;
    public boolean useFrontCamera = false;
    public int cameraId; // 前置或后置摄像头ID
    public View captureButton;
    /**
     * Set when a capture starts and cleared only in onResume, so further taps are ignored until
     * the activity resumes, for example after returning from the preview screen.
     */
    private boolean isTakingPicture; // 是否正在拍照
    public ImageView switchCameraButton;
    public ImageView closeButton;


    // 录像
    public MediaRecorder mediaRecorder;
    public boolean isRecording; // 是否正在录制
    public int recordSeconds; // 已录制时长 秒。
    public int videoWidth;
    public int videoHeight;
    public Handler handler;


    // 保存路径
    public String imagePath;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.nim_activity_camera);
        handler = new Handler();
        captureButton = findViewById(R.id.button_capture);
        initCaptureButton();
        switchCameraButton = (ImageView) findViewById(R.id.iv_switchCamera);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void switchCamera() {
        // The current camera is stopped and released before the other one is opened. openCamera
        // finishes the activity and leaves camera null when opening fails, which the check below
        // handles.
        camera.stopPreview();
        releaseCamera();
        useFrontCamera = ! useFrontCamera;
        openCamera();
        if (camera != null) {
            camera.startPreview();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The recorder goes first because releaseMediaRecorder calls camera.lock() and needs the
        // camera still open.
        releaseMediaRecorder(); // if you are using MediaRecorder, release it first
        releaseCamera(); // release the camera immediately on pause event
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        Log.d(TAG, "onRequestPermissionsResult");
        // Request code 1 is the permission request. A length mismatch or any denied result shows
        // PermissionDialog; a full grant takes no further action here.
        if (requestCode == 1) {
            if (grantResult.length == REQUIRED_PERMISSIONS.length) {
                for (int result : grantResult) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        PermissionDialog.newInstance(getString(R.string.permission_request)).show(getFragmentManager(), "permission_dialog");
                        return;
                    }
                }
            } else {
                PermissionDialog.newInstance(getString(R.string.permission_request)).show(getFragmentManager(), "permission_dialog");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag here re-enables the capture button after a round trip to the preview
        // screen.
        isTakingPicture = false;
        // initPreview must come before openCamera, because openCamera hands the camera to
        // cameraPreview.
        initPreview();
        openCamera();
    }

    public final void takePictureInternal() {
        takePicture();
    }

    public final void takePicture() {
        if (isTakingPicture) {
            return;
        }
        isTakingPicture = true;
        camera.takePicture(null, null, pictureCallback);
    }

    public Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            long timeStamp = System.currentTimeMillis();
            File pictureFile = CameraHelper.getOutputMediaFile(1, String.valueOf(timeStamp));
            // When no file can be created the picture is dropped, and isTakingPicture stays true
            // until the next onResume.
            if (pictureFile == null) {
                Log.d(TAG, "Error creating media file, check storage permissions");
                return;
            }

            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                // The inner finally closes the stream even if the write fails; the IOException
                // still reaches the outer catch.
                try {
                    fos.write(data);
                } finally {
                    fos.close();
                }
                imagePath = pictureFile.getAbsolutePath();
                String name = pictureFile.getName();
                // These options supply the width, height and MIME type recorded in the GLImage.
                BitmapFactory.Options options = ImageHelper.getBitmapOptions(imagePath);
                long imageDataSize = pictureFile.length();

                GLImage item = GLImage.Builder.newBuilder()
                        .setWidth(options.outWidth)
                        .setHeight(options.outHeight)
                        .setMimeType(options.outMimeType)
                        .setPath(imagePath)
                        .setName(name)
                        .setSize(imageDataSize)
                        .setAddTime(timeStamp)
                        .build();

                ImagePreviewRetakeActivity.startWithImage(CaptureActivity.this, item);


            } catch (FileNotFoundException e) {
                Log.d(TAG, "File not found: " + e.getMessage());
            } catch (IOException e) {
                Log.d(TAG, "Error accessing file: " + e.getMessage());
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1008) {
            // Any other result deletes the file at videoPath, so an unconfirmed recording is not
            // kept.
            if (resultCode == RESULT_OK) {
                // Duration is stored in milliseconds, so 5 recorded seconds become 5000.
                GLImage result = GLImage.Builder.newBuilder()
                        .setAddTime(System.currentTimeMillis())
                        .setDuration(recordSeconds * 1000)
                        .setSize(new File(videoPath).length())
                        .setHeight(videoHeight)
                        .setWidth(videoWidth)
                        .setMimeType("video/mp4")
                        .setPath(videoPath)
                        .build();
                ArrayList<GLImage> items = new ArrayList<>(1);
                items.add(result);
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", items);
                CaptureActivity.this.setResult(RESULT_OK, intent);
                finish();
            } else {
                // 删除录制成功的视频文件
                new File(videoPath).delete();
            }
        } else if (requestCode == 1009) {

            // On RESULT_OK, data is read without a null check. The confirmed list is passed on
            // under the same key used for video results. Any other result deletes the photo at
            // imagePath, the file last written by pictureCallback.
            if (resultCode == RESULT_OK) {
                ArrayList<GLImage> images = (ArrayList<GLImage>) data.getSerializableExtra("RESULT_EXTRA_CONFIRM_IMAGES");
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", images);
                CaptureActivity.this.setResult(RESULT_OK, intent);
                finish();
            } else {
                // 删除拍摄的图片文件
                new File(imagePath).delete();
            }
        }
    }


    /**
     * 释放相机
     */
    public final void releaseCamera(){
        // camera is set to null after release, so a second call does nothing.
        if (camera != null){
            camera.release();        // release the camera for other applications
            camera = null;
        }
    }

    /**
     * 释放录制器
     */
    public final void releaseMediaRecorder(){
        if (mediaRecorder != null) {
            // reset clears the configuration before release. camera.lock() then takes the camera
            // back from the recorder, so camera must still be non-null here.
            mediaRecorder.reset();   // clear recorder configuration
            mediaRecorder.release(); // release the recorder object
            mediaRecorder = null;
            camera.lock();           // lock camera for later use
        }
    }

    public final void openCamera() {
        // cameraId is assigned even when opening fails. A null camera shows a toast and finishes
        // the activity before any parameter is touched.
        Pair<Camera, Integer> cameraInfo = CameraHelper.openCamera(useFrontCamera);
        camera = cameraInfo.first;
        cameraId = cameraInfo.second;
        if (null == camera) {
            ToastUtils.showShort("设备异常");
            finish();
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        // Continuous picture focus is requested only when the camera lists it; otherwise the
        // default focus mode stays.
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        CameraHelper.PictureSize maxPictureSize = CameraHelper.getLargestPictureSize(parameters.getSupportedPictureSizes());
        parameters.setPictureSize(maxPictureSize.getWidth(), maxPictureSize.getHeight());
        parameters.setPictureFormat(PixelFormat.JPEG);

        // setRotation sets the orientation of the saved JPEG, and setDisplayOrientation sets the
        // orientation of the on-screen preview. Both are derived from cameraId, so they follow the
        // chosen front or back camera.
        int rotation = CameraHelper.getPictureRotation(this, cameraId);
        parameters.setRotation(rotation);
        int degree = CameraHelper.getDisplayOrientation(this, cameraId, camera, false);
        camera.setDisplayOrientation(degree);
        camera.setParameters(parameters);
        // cameraPreview must already exist, so initPreview has to have run before this.
        this.cameraPreview.setCamera(camera, useFrontCamera);
    }

    public final void initPreview() {
        // The guard keeps a single preview view in the layout across repeated onResume calls.
        if (cameraPreview != null) {
            return;
        }
        cameraPreview = new CameraPreview(this);
        FrameLayout preview = (FrameLayout) findViewById(R.id.camera_preview);
        preview.addView(cameraPreview);
    }

    public final void initCaptureButton() {
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    takePictureInternal();
            }
        });
    }

    public void onRecordStopped() {

    }

    public final void stopRecording() {

        try {
            // A RuntimeException from stop is ignored so the cleanup below still runs.
            mediaRecorder.stop();
        } catch (RuntimeException ex) {
            // ignore
        }
        releaseMediaRecorder();
        camera.lock();
        // Removing the pending tick stops recordRunnable from counting further seconds.
        handler.removeCallbacks(recordRunnable);
        onRecordStopped();

        Log.i(TAG, "stopMediaRecorder currentTime:" + recordSeconds);
        // Example: with MIN_DURATION 1, a 1-second recording is rejected as too short, and a
        // 2-second one goes to GLVideoConfirmActivity as 2000 ms.
        if (recordSeconds <= MIN_DURATION) {
            Toast.makeText(this, "录制时间过短", Toast.LENGTH_LONG).show();
        } else {
            GLVideoConfirmActivity.start(this, Uri.fromFile(new File(videoPath)), recordSeconds * 1000);
        }

    }

    // 录制计时器
    public Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            // The count is incremented before the check. With MAX_DURATION 15, the tick that
            // brings recordSeconds to 16 stops recording; earlier ticks repost themselves one
            // second later.
            recordSeconds++;
            Log.i(TAG,"recordRunnable currentTime:" + recordSeconds);
            if (recordSeconds > MAX_DURATION) { // 达到最大时长，自动关闭
                isRecording = false;
                stopRecording();
            } else {
                handler.postDelayed(this, 1000); // 1秒后再次执行
            }
        }
    };
}
