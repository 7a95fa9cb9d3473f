/*
 * Applies a LogoutThread's reply on the main thread. A reply of "logout" or "nouser" counts as
 * logged out. In that case config's user fields are reset, the saved username, password and
 * remember flag are overwritten in preferences, the avatar, label and icons return to their
 * logged-out look, and the dialog closes. Any other reply, including null when offline, restores
 * the form and shows a connection error.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;

class LogoutResultRunnable implements Runnable {
    private final LogoutThread loader;

    LogoutResultRunnable(LogoutThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // "nouser" is handled like "logout", so the local state is still cleared when the server
        // reports no user.
        if(loader.result != null && (loader.result.equals("logout")|| loader.result.equals("nouser"))){
            config.userLoggedIn =false;
            config.userName = "";
            config.userEmail = "";
            config.userFirstName = "";
            config.userLastName = "";
            config.userDisplayName = "";
            config.userThumbnail = "";
            config.userLevel = 0;
            config.userId = 0;
            config.userName ="";
            config.userPassword ="";
            config.rememberLogin =false;
            // Empty strings and false are written over the saved keys, so later reads get those
            // values.
            SharedPreferences.Editor infoEditors =config.preferences.edit();
            infoEditors.putString("InfoUserName", config.userName);
            infoEditors.commit();
            infoEditors =config.preferences.edit();
            infoEditors.putString("InfoPassWord", config.userPassword);
            infoEditors.commit();
            SharedPreferences.Editor infoRemember =config.preferences.edit();
            infoRemember.putBoolean("InfoRemember", config.rememberLogin );
            infoRemember.commit();
            // The avatar icon follows config.iconBlackWhite: "white" gets the user drawable and
            // any other value gets the black one.
            if (config.iconBlackWhite.equals("white")) {
                loader.avatarView.setImageResource(R.drawable.user);
            }else {
                loader.avatarView.setImageResource(R.drawable.userblack);
            }
            loader.loginLabel.setText(config.appContext.getResources().getString(R.string.Login));
            if (loader.checkIcon != null) loader.checkIcon.setVisibility(View.GONE);
            if (loader.accountIcon != null) loader.accountIcon.setVisibility(View.GONE);
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.logoutsuccessful),false);
            loader.logoutDialog.dismiss();
        } else {
            loader.progressView.stop();
            loader.formLayout.setVisibility(View.VISIBLE);
            loader.progressLayout.setVisibility(View.GONE);
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinconnecting), false);
        }
    }
}
