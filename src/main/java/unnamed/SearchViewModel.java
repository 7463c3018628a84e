package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.dao.entitiy.MessageInfo;
import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import java.util.List;

/**
 * View model of the global search screen, bound to its layout through ContactSearchBinding.
 */
public class SearchViewModel extends ViewModel {
    public final MutableLiveData<List<MessageInfo>> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<OrgInfo>> contactLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CreateGroupResponses>> groupLiveData = new MutableLiveData<>();
}
