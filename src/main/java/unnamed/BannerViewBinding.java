/*
 * Holds the three views of banner_layout: the frame, the MagicIndicator and the ViewPager. The
 * abstract class declares the fields and the static inflate; BannerLayoutBinding is the subclass
 * that looks the views up and passes them to this constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorvolia.haiqixin.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of the work-tab banner (banner_layout): the pager and its line indicator.
 */
public abstract class BannerViewBinding extends ViewDataBinding {
  public final FrameLayout bannerLayout;

  public final MagicIndicator magicIndicator;

  public final ViewPager viewPager;

  public BannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerLayout, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerLayout = bannerLayout;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Inflates banner_layout with the default binding component; with attachToRoot false, root only
   * supplies layout parameters.
   */
  public static BannerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.banner_layout, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
