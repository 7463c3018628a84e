package unnamed;

/**
 * Handler the web page screen gives its BridgeWebView for bridge messages that name no handler.
 */
public class FallbackHandler {
}
