/*
 * Posted by DownloadTask once a network is found; it swaps the task's image view for its progress
 * bar while the download runs.
 */
package top.newmusic;

import android.view.View;

class DownloadShowProgress implements Runnable {
    final DownloadTask task;

    DownloadShowProgress(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progressBar.setVisibility(View.VISIBLE);
        task.imageView.setVisibility(View.GONE);
    }
}
