/*
 * Sends a logout request off the main thread, in the same pattern as LoginThread. The caller sets
 * the views through the setters and calls start(). run posts LogoutStartRunnable, requests the
 * logout endpoint with no parameters and posts LogoutResultRunnable to apply result. When offline,
 * it skips the request and the start runnable, and posts the result runnable with result null.
 */
package top.newmusic;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LogoutThread extends Thread {
    LinearLayout progressLayout;
    LinearLayout formLayout;
    ImageView checkIcon;
    ImageView accountIcon;
    TextView loginLabel;
    Dialog logoutDialog;
    ImageView avatarView;
    CircularProgress progressView;
    /**
     * Set on this thread before the result runnable is posted, then read on the main thread.
     */
    String result;

    public LogoutThread() {

    }

    public void setLogoutDialog(Dialog logoutDialogVal){logoutDialog = logoutDialogVal;}
    public void setAvatarView(ImageView avatarViewVal){avatarView = avatarViewVal;}
    public void setFormLayout(LinearLayout formLayoutVal){formLayout = formLayoutVal;}
    public void setLoginLabel(TextView loginLabelVal){loginLabel = loginLabelVal;}
    public void setProgressView(CircularProgress progressViewVal){progressView = progressViewVal;}
    public void setCheckIcon(ImageView checkIconVal){checkIcon = checkIconVal;}
    public void setProgressLayout(LinearLayout progressLayoutVal){progressLayout = progressLayoutVal;}
    public void setAccountIcon(ImageView accountIconVal){accountIcon = accountIconVal;}

   @Override
   public void run() {
       super.run();
       // Without a connection only the result runnable runs, and it shows the connection error.
       if (config.isNetworkConnected()) {
           config.mainHandler.post(new LogoutStartRunnable(this));
           result = HttpHelper.request("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/logout.php", null);
       }
       else {
           result = null;
       }
       config.mainHandler.post(new LogoutResultRunnable(this));
   }
}
