package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.NewEmptyView;
import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Base of TitleListBinding (a title bar, a list and an empty view). Nothing reads its views.
 */
public abstract class BaseTitleListBinding extends ViewDataBinding {
  public BaseTitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewEmptyView newEmptyView, TitleBar headView, RecyclerView listRecyclerView,
      TextView listTitleText, View listDivider) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
