/*
 * Shows the recovery thread's spinner and loading layout and hides its form. It changes views, so
 * it has to run on the main thread.
 */
package top.newmusic;

import android.view.View;

class RecoveryStartRunnable implements Runnable {
    RecoveryStartRunnable(PasswordRecoveryThread thread) {
        this.task = thread;
    }

    public void run() {
        this.task.progress.start();
        this.task.loadingLayout.setVisibility(View.VISIBLE);
        this.task.formLayout.setVisibility(View.GONE);
    }

    final PasswordRecoveryThread task;
}
