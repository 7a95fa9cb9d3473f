package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

class PostPagerWebViewClient extends WebViewClient {
    PostPagerWebViewClient(PostPagerAdapter paramAdapter, WebView paramWebView, CircularProgress paramCircularProgress, LinearLayout paramLinearLayout, postcommentslist paramPcm, int paramInt) {
        this.adapter = paramAdapter;
        this.webView = paramWebView;
        this.progress = paramCircularProgress;
        this.loadingLayout = paramLinearLayout;
        this.commentsList = paramPcm;
        this.position = paramInt;
    }

    public void onPageFinished(WebView paramWebView, String paramString) {
        this.progress.stop();
        this.loadingLayout.setVisibility(8);

        if (config.commentsInContent.equals("beshow")) {
            commentsList.setVisibility(0);
            commentsList.setPostID((String) adapter.ids.get(position));
        } else {
            commentsList.setVisibility(8);
        }

        webView.loadUrl("javascript:fontsize(" + config.fontSize + ")");
    }

    public void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2) {
        webView.loadUrl("file:///android_asset/error404/index.htm");
        progress.stop();
        loadingLayout.setVisibility(8);
        String str;
        if (config.nightStudyValue == 0) {
            str = "daystudy";
        } else {
            str = "nightstudy";
        }
        try {
            Thread.sleep(100L);
            webView.loadUrl("javascript:fontsize(" + config.fontSize + ");" +
                    str + "();");
            return;
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        }
    }

    public boolean shouldOverrideUrlLoading(WebView paramWebView, String pagePath) {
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
        return h.equals("inline-pages.example") || h.endsWith(".inline-pages.example");
    }

    final PostPagerAdapter adapter;
    private final CircularProgress progress;
    private final WebView webView;
    private final LinearLayout loadingLayout;
    private final postcommentslist commentsList;
    private final int position;
}
