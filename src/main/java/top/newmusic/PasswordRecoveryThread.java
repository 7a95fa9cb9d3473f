/*
 * Background thread that sends a password recovery request. Callers hand in the email field,
 * layouts, spinner and request params through the setters before start. run posts
 * RecoveryStartRunnable and makes the request only when online, stores the reply in result, and
 * posts RecoveryResultRunnable on both paths. That runnable reads result and the stored views on
 * the main thread.
 */
package top.newmusic;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PasswordRecoveryThread extends Thread {
    EditText emailInput;
    LinearLayout formLayout;
    private ArrayList params;
    /**
     * null means no network; RecoveryResultRunnable checks other replies against ERROR, INPUTEMPTY
     * and SUCCESS.
     */
    String result;
    CircularProgress progress;
    LinearLayout loadingLayout;
    LinearLayout successLayout;

    public void setEmailInput(EditText emailInput) {
        this.emailInput = emailInput;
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

    public void setLoadingLayout(LinearLayout loadingLayout) {
        this.loadingLayout = loadingLayout;
    }

    public void setSuccessLayout(LinearLayout successLayout) {
        this.successLayout = successLayout;
    }

    public void run() {
        super.run();
        // Offline, the start runnable is never posted; only the result step runs.
        if (config.isNetworkConnected()) {
            config.mainHandler.post(new RecoveryStartRunnable(this));
            this.result = HttpHelper.request("http://www.music-portal.example/newmusicapp/wp-content/" + "plugins/presstech/app/recoverpassword.php", this.params);
        } else {
            // A null result makes RecoveryResultRunnable show the connection-error toast.
            this.result = null;
        }
        config.mainHandler.post(new RecoveryResultRunnable(this));
    }
}
