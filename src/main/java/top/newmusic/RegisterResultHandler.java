/*
 * Runs on the main handler after RegisterTask and applies task.response to the registration form.
 * For username and email error codes, it clears the field at fault, tints that field's hint red,
 * shows the reason as a toast and brings the form back from the loading view. "registersuccessful"
 * swaps the loading view for the success view. A null response shows the form again with a
 * connection-error toast.
 */
package top.newmusic;

import android.view.View;

class RegisterResultHandler implements Runnable {
    final RegisterTask task;

    RegisterResultHandler(RegisterTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.response != null) {
            // Each check compares the whole string with equals, so at most one matches, and
            // hasError is true only for the five error codes.
            Boolean hasError = false;
            if (task.response.equals("empty_username")) {
                hasError = true;
                // Clearing the text lets the red hint appear, since a hint is drawn only while the
                // field is empty.
                task.usernameField.setText("");
                task.usernameField.setHintTextColor(config.redColor);
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.empty_username), false);
            }
            if (task.response.equals("username_exists")) {
                hasError = true;
                task.usernameField.setText("");
                task.usernameField.setHintTextColor(config.redColor);
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.username_exists), false);
            }
            if (task.response.equals("empty_email")) {
                hasError = true;
                task.emailField.setText("");
                task.emailField.setHintTextColor(config.redColor);
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.empty_email), false);
            }
            if (task.response.equals("email_exists")) {
                hasError = true;
                task.emailField.setText("");
                task.emailField.setHintTextColor(config.redColor);
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.email_exists), false);
            }
            if (task.response.equals("invalid_email")) {
                hasError = true;
                task.emailField.setText("");
                task.emailField.setHintTextColor(config.redColor);
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.invalid_email), false);
            }
            // Every path that hides loadingLayout also stops the CircularProgress that
            // RegisterShowProgress started.
            if (hasError) {
                task.formLayout.setVisibility(View.VISIBLE);
                task.loadingLayout.setVisibility(View.GONE);
                task.progress.stop();
            } else {
                if (task.response.equals("registersuccessful")) {
                    task.successLayout.setVisibility(View.VISIBLE);
                    task.loadingLayout.setVisibility(View.GONE);
                    task.progress.stop();
                }
            }
        } else {
            // Offline the form was never hidden; a failed request hid it, so it is shown again.
            task.formLayout.setVisibility(View.VISIBLE);
            task.loadingLayout.setVisibility(View.GONE);
            task.progress.stop();
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinconnecting), false);
        }
    }
}
