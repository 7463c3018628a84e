/*
 * Runs the group-avatar flow from the info screen. A dialog choice opens the album grid for a
 * result, and a seeded album image is cropped. The crop result is then handed back by hand through
 * each activity until the group's head image is uploaded and shown. Native graphics mode gives the
 * seeded bitmap real pixels to decode and crop. The test compares the bytes of the uploaded file,
 * fetched from the server's URL, with the cropped file on disk, so the upload has to carry the
 * crop itself.
 */
package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.image.MediaStoreFixture;
import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.ui.ImageCropActivity;
import com.dorvolia.image.ui.ImageGridActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupAvatarTest extends SignedIn {

    @Test
    public void aCroppedAlbumImageBecomesTheGroupAvatar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so the grid can read the seeded media.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreFixture.install();
        // One 400x300 image is seeded into the media store that MediaStoreFixture installs.
        MediaStoreFixture.seedImage(app, "a.jpg", 400, 300);
        String alice = GroupTestSupport.token("13800000001", "alice123");
        JsonObject made = GroupTestSupport.call("createGroup", alice, "{\"userIdList\":[\"u2\",\"u3\"],\"deptIdList\":[]}")
                .getAsJsonObject();
        CreateGroupResponses group = new Gson().fromJson(made, CreateGroupResponses.class);
        GroupInfoActivity info = launch(GroupInfoActivity.class, new Intent(app, GroupInfoActivity.class).putExtra("extra_key", group));

        info.binding.headItem.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_option).performClick();
        // Idling the main looper lets the dialog's click start the album pick before the next
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picking = shadowOf(info).getNextStartedActivityForResult();
        // 1001 is the request code the info screen uses for the album pick. The receiveResult call
        // below passes the same intent back so the result reaches that request.
        assertEquals(1001, picking.requestCode);
        ImageGridActivity grid = launch(ImageGridActivity.class, picking.intent);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 of the grid is null and stands for the camera cell, so the seeded image sits
        // at position 1.
        assertNull(grid.gridItems.get(0)); // the camera cell
        grid.binding.gridview.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity.IntentForResult cropping = shadowOf(grid).getNextStartedActivityForResult();
        ImageCropActivity crop = launch(ImageCropActivity.class, cropping.intent);
        crop.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not carry results between activities on its own, so each result is fed
        // back in order: crop to grid, then grid to info.
        shadowOf(grid).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        shadowOf(info).receiveResult(picking.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());

        waitFor(() -> !TextUtils.isEmpty(info.group.headImage));
        String url = GroupTestSupport.call("queryGroup", alice, "{\"groupId\":\"" + group.id + "\"}").getAsJsonObject()
                .get("headImage").getAsString();
        assertEquals(url, info.group.headImage);
        // The URL must point at the local server's file store on port 8100.
        assertTrue(url, url.startsWith("http://127.0.0.1:8100/files/"));
        // The crop screen's result carries the cropped file's path as the first GLImage under
        // extra_result_items.
        String cropped = ((ArrayList<GLImage>) shadowOf(crop).getResultIntent().getSerializableExtra("extra_result_items")).get(0).getPath();
        try (Response file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(Paths.get(cropped)), file.body().bytes());
        }
        // The head view is filled asynchronously, so the test waits for a drawable to appear.
        waitFor(() -> info.binding.headImage.getDrawable() != null);
    }
}
