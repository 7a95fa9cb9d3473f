/*
 * Posted by LogoutThread when the network is up, it shows the progress layout in place of the form
 * and starts the spinner.
 */
package top.newmusic;

import android.view.View;

class LogoutStartRunnable implements Runnable {
    private final LogoutThread loader;

    LogoutStartRunnable(LogoutThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.progressLayout.setVisibility(View.VISIBLE);
        loader.formLayout.setVisibility(View.GONE);
        loader.progressView.start();
    }
}
