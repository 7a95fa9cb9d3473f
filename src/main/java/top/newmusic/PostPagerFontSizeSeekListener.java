/*
 * Sets a post page's WebView font size from a SeekBar. Each move halves the progress into fontSize
 * and applies it. Touch start and touch stop apply the last value again.
 */
package top.newmusic;

import android.webkit.WebView;
import android.widget.SeekBar;

class PostPagerFontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    PostPagerFontSizeSeekListener(PostPagerAdapter adapter, WebView webView) {
        this.adapter = adapter;
        this.webView = webView;
        this.fontSize = 0;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Integer division drops the remainder, so progress 7 and progress 6 both give size 3.
        this.fontSize = (progress / 2);
        config.setWebFontSize(this.webView, this.fontSize);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        config.setWebFontSize(this.webView, this.fontSize);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        config.setWebFontSize(this.webView, this.fontSize);
    }

    int fontSize;
    final PostPagerAdapter adapter;
    private final WebView webView;
}
