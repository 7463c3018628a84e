/*
 * Static Camera1 helpers for a capture screen: openCamera picks a camera and its id,
 * getOptimalPreviewSize and getLargestPictureSize choose sizes from the camera's lists, and the
 * rotation methods turn the display rotation plus the camera's mounting orientation into degrees
 * for the preview and for the saved picture. getOutputMediaFile names the file a capture is
 * written to.
 */
package unnamed;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Pair;
import android.view.Surface;

import java.io.File;
import java.util.List;

/**
 * Camera1 helpers of the capture screen: opening a camera, sizes, rotations and output files.
 */
public class CameraHelper {

    /**
     * Only this value selects an image file in getOutputMediaFile; any other type gives a video
     * file.
     */
    public static final int MEDIA_TYPE_IMAGE = 1;

    public static class PictureSize {
        public int width;
        public int height;

        public PictureSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * The camera facing the wanted way and its id; the camera is null when it cannot be opened.
     */
    public static Pair<Camera, Integer> openCamera(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns at the first camera with the wanted facing; if Camera.open throws for it, no
        // other camera is tried and the pair holds null with that id. No matching camera gives
        // null and -1.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                try {
                    return new Pair<>(Camera.open(id), id);
                } catch (RuntimeException e) {
                    return new Pair<>(null, id);
                }
            }
        }
        return new Pair<>(null, -1);
    }

    /**
     * The preview size closest in aspect ratio (within 0.1) and height to w×h, or null.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        if (sizes == null || w == 0 || h == 0) {
            return null;
        }
        // The ratio is long side over short side, so portrait and landscape requests both match
        // the camera's landscape sizes. For 1080×1920 the target is 1.78 with height 1080:
        // 1920×1080 (ratio 1.78, diff 0) beats 1280×720 (diff 360).
        double targetRatio = (double) Math.max(w, h) / Math.min(w, h);
        int targetHeight = Math.min(w, h);
        Camera.Size optimal = null;
        double minDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > 0.1) {
                continue;
            }
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimal = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        // No size came within 0.1 of the ratio, so pick by height alone; minDiff is still
        // MAX_VALUE here, so any size qualifies. An empty list leaves null.
        if (optimal == null) {
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimal = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimal;
    }

    public static PictureSize getLargestPictureSize(List<Camera.Size> sizes) {
        // Throws on an empty list; when two areas are equal, the earlier size stays.
        Camera.Size largest = sizes.get(0);
        for (Camera.Size size : sizes) {
            if (size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
        }
        return new PictureSize(largest.width, largest.height);
    }

    public static int getDisplayRotation(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Rotation to write into the picture so it stands upright.
     */
    public static int getPictureRotation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation(activity);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera: orientation 270 at display 0 gives 270. Back camera: orientation 90 at
            // display 90 gives 180.
            return (info.orientation - degrees + 360) % 360;
        }
        return (info.orientation + degrees) % 360;
    }

    /**
     * Rotation of the preview on screen; the front camera's preview is mirrored.
     */
    public static int getDisplayOrientation(Activity activity, int cameraId, Camera camera, boolean ignored) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation(activity);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Compensates for the front camera's mirroring: orientation 270 at display 0 gives
            // (360 - 270) % 360 = 90. Back camera, orientation 90 at display 90: (90 - 90 + 360) %
            // 360 = 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * A new file under Pictures/HKCamera named after the time stamp, or null without storage.
     */
    public static File getOutputMediaFile(int type, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HKCamera");
        // Null when the folder is missing and cannot be created; the file name comes from the
        // caller's name.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        if (type == MEDIA_TYPE_IMAGE) {
            return new File(dir, "IMG_" + name + ".jpg");
        }
        return new File(dir, "VID_" + name + ".mp4");
    }
}
