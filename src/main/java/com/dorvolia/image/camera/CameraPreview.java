/*
 * A SurfaceView that shows a Camera preview. The owner passes a camera to setCamera, which points
 * the camera at this view's holder. The holder callbacks then start the preview when the surface
 * is created. On a size change they stop the preview, choose a preview size and the last listed
 * frame rate, and restart it. After each start, face detection is turned on when the camera
 * reports it can detect at least one face. The camera must be set before the surface callbacks
 * fire, since they use it without a null check.
 */
package com.dorvolia.image.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import unnamed.CameraHelper;

/**
 * 相机预览类
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public SurfaceHolder holder;
    public Camera camera;

    public CameraPreview(Context context) {
        super(context);
        holder = getHolder();
        holder.addCallback(this);
        // Push buffers is the type older platforms need for a camera preview; newer ones ignore
        // the call.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /*
     设置摄像头实例
    */
    public void setCamera(Camera camera, final boolean closeFacePreviewDetection) {
        // An IOException from attaching the holder is printed and not rethrown.
        this.camera = camera;
        if (holder != null) {
            try {
                camera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void  startFaceDetectionIfSupported() {
        Camera.Parameters parameters = camera.getParameters();
        // getMaxNumDetectedFaces returns 0 when face detection is unsupported, so
        // startFaceDetection is called only when the camera can detect at least one face.
        int maxFaceNumber = parameters.getMaxNumDetectedFaces();
        if (maxFaceNumber > 0) {
            camera.startFaceDetection();
        }
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.
        if (this.holder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        //在重新设置其参数时候预览影片，忽略预览
        try {
            // The preview has to be stopped before its parameters change. An exception here, for
            // example when no preview is running yet, is ignored.
            camera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview

        }

        try {
            Camera.Parameters param = camera.getParameters();
            // If no size fits, the parameters are left as they are and the preview restarts with
            // the current settings.
            Camera.Size size = CameraHelper.getOptimalPreviewSize(param.getSupportedPreviewSizes(), w, h);
            if (null != size) {
                List<Integer> frameRates = param.getSupportedPreviewFrameRates();
                // Takes the last entry of the supported list; for example, [15, 24, 30] gives 30.
                // An empty list throws, and the catch below logs it and skips the restart.
                int fps = frameRates.get(frameRates.size() - 1);
                param.setPreviewSize(size.width, size.height);
                param.setPreviewFrameRate(fps);
                camera.setParameters(param);
            }
            // set preview size and make any resize, rotate or
            // reformatting changes here

            // start preview with new settings
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
            startFaceDetectionIfSupported();

        } catch (Exception e){
            Log.d("CameraPreview", "Error starting camera preview: " + e.getMessage());
        }
    }


    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Only IOException is caught here; any other failure leaves this callback.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            startFaceDetectionIfSupported();
        } catch (IOException e) {
            Log.d("CameraPreview", "Error setting camera preview: " + e.getMessage());
        }
    }

    /**
     * Nothing is stopped or released here; releasing the camera is left to whoever set it.
     */
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

}
