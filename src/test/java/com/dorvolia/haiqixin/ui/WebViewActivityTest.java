package com.dorvolia.haiqixin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LinkUrls;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends SignedIn {

    @Test
    public void pageGetsTheSignedInUserAndCanCloseItself() {
        String url = LinkUrls.getUrl("/feed-back");
        WebViewActivity web = launch(WebViewActivity.class, new Intent().putExtra("extra_key", url));
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());

        WebViewActivity.NativeClient client =
                (WebViewActivity.NativeClient) shadowOf(web.binding.webView).getJavascriptInterface("HKNativeClient");
        LoginResponse info = new Gson().fromJson(client.getClientInfo(), LoginResponse.class);
        assertEquals("u1", info.getMyInfo().getUserId());
        assertEquals("Alice Chen", info.getMyInfo().getUserName());
        assertEquals("ship", info.getClientType());

        client.closeWapPage();
        assertTrue(web.isFinishing());
    }
}
