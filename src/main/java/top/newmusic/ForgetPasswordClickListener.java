package top.newmusic;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the login form and opens the password recovery form in the same day or night colours.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final Boolean night;

    ForgetPasswordClickListener(Dialog dialog, Boolean night) {
        this.dialog = dialog;
        this.night = night;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        leftmenu.showRecoverPasswordDialog(night);
    }
}
