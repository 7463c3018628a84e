package unnamed;

import android.app.Activity;

import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.bean.ChatMsg;
import com.dorvolia.haiqixin.notice.bean.ResendResponse;
import com.dorvolia.haiqixin.notice.controller.ResendController;

/**
 * Sends again a failed message that the server already knows (it has a server id): the server
 * resends it by id. The row and the stored message then read sent or failed.
 */
public class MessageActionHelper {
    private static final MessageActionHelper INSTANCE = new MessageActionHelper();

    public static MessageActionHelper getInstance() {
        return INSTANCE;
    }

    public void handleMessageAction(Activity activity, MessageListAdapter adapter, ChatMsg msg) {
        new ResendController(activity, new ResendController.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<ResendResponse> resendResponse) {
                update(adapter, msg, resendResponse.success ? "MSG_SUCCESS" : "MSG_FAIL");
            }

            @Override
            public void onError(Throwable e) {
                update(adapter, msg, "MSG_FAIL");
            }
        }).resend(msg.getMessageInfo().getMsgId());
    }

    private void update(MessageListAdapter adapter, ChatMsg msg, String status) {
        msg.getMessageInfo().setStatus(status);
        adapter.updateMessage(msg);
        DaoManager.getInstance().getMessageDao().saveMessage(msg.getMessageInfo());
    }
}
