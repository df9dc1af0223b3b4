/*
 * Lets outside code decide, through one field, whether every URL load is overridden, instead of
 * deciding per request.
 */
package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebViewClient whose shouldOverrideUrlLoading answers the value set on it, false while none is. */
public class CompatWebViewClient extends WebViewClient {
    public Boolean shouldOverrideUrlLoadingResult;

    /**
     * Only the WebResourceRequest overload is overridden; the String overload keeps
     * WebViewClient's behaviour.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return Boolean.TRUE.equals(shouldOverrideUrlLoadingResult);
    }
}
