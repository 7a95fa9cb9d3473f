/*
 * Background thread that sends the registration params. When connected, it posts
 * RegisterShowProgress and keeps the server reply in response; offline, response is null. In both
 * cases it then posts RegisterResultHandler, which reads the fields and layouts set here, so every
 * setter must be called before start().
 */
package top.newmusic;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RegisterTask extends Thread {
    String response;
    EditText usernameField;
    EditText emailField;
    LinearLayout formLayout;
    LinearLayout loadingLayout;
    LinearLayout successLayout;
    /**
     * Raw list passed unchanged to HttpHelper.request as the request parameters.
     */
    private ArrayList params;
    CircularProgress progress;

    public void setUsernameField(EditText usernameField) {
        this.usernameField = usernameField;
    }

    public void setFormLayout(LinearLayout formLayout) {
        this.formLayout = formLayout;
    }

    public void setParams(ArrayList params) {
        this.params = params;
    }

    public void setProgress(CircularProgress progress) {
        this.progress = progress;
    }

    public void setEmailField(EditText emailField) {
        this.emailField = emailField;
    }

    public void setLoadingLayout(LinearLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setSuccessLayout(LinearLayout successLayout) {
        this.successLayout = successLayout;
    }

    @Override
    public void run() {
        super.run();
        if (config.isNetworkConnected()) {
            config.mainHandler.post(new RegisterShowProgress(this));
            // RegisterResultHandler compares this reply as a whole string, such as
            // "username_exists".
            response = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/register.php", params);
        } else {
            response = null;
        }
        config.mainHandler.post(new RegisterResultHandler(this));
    }

}
