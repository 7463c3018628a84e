/*
 * Drives CaptureActivity under Robolectric from a shutter press to its result. A back-facing
 * camera is registered first. The capture click must start ImagePreviewRetakeActivity with a
 * GLImage list whose first path exists on disk. Handing that list back as a confirmed preview
 * result must then finish the activity with RESULT_OK and the same list under extra_result_items.
 */
package com.dorvolia.image.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.ui.ImagePreviewRetakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

    @Test
    public void photoIsSavedConfirmedAndReturned() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The camera info has to exist before setup(), which takes the activity through onCreate,
        // onStart and onResume.
        ShadowCamera.addCameraInfo(0, back);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        capture.findViewById(R.id.button_capture).performClick();

        ShadowActivity.IntentForResult started = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(ImagePreviewRetakeActivity.class.getName(), started.intent.getComponent().getClassName());
        ArrayList<GLImage> taken = (ArrayList<GLImage>) started.intent.getSerializableExtra("extra_image_items");
        assertTrue(new File(taken.get(0).getPath()).exists());

        Intent confirmed = new Intent().putExtra("RESULT_EXTRA_CONFIRM_IMAGES", taken);
        // The test calls onActivityResult itself, as if the preview screen had returned under
        // request code 1009 with the list in RESULT_EXTRA_CONFIRM_IMAGES.
        capture.onActivityResult(1009, Activity.RESULT_OK, confirmed);
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals(taken, shadowOf(capture).getResultIntent().getSerializableExtra("extra_result_items"));
    }
}
