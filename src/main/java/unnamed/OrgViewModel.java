/*
 * Holds organization lists for the UI as LiveData. postOrgMap flattens a LinkedHashMap into a list
 * of its values in the map's insertion order. postOrgList publishes a given list as it is. Both
 * write to orgsLiveData, and observers see the newest value.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorvolia.haiqixin.contact.response.OrgInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrgViewModel extends ViewModel {
    public MutableLiveData<List<OrgInfo>> orgsLiveData;
    public MutableLiveData<List<OrgInfo>> searchResultsLiveData;

    public OrgViewModel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        orgsLiveData = new MutableLiveData<>();
        searchResultsLiveData = new MutableLiveData<>();
    }

    public void postOrgMap(LinkedHashMap<String, OrgInfo> orgInfoMap) {

        Iterator<Map.Entry<String, OrgInfo>> iterator = orgInfoMap.entrySet().iterator();
        List<OrgInfo> list = new ArrayList<>();
        while (iterator.hasNext()) {
            Map.Entry<String, OrgInfo> next = iterator.next();
            list.add(next.getValue());
        }
        // setValue must be called on the main thread despite the method's name; an empty map
        // publishes an empty list.
        orgsLiveData.setValue(list);
    }

    public void postOrgList(List<OrgInfo> list) {
        // The caller's list object itself becomes the value, so later changes to that list are
        // visible to observers without a new notification.
        orgsLiveData.setValue(list);

    }


}
