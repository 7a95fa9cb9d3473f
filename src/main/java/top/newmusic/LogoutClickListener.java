package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Logs out through LogoutThread from the user info dialog; on success the left menu's name and
 * avatar go back to the logged-out ones.
 */
class LogoutClickListener implements View.OnClickListener {
    private final CircularProgress progress;
    private final LinearLayout infoFrame;
    private final LinearLayout loadingLayout;
    private final Dialog dialog;

    LogoutClickListener(CircularProgress progress, LinearLayout infoFrame, LinearLayout loadingLayout, Dialog dialog) {
        this.progress = progress;
        this.infoFrame = infoFrame;
        this.loadingLayout = loadingLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LogoutThread logout = new LogoutThread();
        logout.setProgressView(progress);
        logout.setFormLayout(infoFrame);
        logout.setProgressLayout(loadingLayout);
        logout.setLogoutDialog(dialog);
        logout.setLoginLabel(leftmenu.userNameView);
        logout.setAvatarView(leftmenu.userButton);
        logout.start();
    }
}
