package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

class PostViewClickListener implements View.OnClickListener {
    private final String title;
    private final String subtitle;
    private final ImageView image;
    private final ProgressBar progressBar;
    private final Dialog dialog;

    PostViewClickListener(String title, String subtitle, ImageView image, ProgressBar progressBar, Dialog dialog) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setSubtitle(this.title);
        downloadTask.setTitle(this.subtitle);
        downloadTask.setImageView(this.image);
        downloadTask.setUrl("http://www.musicsite.example/newmusicapp/wp-content/plugins/presstech/app/viewpostappweb.php?page_id=" + this.subtitle);
        downloadTask.setKeepHistory(true);
        downloadTask.setProgressBar(this.progressBar);
        downloadTask.setDialog(this.dialog);
        downloadTask.start();
    }
}
