package top.newmusic;

import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PasswordRecoveryThread extends Thread {
    EditText emailInput;
    LinearLayout formLayout;
    private ArrayList params;
    String result;
    CircularProgress progress;
    LinearLayout loadingLayout;
    LinearLayout successLayout;

    public void setEmailInput(EditText paramEditText) {
        this.emailInput = paramEditText;
    }

    public void setFormLayout(LinearLayout paramLinearLayout) {
        this.formLayout = paramLinearLayout;
    }

    public void setParams(ArrayList paramArrayList) {
        this.params = paramArrayList;
    }

    public void setProgress(CircularProgress paramCircularProgress) {
        this.progress = paramCircularProgress;
    }

    public void setLoadingLayout(LinearLayout paramLinearLayout) {
        this.loadingLayout = paramLinearLayout;
    }

    public void setSuccessLayout(LinearLayout paramLinearLayout) {
        this.successLayout = paramLinearLayout;
    }

    public void run() {
        super.run();
        if (config.isNetworkConnected()) {
            config.mainHandler.post(new RecoveryStartRunnable(this));
            this.result = HttpHelper.request("http://www.music-portal.example/newmusicapp/wp-content/" + "plugins/presstech/app/recoverpassword.php", this.params);
        } else {
            this.result = null;
        }
        config.mainHandler.post(new RecoveryResultRunnable(this));
    }
}
