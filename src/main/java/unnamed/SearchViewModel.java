package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.haiqixin.base.HkApplication;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.network.model.BaseResponse;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;
import com.dorvolia.haiqixin.search.controller.SearchController;
import com.dorvolia.haiqixin.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of the global search screen, bound to its layout through ContactSearchBinding.
 */
public class SearchViewModel extends ViewModel {
    public final MutableLiveData<List<MessageInfo>> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<OrgInfo>> contactLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CreateGroupResponses>> groupLiveData = new MutableLiveData<>();

    /**
     * Colleagues and my groups whose names match, from the server; each list is delivered once
     * (empty when the answer holds none).
     */
    public void searchContacts(String key) {
        new SearchController(HkApplication.getInstance(), new SearchController.SearchCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaseResponse<SearchResponse> response) {
                SearchResponse result = response.result;
                List<OrgInfo> contacts = result == null ? null : result.getFriendVoList();
                List<CreateGroupResponses> groups = result == null ? null : result.getGroupVoList();
                contactLiveData.setValue(contacts == null ? new ArrayList<OrgInfo>() : contacts);
                groupLiveData.setValue(groups == null ? new ArrayList<CreateGroupResponses>() : groups);
            }

            @Override
            public void onError(Throwable t) {
                contactLiveData.setValue(new ArrayList<OrgInfo>());
                groupLiveData.setValue(new ArrayList<CreateGroupResponses>());
            }
        }).search(key);
    }

    /**
     * Stored messages whose content holds the key, from the local store.
     */
    public void searchMessages(String key) {
        messageLiveData.setValue(DaoManager.getInstance().getMessageDao().searchByContent(key));
    }
}
