package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTabHost;

/**
 * Views of the main screen (activity_main): the tab host, which holds the fragment container above
 * its tabs.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  public final FrameLayout tabContent;

  public final FragmentTabHost tabHost;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout tabContent, FragmentTabHost tabHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabContent = tabContent;
    this.tabHost = tabHost;
  }
}
