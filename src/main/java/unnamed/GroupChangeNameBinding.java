/*
 * Abstract data-binding holder for a rename screen: a title bar, the name EditText and a TextView
 * for its count.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the rename-group screen (activity_group_name): the name input and its count.
 */
public abstract class GroupChangeNameBinding extends ViewDataBinding {
  /**
   * Nothing in this holder updates the count, so the screen's own code has to keep it in step with
   * nameInput.
   */
  public final TextView countText;

  public final EditText nameInput;

  public final TitleBar titleBar;

  public GroupChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, EditText nameInput, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.nameInput = nameInput;
    this.titleBar = titleBar;
  }
}
