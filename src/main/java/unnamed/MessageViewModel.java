/*
 * Fetches three things from the server through controller classes and publishes each answer on its
 * own LiveData: the new-contact request count, one person's info and one group's info. Each load
 * call builds a fresh controller with an anonymous listener. Only the success callbacks write;
 * starts, completions and errors are ignored, so observers keep the previous value when a call
 * fails. When calls overlap, whichever answer arrives last stays in the LiveData.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.contact.controller.QueryAskController;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.controller.QueryGroupController;
import com.dorvolia.haiqixin.notice.controller.QueryUserController;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.notice.response.PersonInfo;

/**
 * The count of new contact requests (the contacts tab badge), and the person or group a chat is
 * with. badgeCount and newContactCount are one LiveData under two names: MainActivity reads it,
 * ContactFragment reads and resets it.
 */
public class MessageViewModel extends ViewModel {

    /**
     * The application instance, or the activity when built through the Activity constructor; every
     * controller receives it.
     */
    public final Context context;

    public final MutableLiveData<String> newContactCount = new MutableLiveData<>();
    public final LiveData<String> badgeCount = newContactCount;

    public final MutableLiveData<PersonInfo> personInfoLiveData = new MutableLiveData<>();
    public final MutableLiveData<CreateGroupResponses> groupInfoLiveData = new MutableLiveData<>();

    /**
     * No-argument form, as ViewModelProvider's default factory needs, falling back to the
     * application instance.
     */
    public MessageViewModel() {
        this(HkApplication.getInstance());
    }

    public MessageViewModel(Activity activity) {
        // The cast selects the private Context constructor. Without it, this call would resolve to
        // this same constructor.
        this((Context) activity);
    }

    private MessageViewModel(Context context) {
        this.context = context;
    }

    public void loadBadgeCount() {
        new QueryAskController(context, new QueryAskController.QueryAskListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // A reply whose success flag is false is dropped, so the badge keeps its last
                // count.
                if (response.success) {
                    // LiveData.setValue throws unless called on the main thread.
                    newContactCount.setValue(response.result);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }).queryAsk();
    }

    public void loadPersonInfo(String userId) {
        new QueryUserController(context, new QueryUserController.Listener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(PersonInfo result) {
                // The result is published as given, with no null or success check.
                personInfoLiveData.setValue(result);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).queryUser(userId);
    }

    public void loadGroupInfo(String groupId) {
        new QueryGroupController(context, new QueryGroupController.Listener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(CreateGroupResponses response) {
                groupInfoLiveData.setValue(response);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).queryGroup(groupId);
    }
}
