/*
 * Reads the username and email fields when clicked, packs them as name-value pairs, and hands
 * them, together with the progress view and the form, loading and success layouts, to a new
 * RegisterTask, which it then starts. The listener keeps no state beyond those views.
 */
package top.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Sends the register form through RegisterTask. The server checks the fields; RegisterResultHandler
 * shows its replies on the form.
 */
class RegisterClickListener implements View.OnClickListener {
    private final EditText username;
    private final EditText email;
    private final CircularProgress progress;
    private final LinearLayout formLayout;
    private final LinearLayout loadingLayout;
    private final LinearLayout successLayout;

    RegisterClickListener(EditText username, EditText email, CircularProgress progress, LinearLayout formLayout,
                          LinearLayout loadingLayout, LinearLayout successLayout) {
        this.username = username;
        this.email = email;
        this.progress = progress;
        this.formLayout = formLayout;
        this.loadingLayout = loadingLayout;
        this.successLayout = successLayout;
    }

    @Override
    public void onClick(View v) {
        // The text is taken as typed at click time, with no trimming or empty check here.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("username", username.getText().toString()));
        params.add(new BasicNameValuePair("email", email.getText().toString()));
        // A new task is made per click, so two quick taps start two tasks.
        RegisterTask task = new RegisterTask();
        task.setParams(params);
        task.setUsernameField(username);
        task.setEmailField(email);
        task.setProgress(progress);
        task.setFormLayout(formLayout);
        task.setLoadingLayout(loadingLayout);
        task.setSuccessLayout(successLayout);
        // Every setter runs before start(), so the task holds all its inputs when it begins.
        task.start();
    }
}
