/*
 * Lists organisation search results that grow page by page through appendItems and are emptied by
 * clear. Each row shows the name with the first keyword match coloured blue, the avatar and the
 * first post's name, and a tap asks ContactManager to open that person by id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.contact.response.OrgInfo;
import com.dorvolia.haiqixin.contact.response.OrgPort;

import java.util.ArrayList;
import java.util.List;

/**
 * Colleagues found by a search, with the keyword marked in each name. A tap opens the person's
 * page.
 */
public class SearchOrgAdapter extends RecyclerView.Adapter<SearchOrgAdapter.Holder> {

    public Context context;
    public String keyword;
    public List<OrgInfo> items = new ArrayList<>();

    public SearchOrgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rows already on screen keep their old highlight until they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void appendItems(List<OrgInfo> list) {
        items.addAll(list);
        // The range starts at the old size: with 10 items and 5 appended, rows 10 to 14 are
        // announced as inserted.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_person, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final OrgInfo item = items.get(position);
        // A null name is shown as empty text, so SpannableString and indexOf always have a string
        // to work on.
        String name = item.getName() == null ? "" : item.getName();
        SpannableString text = new SpannableString(name);
        // Only the first match is marked, and case counts; no keyword or no match gives -1 and no
        // span. Example: name "Zhang Wei" with keyword "Wei" gives start 6 and a span from 6 to 9.
        int start = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.BLUE), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.binding.nameText.setText(text);
        ImageLoader2.loadAvatar(holder.binding.avatarImage, item.getHeadImage());
        List<OrgPort> posts = item.getPostUserVoList();
        // Only the first post is shown; a null or empty post list leaves the line blank.
        holder.binding.postText.setText(posts == null || posts.isEmpty() ? "" : posts.get(0).getPostName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactManager.getInstance().openPersonDetail(item.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ItemContactPersonBinding binding;

        public Holder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
