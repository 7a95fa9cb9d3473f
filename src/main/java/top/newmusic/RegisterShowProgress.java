/*
 * Posted by RegisterTask once a network is found; it starts the spinner and swaps the form for the
 * loading layout before the request is sent.
 */
package top.newmusic;

import android.view.View;

class RegisterShowProgress implements Runnable {
    final RegisterTask task;

    RegisterShowProgress(RegisterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.progress.start();
        task.loadingLayout.setVisibility(View.VISIBLE);
        task.formLayout.setVisibility(View.GONE);
    }
}
