package top.newmusic;

import android.webkit.WebView;
import android.widget.SeekBar;

class PostPagerFontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    PostPagerFontSizeSeekListener(PostPagerAdapter paramAdapter, WebView paramWebView) {
        this.adapter = paramAdapter;
        this.webView = paramWebView;
        this.fontSize = 0;
    }

    public void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean) {
        this.fontSize = (paramInt / 2);
        config.setWebFontSize(this.webView, this.fontSize);
    }

    public void onStartTrackingTouch(SeekBar paramSeekBar) {
        config.setWebFontSize(this.webView, this.fontSize);
    }

    public void onStopTrackingTouch(SeekBar paramSeekBar) {
        config.setWebFontSize(this.webView, this.fontSize);
    }

    int fontSize;
    final PostPagerAdapter adapter;
    private final WebView webView;
}
