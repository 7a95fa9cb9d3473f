/*
 * Posted by LoginThread when the network is up, it starts the spinner and swaps the login form for
 * the progress layout.
 */
package top.newmusic;

import android.view.View;

class LoginStartRunnable implements Runnable {
    private final LoginThread loader;

    LoginStartRunnable(LoginThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.progressView.start();
        loader.progressLayout.setVisibility(View.VISIBLE);
        loader.formLayout.setVisibility(View.GONE);
    }
}
