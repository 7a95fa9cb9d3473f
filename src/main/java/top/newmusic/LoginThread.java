/*
 * Sends a login request off the main thread. The caller fills the fields through the setters and
 * then calls start(). run posts LoginStartRunnable, sends loginParams to the login endpoint and
 * stores the reply in result. It then posts LoginResultRunnable, which reads result and the views
 * kept here. When offline, no request is made, result is null and only the result runnable is
 * posted.
 */
package top.newmusic;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class LoginThread extends Thread {
    /**
     * Written on this thread and read by LoginResultRunnable on the main thread after the post.
     */
    String result;
    CircularProgress progressView;
    /**
     * Holds the username, password and remember flag as NameValuePairs at indexes 0, 1 and 2,
     * which LoginResultRunnable reads back.
     */
    ArrayList loginParams;
    LinearLayout formLayout;
    LinearLayout progressLayout;
    TextView nameText;
    EditText usernameField;
    EditText passwordField;
    ImageView avatarView;
    ImageView settingsIcon;
    ImageView accountIcon;
    private ImageView checkIcon;
    Dialog loginDialog;

    public LoginThread() {
    }

    public void setLoginDialog(Dialog loginDialogVal) {
        loginDialog = loginDialogVal;
    }
    public void setUsernameField(EditText usernameFieldVal){ usernameField = usernameFieldVal;}
    public void setAvatarView(ImageView avatarViewVal){avatarView = avatarViewVal;}
    public void setFormLayout(LinearLayout formLayoutVal) {
        formLayout = formLayoutVal;
    }

    public void setNameText(TextView nameTextVal) {
        nameText = nameTextVal;
    }

    public void setLoginParams(ArrayList loginParamsVal) {
        loginParams = loginParamsVal;
    }

    public void setProgressView(CircularProgress progressViewVal) {
        progressView = progressViewVal;
    }

    public void setPasswordField(EditText passwordFieldVal){ passwordField = passwordFieldVal;}

    public void setCheckIcon(ImageView checkIconVal){checkIcon = checkIconVal;}

    public void setProgressLayout(LinearLayout progressLayoutVal){progressLayout = progressLayoutVal;}

    public void setAccountIcon(ImageView accountIconVal){accountIcon = accountIconVal;}
    public void setSettingsIcon(ImageView settingsIconVal){settingsIcon = settingsIconVal;}

    @Override
    public void run() {
        super.run();
        // The start runnable is posted only when connected, so offline the form never switches to
        // the progress layout.
        if (config.isNetworkConnected()) {
            config.mainHandler.post(new LoginStartRunnable(this));
            result = HttpHelper.request("https://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/login.php", loginParams);
        } else {
            result = null;
        }
        config.mainHandler.post(new LoginResultRunnable(this));
    }
}
