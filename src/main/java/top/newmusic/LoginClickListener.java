/*
 * Reads the login form when its button is pressed and hands the values to a new LoginThread, which
 * it then starts. It also passes every view the result needs, including the left menu's name label
 * and avatar button. Each click builds a fresh parameter list and a fresh thread. Nothing carries
 * over between clicks except the form views given to the constructor.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;

/**
 * Sends the login form through LoginThread. The server checks the fields: LoginResultRunnable
 * shows its empty or wrong user name and password replies on the form.
 */
class LoginClickListener implements View.OnClickListener {
    private final EditText username;
    private final EditText password;
    private final CheckBox remember;
    private final LinearLayout formLayout;
    private final LinearLayout loadingLayout;
    private final CircularProgress progress;
    private final Dialog dialog;

    LoginClickListener(EditText username, EditText password, CheckBox remember, LinearLayout formLayout,
                       LinearLayout loadingLayout, CircularProgress progress, Dialog dialog) {
        this.username = username;
        this.password = password;
        this.remember = remember;
        this.formLayout = formLayout;
        this.loadingLayout = loadingLayout;
        this.progress = progress;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // LoginResultRunnable reads the user name, password and remember flag at these indexes.
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        // Field text is sent exactly as typed. Nothing is trimmed or checked here, so an empty
        // field goes out as an empty value.
        params.add(new BasicNameValuePair("username", username.getText().toString()));
        params.add(new BasicNameValuePair("password", password.getText().toString()));
        // The checkbox is sent as "1" when ticked and "0" otherwise.
        params.add(new BasicNameValuePair("remember", remember.isChecked() ? "1" : "0"));
        LoginThread login = new LoginThread();
        login.setLoginParams(params);
        login.setUsernameField(username);
        login.setPasswordField(password);
        login.setFormLayout(formLayout);
        login.setProgressLayout(loadingLayout);
        login.setProgressView(progress);
        login.setLoginDialog(dialog);
        login.setNameText(leftmenu.userNameView);
        login.setAvatarView(leftmenu.userButton);
        // start comes after every setter. The new thread therefore sees all the values and views
        // set on it before it runs.
        login.start();
    }
}
