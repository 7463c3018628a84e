/*
 * Drives the image picker screens under Robolectric against a media store seeded with three
 * images. Each started-for-result intent is followed by hand and the result intents are read back.
 * setUp resets the picker manager singleton, grants storage and camera permissions, and builds a
 * plain host activity from which ImagePickerHelper starts each flow. follow then builds whatever
 * activity the previous one asked for, so a test can chain grid, crop and preview screens in order
 * while the selection count is read back from ImagePickerManager.
 */
package com.dorvolia.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.picker.option.ImagePickerOption;
import com.dorvolia.image.ui.ImageCropActivity;
import com.dorvolia.image.ui.ImageGridActivity;
import com.dorvolia.image.ui.ImagePreviewActivity;
import com.dorvolia.image.ui.ImagePreviewRetakeActivity;
import com.dorvolia.image.ui.NewCaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import unnamed.AppContextHolder;
import unnamed.ImagePickerHelper;
import unnamed.ImagePickerManager;
import unnamed.ImagePickerOptionFactory;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImagePickerTest {

    Application app;
    ActivityController<AppCompatActivity> hostController;
    AppCompatActivity host;
    String first;
    /**
     * Paths of the first two seeded images; only first is used, as the image handed to the retake
     * screen.
     */
    String second;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setAppContext(app);
        // The singleton is set to null so options and selections from an earlier test do not leak
        // into this one.
        ImagePickerManager.instance = null;
        // All three permissions are granted up front so the picker flows run without a permission
        // prompt; the camera test denies CAMERA again on its own.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MediaStoreFixture.install();
        // Three images of different sizes give the grid exactly three items.
        first = MediaStoreFixture.seedImage(app, "a.jpg", 400, 300);
        second = MediaStoreFixture.seedImage(app, "b.jpg", 300, 400);
        MediaStoreFixture.seedImage(app, "c.jpg", 200, 200);
        hostController = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = hostController.get();
    }

    /**
     * Builds image-only options with camera and preview off, so each test turns on only what it
     * checks.
     */
    ImagePickerOption option(int max, boolean multi, boolean crop) {
        ImagePickerOption option = ImagePickerOptionFactory.create();
        option.setPickType(ImagePickerOption.PickType.Image);
        option.setCameraEnabled(false);
        option.setPreviewEnabled(false);
        option.setMultiSelect(multi);
        option.setCrop(crop);
        option.setMaxSelectCount(max);
        return option;
    }

    /** Starts the activity the last one asked for and returns it, laid out. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        // The intent comes from the activity's start-for-result queue, and its target class is
        // asserted before the activity is built from it.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        // Idling the main looper lets the new screen finish any posted work, such as filling its
        // grid, before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return next;
    }

    ImageGridActivity openGrid(ImagePickerOption option) {
        // 4098 is just the request code the grid is started with here; nothing below reads it
        // back.
        ImagePickerHelper.startImageGrid(host, 4098, option);
        return follow(host, ImageGridActivity.class);
    }

    void check(ImageGridActivity grid, int position) {
        // The holder is looked up by adapter position, so the grid must already be laid out for
        // the row to exist.
        ImageGridActivity.GridItemHolder holder =
                (ImageGridActivity.GridItemHolder) grid.binding.gridview.findViewHolderForAdapterPosition(position);
        holder.checkView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    ArrayList<GLImage> resultItems(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Asserts RESULT_OK before reading the picked items from the extra_result_items extra.
        return (ArrayList<GLImage>) shadow.getResultIntent().getSerializableExtra("extra_result_items");
    }

    @Test
    public void pickingTwoImagesFromTheMediaStoreReturnsBoth() {
        ImageGridActivity grid = openGrid(option(9, true, false));
        // Three seeded images yield three grid items, and the returned items keep the order they
        // were checked in.
        assertEquals(3, grid.gridItems.size());
        check(grid, 0);
        check(grid, 1);
        grid.binding.btnOk.performClick();

        ArrayList<GLImage> items = resultItems(grid);
        assertEquals(2, items.size());
        assertEquals(grid.gridItems.get(0).getPath(), items.get(0).getPath());
        assertEquals(grid.gridItems.get(1).getPath(), items.get(1).getPath());
    }

    @Test
    public void pickingMoreThanTheMaximumShowsTheTip() {
        // With a maximum of 1, the second check is refused: the max-count toast shows and the
        // selected count stays at 1.
        ImageGridActivity grid = openGrid(option(1, true, false));
        check(grid, 0);
        check(grid, 1);

        assertEquals(app.getString(R.string.choose_max_num, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImagePickerManager.getInstance().getSelectedCount());
    }

    @Test
    public void singlePickWithCropReturnsTheCroppedFile() {
        ImageGridActivity grid = openGrid(option(1, false, true));
        // In single-pick mode with crop on, tapping a row opens the crop screen instead of
        // returning right away.
        grid.binding.gridview.findViewHolderForAdapterPosition(0).itemView.performClick();
        ImageCropActivity crop = follow(grid, ImageCropActivity.class);
        crop.findViewById(R.id.btn_ok).performClick();

        GLImage cropped = resultItems(crop).get(0);
        assertTrue(new File(cropped.getPath()).length() > 0);
        // The cropped file must be non-empty and report width 800.
        assertEquals(800, cropped.getWidth());
        // Handing the crop result back to the grid under request code 1002 makes the grid return
        // the cropped file as its own result.
        grid.onActivityResult(1002, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        assertEquals(cropped.getPath(), resultItems(grid).get(0).getPath());
    }

    @Test
    public void previewSelectsAndSends() {
        ImagePickerOption option = option(9, true, false);
        option.setPreviewEnabled(true);
        ImageGridActivity grid = openGrid(option);
        // With preview on, tapping the second row opens the preview at that image, so the counter
        // reads 2/3.
        grid.binding.gridview.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagePreviewActivity preview = follow(grid, ImagePreviewActivity.class);
        assertEquals("2/3", preview.countText.getText().toString());
        // The image is checked in the preview before send, so the preview itself returns it as the
        // result.
        preview.checkButton.performClick();
        preview.sendButton.performClick();

        assertEquals(grid.gridItems.get(1), resultItems(preview).get(0));
    }

    @Test
    public void sourceDialogOpensTheGridOrTheCamera() {
        ImagePickerHelper.showSourceDialog(host, 1001, option(1, false, true), -1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.album_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request code given to showSourceDialog is passed through to the started grid.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);

        // The dialog is shown again because picking the album option closed the first one.
        ImagePickerHelper.showSourceDialog(host, 1001, option(1, false, true), -1);
        ShadowDialog.getLatestDialog().findViewById(R.id.camera_option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(NewCaptureActivity.class.getName(), started.intent.getComponent().getClassName());
    }

    @Test
    public void refusedCameraPermissionShowsTheSettingsDialog() {
        // Denying CAMERA after setUp granted it makes the request below end in refusal.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        ImagePickerHelper.requestCamera(host, 4097);
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        // The permission result is delivered by hand with -1, PackageManager.PERMISSION_DENIED, as
        // Robolectric does not answer the request itself.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();

        // A refusal shows a fragment tagged "permission".
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("permission"));

        // Recreated (turned), the dialog has lost its words and its listener, so it closes.
        AppCompatActivity turned = hostController.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("permission"));
    }

    @Test
    public void cameraPhotoComesBackAsCapturePath() {
        // The option is set on the manager first so the capture screen picks up single-pick
        // settings when it starts.
        ImagePickerManager.getInstance().setOption(option(1, false, false));
        NewCaptureActivity capture = Robolectric.buildActivity(NewCaptureActivity.class).setup().get();
        // Tapping the camera view takes the picture and ends the screen with RESULT_OK and the
        // file path.
        capture.cameraView.performClick();

        ShadowActivity shadow = shadowOf(capture);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String path = shadow.getResultIntent().getStringExtra("RESULT_EXTRA_CAPTURE_PATH");
        assertTrue(new File(path).length() > 0);
    }

    @Test
    public void retakePreviewConfirmsTheImage() {
        // A JPEG built from the first seeded file is handed to the retake screen, and confirming
        // returns it unchanged in RESULT_EXTRA_CONFIRM_IMAGES.
        GLImage image = GLImage.Builder.newBuilder().setPath(first).setMimeType("image/jpeg").build();
        ImagePreviewRetakeActivity.startWithImage(host, image);
        ImagePreviewRetakeActivity retake = follow(host, ImagePreviewRetakeActivity.class);
        retake.confirmButton.performClick();

        ArrayList<GLImage> confirmed = (ArrayList<GLImage>) shadowOf(retake).getResultIntent()
                .getSerializableExtra("RESULT_EXTRA_CONFIRM_IMAGES");
        assertEquals(first, confirmed.get(0).getPath());
    }
}
