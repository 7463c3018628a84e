/*
 * Shows work apps as a list of cells, one platform simple_list_item_1 per app with its name in
 * text1. setItems copies the given list and redraws every cell. Each bind sets the cell's name and
 * a click that resolves the app's path through LinkUrls and opens it with AppNavigator.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.work.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of work apps: one cell per app with its name; tapping one opens its page.
 */
public class WorkAppAdapter extends RecyclerView.Adapter<WorkAppAdapter.Holder> {

    public final Context context;
    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list do not
     * show until the next setItems.
     */
    public final List<AppInfo> items = new ArrayList<>();

    public WorkAppAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the grid.
     */
    public void setItems(List<AppInfo> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<AppInfo> list) {
        setItems(list);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final AppInfo app = items.get(position);
        holder.nameView.setText(app.getAppName());
        // Set on every bind because holders are recycled; app is captured for this position, so a
        // reused cell opens the app it shows now.
        holder.itemView.setOnClickListener(v -> AppNavigator.getInstance().openUrl(context, LinkUrls.getUrl(app.getPath())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public Holder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(android.R.id.text1);
        }
    }
}
