/*
 * Drives one post page's WebView in the pager. When a page ends or fails to load, it stops the
 * spinner and hides the loading layout. It shows the post's comments list when the setting asks
 * for it, and applies the saved font size through the page's own fontsize script. Links to the
 * inline-pages host and its subdomains load in the same view. Any other link opens through a VIEW
 * intent with a fade.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class PostPagerWebViewClient extends WebViewClient {
    PostPagerWebViewClient(PostPagerAdapter adapter, WebView webView, CircularProgress progress, LinearLayout loadingLayout, postcommentslist commentsList, int position) {
        this.adapter = adapter;
        this.webView = webView;
        this.progress = progress;
        this.loadingLayout = loadingLayout;
        this.commentsList = commentsList;
        this.position = position;
    }

    public void onPageFinished(WebView view, String url) {
        this.progress.stop();
        this.loadingLayout.setVisibility(View.GONE);

        // Comments show only for the exact value "beshow". The list then gets the post id stored
        // at this page's position in the adapter's ids.
        if (config.commentsInContent.equals("beshow")) {
            commentsList.setVisibility(View.VISIBLE);
            commentsList.setPostID((String) adapter.ids.get(position));
        } else {
            commentsList.setVisibility(View.GONE);
        }

        // The font size is applied by calling the page's fontsize function with config.fontSize.
        webView.loadUrl("javascript:fontsize(" + config.fontSize + ")");
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // On failure the bundled error page replaces the content. Its colours follow
        // nightStudyValue: 0 calls daystudy, and any other value calls nightstudy.
        webView.loadUrl("file:///android_asset/error404/index.htm");
        progress.stop();
        loadingLayout.setVisibility(View.GONE);
        String studyFunction;
        if (config.nightStudyValue == 0) {
            studyFunction = "daystudy";
        } else {
            studyFunction = "nightstudy";
        }
        try {
            Thread.sleep(100L);
            webView.loadUrl("javascript:fontsize(" + config.fontSize + ");" +
                    studyFunction + "();");
            return;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public boolean shouldOverrideUrlLoading(WebView view, String pagePath) {
        // A link whose host is null counts as outside. Both branches return true, so the WebView
        // never loads the link itself.
        if (isInlinePageHost(Uri.parse(pagePath).getHost())) {
            webView.loadUrl(pagePath);

        } else {
            Intent openPage = new android.content.Intent("android.intent.action.VIEW", Uri.parse(pagePath));
            config.currentActivity.startActivity(openPage);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
        return true;
    }

    private static boolean isInlinePageHost(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(java.util.Locale.US);
        // The match is case-insensitive and on whole labels. For example, a.inline-pages.example
        // passes, but xinline-pages.example does not.
        return h.equals("inline-pages.example") || h.endsWith(".inline-pages.example");
    }

    final PostPagerAdapter adapter;
    private final CircularProgress progress;
    private final WebView webView;
    private final LinearLayout loadingLayout;
    private final postcommentslist commentsList;
    private final int position;
}
