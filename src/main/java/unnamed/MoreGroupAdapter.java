package unnamed;

import android.content.Context;

import com.dorvolia.haiqixin.notice.response.CreateGroupResponses;

import java.util.List;

/**
 * The full, paged list of my groups found by the global search ("more" screen).
 */
public class MoreGroupAdapter extends GroupAdapter {

    public MoreGroupAdapter(Context context) {
        super(context);
    }

    public void appendGroups(List<CreateGroupResponses> list) {
        groups.addAll(list);
        notifyItemRangeInserted(groups.size() - list.size(), list.size());
    }
}
