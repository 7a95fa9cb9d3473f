package top.newmusic;

import android.view.View;

/**
 * Shows the dashboard to a logged-in user; anyone else is asked to log in first.
 */
class DashboardClickListener implements View.OnClickListener {
    final leftmenu menu;

    DashboardClickListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        if (config.userLoggedIn) {
            leftmenu.showDashboardDialog(config.nightStudyValue != 0);
        } else {
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.firstlogin), true);
        }
    }
}
