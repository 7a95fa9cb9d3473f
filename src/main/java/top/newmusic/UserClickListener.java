package top.newmusic;

import android.view.View;

/**
 * Shows the user's details when logged in, else the login form.
 */
class UserClickListener implements View.OnClickListener {
    final leftmenu menu;

    UserClickListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // A nightStudyValue of 0 gives the day colours, any other value the night ones.
        boolean night = config.nightStudyValue != 0;
        if (config.userLoggedIn) {
            leftmenu.showUserInfoDialog(night);
        } else {
            leftmenu.showLoginDialog(night);
        }
    }
}
