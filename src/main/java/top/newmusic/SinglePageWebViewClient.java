/*
 * WebViewClient with default behaviour that keeps a reference to its singlePage.
 */
package top.newmusic;

import android.webkit.WebViewClient;

class SinglePageWebViewClient extends WebViewClient {
    final singlePage singlePage;

    SinglePageWebViewClient(singlePage page) {
        this.singlePage = page;
    }
}
