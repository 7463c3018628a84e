package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorvolia.haiqixin.view.TitleBar;

/**
 * Views of the web page screen (activity_webview): the title bar and the bridge web view.
 */
public abstract class WebViewBinding extends ViewDataBinding {
  public final TitleBar toolbar;

  public final BridgeWebView webView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar toolbar, BridgeWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
