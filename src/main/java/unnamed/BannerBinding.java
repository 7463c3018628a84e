/*
 * Abstract data-binding class exposing the BannerView of the banner layout; both static helpers
 * attach to an existing root view through ViewDataBinding.bind.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.view.BannerView;

public abstract class BannerBinding extends ViewDataBinding {
  public final BannerView bannerView;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerView bannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
  }

  /**
   * Creates no views: it binds the given root using the default binding component.
   */
  public static BannerBinding inflate(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerBinding bind(View root, Object bindingComponent) {
    // The cast requires root to come from R.layout.banner_layout.
    return (BannerBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.banner_layout);
  }
}
