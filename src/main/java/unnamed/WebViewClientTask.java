/*
 * Makes an AdWebViewClient the client of its WebView while keeping the WebView's previous client
 * as its delegate. Installation happens under the client's lock. The current client is fetched
 * directly on Android 8.0 (API 26) and later, and through a feature-checked accessor on older
 * versions. The task quietly gives up if the WebView is gone or its client cannot be read.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebViewClient;

// Action 0 installs the client on its WebView; any other action posts action 0 to the client's executor.
public final class WebViewClientTask implements Runnable
{
    public final byte action;
    public final AdWebViewClient client;
    
    public WebViewClientTask(final AdWebViewClient client, final byte action) {
        this.action = action;
        this.client = client;
    }
    
    @Override
    public final void run() {
        final byte action = this.action;
        final AdWebViewClient client = this.client;
        switch (action) {
            default: {
                client.executor.execute(new WebViewClientTask(client, (byte) 0));
                return;
            }
            case 0: {
                // Holding the lock across both the read and the replace keeps two tasks from each
                // seeing the old client and installing twice.
                synchronized (client.lock) {
                    if (client.webView == null) {
                        return;
                    }
                    WebViewClient webViewClient;
                    try {
                        final AdUtil adUtil = AdServices.instance.adUtil;
                        if (Build.VERSION.SDK_INT >= 26) {
                            webViewClient = client.webView.getWebViewClient();
                        }
                        else if (WebViewFeatureCheck.isSupported("GET_WEB_VIEW_CLIENT")) {
                            try {
                                webViewClient = WebViewClientAccess.getClient(client.webView);
                            }
                            catch (RuntimeException ex) {
                                // The failure is reported, then turned into an
                                // IllegalStateException so that it ends in the same silent return
                                // as an unsupported version.
                                AdServices.instance.errorReporter.report("AdUtil.getWebViewClient", ex);
                                throw new IllegalStateException("getWebViewClient not supported");
                            }
                        }
                        else {
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    }
                    catch (IllegalStateException ex2) {
                        return;
                    }
                    // Without this check, a second run would make the client its own delegate.
                    if (webViewClient == client) {
                        return;
                    }
                    // A WebView with no client leaves any earlier delegate in place.
                    if (webViewClient != null) {
                        client.delegate = webViewClient;
                    }
                    client.webView.setWebViewClient(client);
                    client.onClientAttached();
                }
            }
        }
    }
}
