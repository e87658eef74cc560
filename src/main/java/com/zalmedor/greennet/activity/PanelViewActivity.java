/*
 * Opens the stored premium panel address in a WebView. With a saved token it loads the user page
 * and passes the token as a code; without one it loads the index page. The WebChromeClient feeds
 * load progress into a bar that the WebViewClient hides when a page finishes. The back key walks
 * the WebView history before closing the activity.
 */
package com.zalmedor.greennet.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmedor.greennet.R;
import com.zalmedor.greennet.helpers.UserPrefs;
import com.zalmedor.greennet.helpers.WindowInsetsHelper;

public class PanelViewActivity extends AppCompatActivity {
    WebView webView;
    ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Back first steps through the pages loaded inside the panel, and closes the activity only
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_related_panel_view);
        WindowInsetsHelper.applyWindowInsets(findViewById(R.id.container), getWindow());
        progressBar = (ProgressBar) findViewById(R.id.progressBar123);
        webView = (WebView) findViewById(R.id.webView123);
        String token = UserPrefs.getTokenId(getApplicationContext());
        // The panel address is joined directly to the page path, so it needs its own trailing
        // slash.
        String panel = UserPrefs.getPremiumPanel(getApplicationContext());
        String dashedToken = "";
        if (!token.equals("")) {
            // Group the token into blocks of four characters separated by dashes
            for (int i = 0; i < token.length(); i++) {
                // A dash goes before every fourth character after the first, so "ABCDEFGHIJ"
                // becomes "ABCD-EFGH-IJ".
                if (i != 0 && i % 4 == 0) {
                    dashedToken = dashedToken + "-";
                }
                dashedToken = dashedToken + token.charAt(i);
            }
            webView.loadUrl(panel + "panel/user.php?code=" + dashedToken);
        } else {
            webView.loadUrl(panel + "panel/index.php");
        }
        WebSettings webSettings = webView.getSettings();
        progressBar.setMax(100);
        // Starting at 1 of 100 makes the bar show some progress before the first onProgressChanged
        // call.
        progressBar.setProgress(1);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden after the first finished page and is never shown again for
                // later pages.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
