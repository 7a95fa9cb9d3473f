/*
 * Handles the recover button. It reads the field as typed and sends it as the single user_login
 * parameter. It then starts a new PasswordRecoveryThread carrying the form's views.
 */
package top.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Sends the user name or e-mail through PasswordRecoveryThread. The server checks it;
 * RecoveryResultRunnable shows its replies on the form.
 */
class RecoverPasswordClickListener implements View.OnClickListener {
    private final EditText input;
    private final CircularProgress progress;
    private final LinearLayout formLayout;
    private final LinearLayout loadingLayout;
    private final LinearLayout successLayout;

    RecoverPasswordClickListener(EditText input, CircularProgress progress, LinearLayout formLayout,
                                 LinearLayout loadingLayout, LinearLayout successLayout) {
        this.input = input;
        this.progress = progress;
        this.formLayout = formLayout;
        this.loadingLayout = loadingLayout;
        this.successLayout = successLayout;
    }

    @Override
    public void onClick(View v) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // The text is not trimmed or checked here; an empty field goes out as an empty value.
        params.add(new BasicNameValuePair("user_login", input.getText().toString()));
        PasswordRecoveryThread thread = new PasswordRecoveryThread();
        thread.setParams(params);
        // The input, the progress view and the three layouts go to the thread so it can switch
        // between the form, loading and success views. RecoveryStartRunnable uses the progress
        // view and the loading and form layouts.
        thread.setEmailInput(input);
        thread.setProgress(progress);
        thread.setFormLayout(formLayout);
        thread.setLoadingLayout(loadingLayout);
        thread.setSuccessLayout(successLayout);
        // A new thread is created on every click, so a second click while one is running starts
        // another.
        thread.start();
    }
}
