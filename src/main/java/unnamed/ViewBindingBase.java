/*
 * Holds nine views of the work tab screen as final fields, set once through a subclass's
 * constructor call. Callers drive the banner, the common app list, the tab strip and its pager
 * through these fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.haiqixin.view.BannerView;
import com.dorvolia.haiqixin.view.NetTipLayout;
import com.dorvolia.haiqixin.view.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of the work tab (work_fragment).
 */
public abstract class ViewBindingBase extends ViewDataBinding {
  public final BannerView banner;

  public final View statusBarView;

  public final LinearLayout commonAppLayout;

  public final NetTipLayout netStatusView;

  /**
   * Only the view is stored here; its adapter and layout manager are set by callers.
   */
  public final RecyclerView appRecyclerView;

  public final TabLayout tabLayout;

  public final TextView commonAppTitle;

  public final TextView tvUserName;

  /**
   * Typed as NoScrollViewPager rather than a plain pager, so its own methods are reachable without
   * a cast.
   */
  public final NoScrollViewPager viewPager;

  public ViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BannerView banner, CoordinatorLayout coordinatorLayout,
      View statusBarView, ImageView workAvatar, LinearLayout commonAppLayout,
      LinearLayout topLayout, NetTipLayout netStatusView, RecyclerView appRecyclerView,
      TabLayout tabLayout, TextView workTitleText, TextView commonAppTitle, TextView tvUserName,
      NoScrollViewPager viewPager) {
    // The base class is set up first; each stored field is final, so replacing a view means
    // building a new binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.statusBarView = statusBarView;
    this.commonAppLayout = commonAppLayout;
    this.netStatusView = netStatusView;
    this.appRecyclerView = appRecyclerView;
    this.tabLayout = tabLayout;
    this.commonAppTitle = commonAppTitle;
    this.tvUserName = tvUserName;
    this.viewPager = viewPager;
  }
}
