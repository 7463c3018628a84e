/*
 * Keeps the chat screen's views as public final fields, each set once by the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, and a
 * concrete subclass supplies the views.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.ChatInputView;
import com.dorvolia.haiqixin.view.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Views of the chat screen (activity_message), with the included recording panel.
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so anything beyond View methods needs a cast.
   */
  public final View contentLayout;

  /**
   * A nested binding for the included panel rather than a single view; the panel's own views are
   * reached through it.
   */
  public final AudioAnimLayoutBinding audioAnimLayout;

  public final ChatInputView chatInput;

  public final SmartRefreshLayout refreshLayout;

  public final FrameLayout rootLayout;

  public final RecyclerView recyclerView;

  public final TitleBar titleBar;

  public ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contentLayout, AudioAnimLayoutBinding audioAnimLayout, ChatInputView chatInput,
      SmartRefreshLayout refreshLayout, FrameLayout rootLayout, RecyclerView recyclerView,
      TitleBar titleBar) {
    // The local field count sizes the set of fields ViewDataBinding can observe for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.audioAnimLayout = audioAnimLayout;
    this.chatInput = chatInput;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
