/*
 * Shows the outcome of PasswordRecoveryThread on the main thread. A null result shows only a
 * connection-error toast. ERROR and INPUTEMPTY clear the email field, turn its hint red, show a
 * message and bring the form back. SUCCESS shows the success layout. Error replies and SUCCESS
 * both hide the loading layout and stop the spinner.
 */
package top.newmusic;

import android.view.View;

class RecoveryResultRunnable implements Runnable {
    RecoveryResultRunnable(PasswordRecoveryThread thread) {
        this.task = thread;
    }

    public void run() {
        // Non-null means a reply came back; it is matched against the three known words.
        if (this.task.result != null) {
            Boolean hasError = false;
            if (this.task.result.equals("ERROR")) {
                this.task.emailInput.setText("");
                this.task.emailInput.setHintTextColor(config.redColor);
                hasError = true;
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.ErrorInRecovery), false);
            }
            if (this.task.result.equals("INPUTEMPTY")) {
                this.task.emailInput.setText("");
                this.task.emailInput.setHintTextColor(config.redColor);
                hasError = true;
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.Enteryouremailorusername), false);
            }
            // Errors are checked first, so SUCCESS is read only when no error matched. Any other
            // reply leaves the loading layout showing.
            if (hasError == true) {
                this.task.formLayout.setVisibility(View.VISIBLE);
                this.task.loadingLayout.setVisibility(View.GONE);
                this.task.progress.stop();
            } else if (this.task.result.equals("SUCCESS")) {
                this.task.successLayout.setVisibility(View.VISIBLE);
                this.task.loadingLayout.setVisibility(View.GONE);
                this.task.progress.stop();
            }
        } else {
            // Offline, the layouts stay as they are and only the toast appears.
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinconnecting), false);
        }
    }

    final PasswordRecoveryThread task;
}
