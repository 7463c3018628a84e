package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the web page screen (activity_webview): a WebView that also takes the handler
 * for bridge messages that name no handler of their own.
 */
public class BridgeWebView extends WebView {
    public FallbackHandler defaultHandler;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultHandler(FallbackHandler handler) {
        this.defaultHandler = handler;
    }
}
