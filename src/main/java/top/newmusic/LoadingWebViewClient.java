package top.newmusic;

import android.webkit.WebViewClient;

class LoadingWebViewClient extends WebViewClient {
    LoadingWebViewClient(PostPagerAdapter paramAdapter, CircularProgress paramCircularProgress) {
        adapter = paramAdapter;
        progress = paramCircularProgress;
    }

    private final CircularProgress progress;
    final PostPagerAdapter adapter;
}
