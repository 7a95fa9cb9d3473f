package top.newmusic;

import android.view.View;

class DownloadResultHandler implements Runnable {
    final DownloadTask task;

    DownloadResultHandler(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.result != null) {
            // The saved content is the post title, a line break, and then the fetched text.
            config.saveHtmlFile(task.fileName, task.postTitle + "<br/>" + task.result, config.archiveDir, task.keepHistory);
            task.imageView.setVisibility(View.VISIBLE);
            task.progressBar.setVisibility(View.GONE);
        } else {
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror), false);
        }
        // The dialog is dismissed on success and on failure alike.
        task.dialog.dismiss();
    }
}
