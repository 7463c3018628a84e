// Stand-in for JCameraView of the JCameraView camera library (not served by Maven Central; a real
// camera cannot run on the JVM): a plain view whose shutter tap hands back the picture it shows.
package com.dorvolia.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.CameraListener;

public class JCameraView extends View {

    /** Shutter takes photos (the library's BUTTON_STATE_ONLY_CAPTURE bit). */
    public static final int FEATURE_CAPTURE = 0x101;

    public String saveVideoPath;
    public int features = 0x103;
    public int mediaQuality;
    public CameraListener listener;
    public boolean previewing;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
    }

    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    public void setFeatures(int features) {
        this.features = features;
    }

    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setJCameraLisenter(CameraListener listener) {
        this.listener = listener;
    }

    public void onResume() {
        previewing = true;
    }

    public void onPause() {
        previewing = false;
    }

    /**
     * The picture is the frame the view shows, at the view's size.
     */
    public void takePicture() {
        if (!previewing || listener == null || (features & FEATURE_CAPTURE) != FEATURE_CAPTURE) {
            return;
        }
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        listener.onCaptureSuccess(bitmap);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.DKGRAY);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(getWidth() / 2f, getHeight() - getHeight() / 8f, Math.min(getWidth(), getHeight()) / 12f, paint);
    }
}
