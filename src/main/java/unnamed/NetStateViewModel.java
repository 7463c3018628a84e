package unnamed;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.haiqixin.base.BaseRequest;
import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.bean.DisturbRequest;
import com.dorvolia.haiqixin.notice.controller.QueryConversationController;
import com.dorvolia.haiqixin.notice.controller.QueryGroupUserController;
import com.dorvolia.haiqixin.notice.controller.QueryUserController;
import com.dorvolia.haiqixin.notice.request.QueryGroupUserInfoRequest;
import com.dorvolia.haiqixin.notice.response.GroupUserInfo;
import com.dorvolia.haiqixin.notice.response.PersonInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * State shared by MainActivity and the conversations tab. Two LiveData carry two names each:
 * unreadState (HomeFragment writes) is unreadVisible (MainActivity shows the tab 0 badge), and
 * messageTabSelected (MainActivity writes) is userInfoChanged (HomeFragment refreshes its header).
 */
public class NetStateViewModel extends ViewModel {

    public final Context context = HkApplication.getInstance();

    public final MutableLiveData<Boolean> unreadState = new MutableLiveData<>();
    public final LiveData<Boolean> unreadVisible = unreadState;

    public final MutableLiveData<Boolean> messageTabSelected = new MutableLiveData<>();
    public final LiveData<Boolean> userInfoChanged = messageTabSelected;

    public final MutableLiveData<List<DisturbRequest>> disturbList = new MutableLiveData<>();

    public void loadDisturbList() {
        new QueryConversationController(context, new QueryConversationController.Listener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(List<DisturbRequest> requests) {
                disturbList.setValue(requests);
            }

            @Override
            public void onError(Throwable error) {
            }
        }).queryConversations(new BaseRequest());
    }

    /**
     * Looks up the sender of a message that came from someone unknown; the answer, carrying the
     * message, goes to the conversation list on "person_info_to_room".
     */
    public void queryPersonInfo(String userId, final MessageInfo messageInfo) {
        new QueryUserController(context, new QueryUserController.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PersonInfo result) {
                result.setMessageInfo(messageInfo);
                LiveEventBus.get("person_info_to_room").post(result);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).queryUser(userId);
    }

    /**
     * Looks up an unknown group and its sender; the answer, carrying the message, goes to the
     * conversation list on "group_info_to_room".
     */
    public void queryGroupInfo(String groupId, String senderId, final MessageInfo messageInfo) {
        QueryGroupUserInfoRequest request = new QueryGroupUserInfoRequest();
        request.groupId = groupId;
        request.userId = senderId;
        new QueryGroupUserController(context, new QueryGroupUserController.Listener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(GroupUserInfo response) {
                response.setMessageInfo(messageInfo);
                LiveEventBus.get("group_info_to_room").post(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).queryGroupUser(request);
    }
}
