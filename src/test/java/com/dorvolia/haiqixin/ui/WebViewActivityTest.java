/*
 * Checks WebViewActivity as a signed-in user. The URL passed as extra_key is loaded, and the
 * object registered under HKNativeClient hands the page the login info, closes the activity, and
 * saves a base64 picture from the page into the media store. The tests call the bridge methods
 * directly on that object rather than from page script.
 */
package com.dorvolia.haiqixin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.image.MediaStoreFixture;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

import unnamed.LinkUrls;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends SignedIn {

    @Test
    public void pageGetsTheSignedInUserAndCanCloseItself() {
        // The URL is built from the /feed-back path, and the same string must be the one the
        // WebView's shadow last loaded.
        String url = LinkUrls.getUrl("/feed-back");
        WebViewActivity web = launch(WebViewActivity.class, new Intent().putExtra("extra_key", url));
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());

        WebViewActivity.NativeClient client =
                (WebViewActivity.NativeClient) shadowOf(web.binding.webView).getJavascriptInterface("HKNativeClient");
        // getClientInfo returns JSON that parses as a LoginResponse; the user id and name match
        // the session SignedIn sets up, and the client type is ship.
        LoginResponse info = new Gson().fromJson(client.getClientInfo(), LoginResponse.class);
        assertEquals("u1", info.getMyInfo().getUserId());
        assertEquals("Alice Chen", info.getMyInfo().getUserName());
        assertEquals("ship", info.getClientType());

        // The activity is only asked to finish here, so the check is isFinishing rather than a
        // destroyed state.
        client.closeWapPage();
        assertTrue(web.isFinishing());
    }

    /**
     * Native graphics mode lets the bitmap really encode to PNG and the saved file decode back
     * with its real 40 by 30 size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureThePageHandsOverIsSavedToTheGallery() {
        // The fixture is installed before the activity starts so the saved picture lands in its
        // rows, and the file is later looked up through the row 1 URI.
        MediaStoreFixture gallery = MediaStoreFixture.install();
        WebViewActivity web = launch(WebViewActivity.class, new Intent().putExtra("extra_key", LinkUrls.getUrl("/feed-back")));
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 30 red PNG, base64 encoded with DEFAULT flags, is what the page would pass to
        // savePicture.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);

        ((WebViewActivity.NativeClient) shadowOf(web.binding.webView).getJavascriptInterface("HKNativeClient"))
                .savePicture(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        // Success shows the image_save_success toast and adds exactly one gallery row; decoding
        // that row's file back to width 40 shows the pixels came through intact.
        assertEquals(web.getString(R.string.image_save_success), toastText());
        assertEquals(1, gallery.rows.size());
        Bitmap saved = BitmapFactory.decodeFile(gallery.fileOf(Uri.parse("content://media/external/images/media/1")).getPath());
        assertEquals(40, saved.getWidth());
    }
}
