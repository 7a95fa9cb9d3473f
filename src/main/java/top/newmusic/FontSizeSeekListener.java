/*
 * Halves the seek bar progress to get a web font size and applies it to the page's WebView through
 * config.setWebFontSize. The last halved value is kept so that touch start and stop apply it
 * again. Integer division makes progress 30 and 31 both give size 15.
 */
package top.newmusic;

import android.webkit.WebView;
import android.widget.SeekBar;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    int progress;
    final singlePage outerPage;
    private final WebView webView;

    FontSizeSeekListener(final singlePage page, final WebView view)
    {
        this.outerPage = page;
        this.webView = view;
        this.progress = 0;
    }

    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        this.progress = progress / 2;
        config.setWebFontSize(webView, this.progress);
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
        config.setWebFontSize(webView, this.progress);
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
        config.setWebFontSize(webView, this.progress);
    }
}
