/*
 * Drives an article WebView. When a page finishes, it stops the progress indicator, hides the
 * loading layout and calls the page's fontsize script with config.fontSize. On a load error, it
 * loads a bundled error page and then injects fontsize plus a day or night script. A tapped link
 * either loads in the same WebView or opens through an ACTION_VIEW intent.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class PageWebViewClient extends WebViewClient {
    final singlePage outerPage;
    private final WebView webView;
    private final LinearLayout loadingLayout;
    private final CircularProgress progressIndicator;

    PageWebViewClient(final singlePage page, final WebView view, final CircularProgress progress, final LinearLayout layout) {
        this.outerPage = page;
        this.webView = view;
        this.progressIndicator = progress;
        this.loadingLayout = layout;
    }

    public void onPageFinished(final WebView webView, final String url) {
        progressIndicator.stop();
        loadingLayout.setVisibility(View.GONE);
        this.webView.loadUrl("javascript:fontsize(" + config.fontSize + ")");
    }

    public void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        this.webView.loadUrl("file:///android_asset/error404/index.htm");
        progressIndicator.stop();
        loadingLayout.setVisibility(View.GONE);

        // A nightStudyValue of 0 selects daystudy; any other value selects nightstudy.
        String javascriptdayornight = "nightstudy";
        if (config.nightStudyValue == 0) {
            javascriptdayornight = "daystudy";
        }
        String javascriptfontsizewithnightday;
        try {
            Thread.sleep(100);
            // For font size 16 in day mode, the call is javascript:fontsize(16);daystudy(); and it
            // runs 100 ms after the error page was requested.
            javascriptfontsizewithnightday = "javascript:fontsize(" + config.fontSize + ");" + javascriptdayornight + "();";

            this.webView.loadUrl(javascriptfontsizewithnightday);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        // Links to the app's own site stay in the WebView, others open externally
        if (url.contains("links.example")) {
            webView.loadUrl(url);
        } else {
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            config.currentActivity.startActivity(intent);
        }
        // Returning true in both branches tells the WebView that the app has handled the URL.
        return true;
    }

}
