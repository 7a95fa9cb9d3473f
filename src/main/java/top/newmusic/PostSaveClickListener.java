/*
 * Starts a DownloadTask that saves the post's app web page, using the post id as the file name.
 * The post title, icon, progress bar and dialog are handed over for the task to update. Each click
 * creates a new task with keep-history set.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

class PostSaveClickListener implements View.OnClickListener {
    private final String title;
    private final String postId;
    private final ImageView icon;
    private final ProgressBar progressBar;
    private final Dialog dialog;

    PostSaveClickListener(String title, String postId, ImageView icon, ProgressBar progressBar, Dialog dialog) {
        this.title = title;
        this.postId = postId;
        this.icon = icon;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.setPostTitle(this.title);
        downloadTask.setFileName(this.postId);
        downloadTask.setImageView(this.icon);
        // The address is built from the post id alone, so a given id always maps to the same page
        // address.
        downloadTask.setUrl("http://www.musicsite.example/newmusicapp/wp-content/plugins/presstech/app/viewpostappweb.php?page_id=" + this.postId);
        downloadTask.setKeepHistory(true);
        downloadTask.setProgressBar(this.progressBar);
        downloadTask.setDialog(this.dialog);
        downloadTask.start();
    }
}
