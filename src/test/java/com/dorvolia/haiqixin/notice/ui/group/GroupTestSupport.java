package com.dorvolia.haiqixin.notice.ui.group;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Other users acting over HTTP while the app is signed in. */
final class GroupTestSupport {

    private GroupTestSupport() {
    }

    /** A token of another session, without touching the app's own. */
    static String token(String phone, String password) throws Exception {
        return session(phone, password).get("access_token").getAsString();
    }

    /** A new session of a user, as the login call answers it. */
    static JsonObject session(String phone, String password) throws Exception {
        return call(new Request.Builder().url("http://127.0.0.1:8100/login")
                .post(new FormBody.Builder().add("account", phone).add("password", password).build()).build())
                .getAsJsonObject();
    }

    static JsonElement call(String method, String token, String json) throws Exception {
        return call(new Request.Builder().url("http://127.0.0.1:8100/" + method).header("Authorization", "bearer " + token)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build());
    }

    private static JsonElement call(Request request) throws Exception {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new JsonParser().parse(new InputStreamReader(response.body().byteStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), "200", answer.get("code").getAsString());
            return answer.get("result");
        }
    }

    /** The ids of the group's members on the server. */
    static List<String> members(String token, String groupId) throws Exception {
        List<String> ids = new ArrayList<>();
        for (JsonElement member : call("queryMembers", token, "{\"groupId\":\"" + groupId + "\"}").getAsJsonArray()) {
            ids.add(member.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    /** The row view at a position, after a layout pass of the list. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
