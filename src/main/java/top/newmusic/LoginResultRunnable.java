/*
 * Applies a LoginThread's server reply on the main thread. It first brings the form back, then
 * checks the reply against four plain error codes, each of which clears and flags one field. Any
 * other reply is parsed as JSON. When its "loginstatus" is "true", the profile fields are copied
 * into config, the user id is stored in preferences, the dialog closes and the header shows the
 * user. Only then are the username, password and remember flag taken from loginParams and saved to
 * preferences.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class LoginResultRunnable implements Runnable {
    private final LoginThread loader;

    LoginResultRunnable(LoginThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Every outcome needs the form back, so the spinner is stopped before any check.
        loader.progressView.stop();
        loader.formLayout.setVisibility(View.VISIBLE);
        loader.progressLayout.setVisibility(View.GONE);
        if(loader.result != null) {
            // isFailed keeps the JSON parse from running on a reply that was one of the error
            // codes.
            Boolean isFailed = false;
            if (loader.result.equals("empty_username")) {
                // The field is emptied and its hint turned red so the hint shows which field to
                // fix.
                loader.usernameField.setText("");
                loader.usernameField.setHintTextColor(config.redColor);
                isFailed = true;
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.empty_username),false);
            }
            if (loader.result.equals("invalid_username")) {
                loader.usernameField.setText("");
                loader.usernameField.setHintTextColor(config.redColor);
                isFailed = true;
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.invalid_username),false);
            }
            if (loader.result.equals("empty_password")) {
                loader.passwordField.setText("");
                loader.passwordField.setHintTextColor(config.redColor);
                isFailed = true;
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.empty_password),false);
            }
            if (loader.result.equals("incorrect_password")) {
                loader.passwordField.setText("");
                loader.passwordField.setHintTextColor(config.redColor);
                isFailed = true;
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.incorrect_password),false);
            }
            if (!isFailed) {
                try {
                    JSONObject jsonObject = new JSONObject(loader.result);
                    // The status is compared as a string, and any other value returns here without
                    // closing the dialog or saving credentials.
                    if (jsonObject.getString("loginstatus").equals("true")) {
                        loader.loginDialog.dismiss();
                        config.userLoggedIn = jsonObject.getBoolean("loginstatus");
                        config.userName = jsonObject.getString("username");
                        config.userEmail = jsonObject.getString("email");
                        config.userFirstName = jsonObject.getString("firstname");
                        config.userLastName = jsonObject.getString("lastname");
                        config.userDisplayName = jsonObject.getString("displayname");
                        config.userThumbnail = jsonObject.getString("userthumbnail");
                        config.userLevel = jsonObject.getInt("level");
                        config.userRole = jsonObject.getString("role");
                        config.userId = jsonObject.getInt("ID");
                        SharedPreferences.Editor infoEditors =config.preferences.edit();
                        // Only the id is saved here; the name, password and remember flag are
                        // saved below, once parsing has succeeded.
                        infoEditors.putInt("userID",jsonObject.getInt("ID"));
                        infoEditors.commit();
                        config.loadImage(jsonObject.getString("userthumbnail"), loader.avatarView, null, config.userImageOptions);
                        ToastHelper.show(config.appContext, config.appContext.getString(R.string.loginsuccessful),false);
                        loader.nameText.setText(config.userDisplayName);
                        if (loader.accountIcon !=null)loader.accountIcon.setVisibility(View.VISIBLE);
                        if (loader.settingsIcon !=null)loader.settingsIcon.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinconnecting), false);
                    return;
                }
                // loginParams must hold the username at index 0, the password at 1 and the
                // remember flag at 2.
                config.userName = ((NameValuePair)loader.loginParams.get(0)).getValue();
                SharedPreferences.Editor infoEditor =config.preferences.edit();
                infoEditor.putString("InfoUserName",((NameValuePair)loader.loginParams.get(0)).getValue());
                infoEditor.commit();
                config.userPassword = ((NameValuePair)loader.loginParams.get(1)).getValue();
                infoEditor =config.preferences.edit();
                infoEditor.putString("InfoPassWord",((NameValuePair)loader.loginParams.get(1)).getValue());
                infoEditor.commit();
                // Only the exact value "1" turns remember on; any other value, such as "0", turns
                // it off.
                if(((NameValuePair)loader.loginParams.get(2)).getValue().equals("1")) {
                    config.rememberLogin =true;
                }else
                    {
                    config.rememberLogin =false;
                }
                SharedPreferences.Editor infoRemember =config.preferences.edit();
                infoRemember.putBoolean("InfoRemember", config.rememberLogin );
                infoRemember.commit();
            }
        }
        else {
            // A null reply, which LoginThread sets when offline, is shown as a connection error.
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.errorinconnecting), false);
        }
    }
}
