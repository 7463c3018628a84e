package unnamed;

import android.content.Context;

import com.dorvolia.haiqixin.contact.response.OrgInfo;

import java.util.List;

/**
 * The full, paged list of colleagues found by the global search ("more" screen).
 */
public class MoreContactAdapter extends ContactAdapter {

    public MoreContactAdapter(Context context) {
        super(context);
    }

    public void appendContacts(List<OrgInfo> list) {
        contacts.addAll(list);
        notifyItemRangeInserted(contacts.size() - list.size(), list.size());
    }
}
