// Stand-in for the camera library's result listener (JCameraListener of the JCameraView camera
// library, not served by Maven Central): the camera view reports a taken photo or a recording here.
package unnamed;

import android.graphics.Bitmap;

public interface CameraListener {

    void onCaptureSuccess(Bitmap bitmap);

    void onRecordSuccess(String url, Bitmap firstFrame);
}
