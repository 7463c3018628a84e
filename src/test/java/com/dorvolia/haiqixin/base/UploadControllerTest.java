package com.dorvolia.haiqixin.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorvolia.haiqixin.login.controller.LoginController;
import com.dorvolia.haiqixin.login.request.LoginRequest;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.UploadResponse;
import com.google.gson.Gson;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadControllerTest {

    private StandIn server;
    private final BaseResponse<?>[] answer = new BaseResponse<?>[1];

    @Before
    public void setUp() {
        // As HkApplication does at start.
        Utils.init(RuntimeEnvironment.getApplication());
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void uploadedFileComesBackAsUrlServingTheSameBytes() throws Exception {
        signIn();
        byte[] bytes = "voice note \u0000\u00ff bytes".getBytes(StandardCharsets.ISO_8859_1);
        File file = File.createTempFile("note", ".amr");
        Files.write(file.toPath(), bytes);

        new UploadController(RuntimeEnvironment.getApplication(), new UploadController.UploadCallback() {
            @Override
            public void onResult(BaseResponse<UploadResponse> result) {
                answer[0] = result;
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        }).upload(new BaseRequest(), file);
        await();

        String url = ((UploadResponse) answer[0].result).url;
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            assertArrayEquals(bytes, out.toByteArray());
        }
    }

    /** Signs in as the app does: the login answer is stored under "LOGIN_INFO_KEY". */
    private void signIn() {
        LoginRequest request = new LoginRequest();
        request.setAccount("13800000002");
        request.setPassword("bob12345");
        new LoginController(RuntimeEnvironment.getApplication(), new LoginController.LoginCallback() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onLoginSuccess(LoginResponse response) {
                SPUtils.getInstance().put("LOGIN_INFO_KEY", new Gson().toJson(response));
                answer[0] = new BaseResponse<>();
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        }).login(request);
        await();
        answer[0] = null;
    }

    private void await() {
        long deadline = System.currentTimeMillis() + 10_000;
        while (answer[0] == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answer[0] != null);
    }
}
