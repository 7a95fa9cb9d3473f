/*
 * WebViewClient that only stores the adapter and spinner it is built with; it overrides no
 * callbacks.
 */
package top.newmusic;

import android.webkit.WebViewClient;

class LoadingWebViewClient extends WebViewClient {
    LoadingWebViewClient(PostPagerAdapter adapter, CircularProgress progress) {
        this.adapter = adapter;
        this.progress = progress;
    }

    private final CircularProgress progress;
    final PostPagerAdapter adapter;
}
