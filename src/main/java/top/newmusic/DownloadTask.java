/*
 * Background thread that fetches one URL so the post can be read offline. When connected, it posts
 * DownloadShowProgress, requests url with no params and keeps the text in result. It then always
 * posts DownloadResultHandler. That handler saves postTitle and result under fileName and brings
 * the image back, or shows an offline toast when result is null.
 */
package top.newmusic;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ProgressBar;

public class DownloadTask extends Thread  {

    String result;
    ImageView imageView;
    ProgressBar progressBar;
    Dialog dialog;
    private String url;
    String postTitle;
    String fileName;
    /**
     * Handed to config.saveHtmlFile by DownloadResultHandler; stays false unless setKeepHistory is
     * called before start().
     */
    Boolean keepHistory = false;

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setKeepHistory(Boolean keepHistory) {
        this.keepHistory = keepHistory;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void run() {
        super.run();
        // When offline, no progress is shown and result stays null, so the handler goes straight
        // to the offline toast.
        if (config.isNetworkConnected()) {
            config.mainHandler.post(new DownloadShowProgress(this));
            result = HttpHelper.request(url, null);
        } else {
            result = null;
        }
        config.mainHandler.post(new DownloadResultHandler(this));
    }
}
