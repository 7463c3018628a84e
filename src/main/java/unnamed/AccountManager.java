package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorvolia.haiqixin.login.response.LoginResponse;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;

/**
 * The signed-in account. The session is the LoginResponse stored as JSON under "LOGIN_INFO_KEY";
 * it is read again whenever the stored text changes, so a new login or a removed one applies at
 * once.
 */
public class AccountManager {

    private static final AccountManager INSTANCE = new AccountManager();

    public LoginResponse loginResponse;
    public String loginJson;
    public String currentRoomId = "";
    public WeakReference<Activity> loginActivity;

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized: the HTTP threads read the token while the main thread may be reading a new
     * login, and none may see the new text with the old session.
     */
    public synchronized LoginResponse getLoginResponse() {
        String json = SPUtils.getInstance().getString("LOGIN_INFO_KEY", "");
        if (!TextUtils.equals(json, loginJson)) {
            loginJson = json;
            loginResponse = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginResponse.class);
        }
        return loginResponse;
    }

    /**
     * The access token of the session, null when no one is signed in.
     */
    public String getToken() {
        LoginResponse response = getLoginResponse();
        return response == null ? null : response.getAccess_token();
    }

    public String getUserId() {
        LoginResponse response = getLoginResponse();
        return response == null || response.getMyInfo() == null ? "" : response.getMyInfo().getUserId();
    }

    public String getUserName() {
        LoginResponse response = getLoginResponse();
        return response == null || response.getMyInfo() == null ? "" : response.getMyInfo().getUserName();
    }

    public String getHeadImage() {
        LoginResponse response = getLoginResponse();
        return response == null || response.getMyInfo() == null ? "" : response.getMyInfo().getHeadImage();
    }

    public String getShipName() {
        LoginResponse response = getLoginResponse();
        return response == null || response.getMyInfo() == null ? "" : response.getMyInfo().getShipName();
    }

    /**
     * The room of the chat now open, "" when none.
     */
    public String getChatRoomId() {
        return currentRoomId;
    }

    public void setCurrentRoomId(String roomId) {
        currentRoomId = roomId;
    }

    /**
     * The login screen now shown; while it is open, an expired login opens no second one.
     */
    public void attachActivity(Activity activity, View rootView) {
        loginActivity = new WeakReference<>(activity);
    }

    /**
     * Forgets the session in memory; the stored login is removed by the caller.
     */
    public synchronized void clear() {
        loginResponse = null;
        loginJson = null;
        currentRoomId = "";
    }

    /**
     * The session is over (token refused, logged out, password changed): the stored login is
     * dropped and the login screen opens without a way back.
     */
    public void setLoginExpired(boolean expired) {
        if (!expired) {
            return;
        }
        SPUtils.getInstance().remove("LOGIN_INFO_KEY");
        clear();
        Activity shown = loginActivity == null ? null : loginActivity.get();
        if (shown != null && !shown.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(Utils.getApp(), "com.dorvolia.haiqixin.login.LoginActivity");
        intent.putExtra("forbid_back", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().startActivity(intent);
    }
}
