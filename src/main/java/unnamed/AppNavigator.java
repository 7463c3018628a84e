package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dorvolia.base.image.FileAttachment;
import com.dorvolia.base.image.ImageAttachment;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.dao.entitiy.RoomInfo;
import com.dorvolia.haiqixin.network.model.NetConfig;
import com.dorvolia.haiqixin.sdk.android.GsonManager;
import com.dorvolia.haiqixin.sms.response.SearchSmsInfo;

/**
 * Where the app stands: which server the splash chose ("service_switch"). Navigation members are
 * added by the screens that use them.
 */
public class AppNavigator {

    private static final AppNavigator INSTANCE = new AppNavigator();

    public static AppNavigator getInstance() {
        return INSTANCE;
    }

    /**
     * True once the splash found the ship server ("single"); NetConfig.init then takes the ship
     * server's addresses.
     */
    public boolean isTestEnv() {
        return "single".equals(SPUtils.getInstance().getString("service_switch"));
    }

    /**
     * True when this device is served by the ship's own network, i.e. the ship server was found.
     */
    public boolean isShipNet() {
        return isTestEnv();
    }

    /**
     * True once the main screen has started; network changes are reported from then on.
     */
    public boolean enabled;

    public void init() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The app came back to the front: the addresses of the chosen server are applied again.
     */
    public void onForeground() {
        NetConfig.init();
    }

    /**
     * The splash could not reach a server: the system's network settings open.
     */
    public void handleNetworkError() {
        openNetworkSettings();
    }

    public void openNetworkSettings() {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * Opens the web page screen ("/hknative/web/web") on the URL.
     */
    public void openUrl(Context context, String url) {
        ARouter.getInstance().build("/hknative/web/web").withString("extra_key", url).navigation(context);
    }

    public void openWebPage(Activity activity, String url) {
        openUrl(activity, url);
    }

    /**
     * Opens the chat of a room: type "1" is a group chat, any other a chat with one person.
     */
    public void openChat(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dorvolia.haiqixin.ui.MessageActivity");
        intent.putExtra("room_id", roomInfo.getRoomId());
        intent.putExtra("chat_type", "1".equals(roomInfo.getType()) ? "1" : "2");
        context.startActivity(intent);
    }

    public void openSmsChat(Context context, SearchSmsInfo info) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.dorvolia.haiqixin.sms.SendSMSActivity");
        intent.putExtra("room_id", info.getId());
        context.startActivity(intent);
    }

    private int messageSequence;

    /**
     * A new message of mine to a room, not sent yet: a local id starting with "HK", me as sender,
     * the room (a person, or a group when isGroup) as receiver, the time now.
     */
    public MessageInfo createMessage(String roomId, String content, boolean isGroup, String action) {
        String me = AccountManager.getInstance().getUserId();
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMsgId("HK" + System.currentTimeMillis() + "_" + (messageSequence++));
        messageInfo.setHk_send(me);
        messageInfo.setHk_receiver(roomId);
        messageInfo.setUserId(me);
        messageInfo.setRoomId(roomId);
        messageInfo.setGroupId(isGroup ? roomId : "");
        messageInfo.setChatType(isGroup ? 1 : 2);
        messageInfo.setAction(action);
        messageInfo.setMsgType(action);
        messageInfo.setContent(content);
        messageInfo.setTime(System.currentTimeMillis());
        return messageInfo;
    }

    /**
     * A voice or file message: the attachment as content, the local file as fileUrl.
     */
    public MessageInfo createFileMessage(String roomId, String path, boolean isGroup, String action, FileAttachment attachment) {
        MessageInfo messageInfo = createMessage(roomId, GsonManager.getInstance().toJson(attachment), isGroup, action);
        messageInfo.setFileUrl(path);
        return messageInfo;
    }

    /**
     * An image message: the attachment as content (one is made from the picture's size when none
     * is given), the local picture as fileUrl.
     */
    public MessageInfo createImageMessage(String roomId, String path, boolean isGroup, String action, ImageAttachment attachment) {
        if (attachment == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            attachment = new ImageAttachment();
            attachment.setUrl(path);
            attachment.setWidth(options.outWidth);
            attachment.setHeight(options.outHeight);
        }
        MessageInfo messageInfo = createMessage(roomId, GsonManager.getInstance().toJson(attachment), isGroup, action);
        messageInfo.setFileUrl(path);
        return messageInfo;
    }

    /**
     * Brings the main screen forward over the screens above it; it shows the message tab.
     */
    public void returnToMain() {
        Intent intent = new Intent();
        intent.setClassName(Utils.getApp(), "com.dorvolia.haiqixin.ui.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Utils.getApp().startActivity(intent);
    }

    /**
     * A notification was opened while the main screen is on top: it goes to the message tab.
     */
    public void handleOpenedWithMain() {
        returnToMain();
    }

    /**
     * A notification was opened while the app was not on screen: the app starts from the splash.
     */
    public void handleOpenedWithoutMain() {
        Intent intent = new Intent();
        intent.setClassName(Utils.getApp(), "com.dorvolia.haiqixin.ui.SplashActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
