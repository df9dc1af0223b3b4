/*
 * Makes the same field-driven override decision as CompatWebViewClient, but as a separate type.
 */
package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The client used on API 24 and above; shouldOverrideUrlLoading answers the value set on it, false while none is. */
public class PlatformWebViewClient extends WebViewClient {
    /**
     * Null counts as false, so a client that was never configured leaves every URL to the WebView.
     */
    public Boolean shouldOverrideUrlLoadingResult;

    /**
     * Only the WebResourceRequest overload is overridden.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return Boolean.TRUE.equals(shouldOverrideUrlLoadingResult);
    }
}
