package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.SearchLayout;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Holds the views of a layout with a title bar, an included toolbar, a search layout and two
 * RecyclerViews, memberList and selectedList. Each field is final and assigned once in the
 * constructor.
 */
public abstract class ContactsBinding extends ViewDataBinding {

    public final View selectedBar;

    public final TitleBar titleBar;

    public final ToolbarBinding ownerItem;

    public final SearchLayout searchEntry;

    public final RecyclerView memberList;

    public final RecyclerView selectedList;

    public ContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View contentView, View contentView2,
        TitleBar headerLayout, LinearLayout recordLayout,
        ToolbarBinding toolbar, SearchLayout searchLayout,
        RecyclerView contactList, RecyclerView resultList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedBar = contentView;
        this.titleBar = headerLayout;
        this.ownerItem = toolbar;
        this.searchEntry = searchLayout;
        this.memberList = contactList;
        this.selectedList = resultList;
    }
}
