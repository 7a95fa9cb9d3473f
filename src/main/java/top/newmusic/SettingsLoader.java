/*
 * Background thread that pulls remote app settings as JSON, copies changed values into the shared
 * config fields and their stored preferences, then hands off to SettingsUiUpdater on the main
 * handler. When a user name is known, the request carries username, password and a remember flag;
 * otherwise it goes out with no parameters. When the device is offline, no request is made.
 * setLayout, setTitleView and setColorTarget are needed before start(), because the posted updater
 * dereferences all three. Parsing stops at the first missing or malformed field, and the UI update
 * is posted either way.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
     * Thread that fetches settings from the server.
     */
    public class SettingsLoader extends Thread {
        /**
         * Drawer icon whose color the updater sets to white or black.
         */
        DrawerIconDrawable colorTarget;
        LinearLayout layout;
        TextView titleView;
        /**
         * Raw reply body. It is null when the device is offline, and then run skips parsing.
         */
        private String response;
        /**
         * Version reported by the server. It stays 0 unless "lastversion" is parsed, and
         * SettingsUiUpdater compares it with the installed versionCode.
         */
        int latestVersion;

        public void setLayout(LinearLayout layout) {
            this.layout = layout;
        }

        public void setTitleView(TextView titleView) {
            this.titleView = titleView;
        }

        public void setColorTarget(DrawerIconDrawable colorTarget) {
            this.colorTarget = colorTarget;
        }

        /**
         * Runs on a worker thread. The network fetch, JSON parsing and preference writes happen
         * here, and all view changes are posted to config.mainHandler at the end.
         */
        @Override
        public void run() {
            // The thread is created without a Runnable target, so this call runs nothing; the real
            // work follows.
            super.run();

            if (config.isNetworkConnected()) {
                // An empty userName sends the request with no parameters. Otherwise the stored
                // credentials from config go along.
                if (!config.userName.equals("")) {

                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(new BasicNameValuePair("username", config.userName));
                    nameValuePairs.add(new BasicNameValuePair("password", config.userPassword));
                    // remember is sent as the string "1" when rememberLogin is set and as "0"
                    // otherwise.
                    if (config.rememberLogin) {
                        nameValuePairs.add(new BasicNameValuePair("remember", "1"));
                    } else {
                        nameValuePairs.add(new BasicNameValuePair("remember", "0"));
                    }
                    this.response =
                            HttpHelper.request("https://www.newmusic-app.example/newmusicapp/wp-content/plugins/presstech/app/settingsjson.php", nameValuePairs);
                } else {
                    this.response = HttpHelper.request("https://www.newmusic-app.example/newmusicapp/wp-content/plugins/presstech/app/settingsjson.php", null);
                }
            }
              else {
                // When offline, response stays null, parsing is skipped, and the UI update is
                // still posted at the end.
                response = null;
            }

            // A missing key or a wrong type throws JSONException, and a malformed color
            // IllegalArgumentException; either skips every later field. Values assigned before
            // that point stay applied and stored.
            try {
                JSONObject settingsJson;

                // Only a non-null body is parsed. With null, the try block does nothing and
                // latestVersion keeps its value.
                if (response != null) {
                    // A body that is not a JSON object throws here, before any field is touched.
                    settingsJson = new JSONObject(response);
                    // These two keys are read unconditionally, so a reply lacking either one
                    // applies none of the settings below.
                    config.newVersionDescription = settingsJson.getString("lastversiondescription");
                    latestVersion = settingsJson.getInt("lastversion");
                    // The title is replaced only when the server sends a different, non-empty
                    // value; an empty string keeps the current title. The same
                    // changed-and-non-empty rule guards direction, adsdirection, iconbw, slider,
                    // adinmainpagetablet and AdView.
                    if (!config.appTitle.equals(settingsJson.getString("apptitle")) && !settingsJson.getString("apptitle").equals("")) {
                        config.appTitle = settingsJson.getString("apptitle");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("apptitle", settingsJson.getString("apptitle"));
                        editor.commit();
                    }
                    // A non-empty LastWebAddress is always logged, but it is written to
                    // preferences and config only when it differs from the current one.
                    if (!settingsJson.getString("LastWebAddress").equals("")) {
                        Log.i("LastWebAddress", settingsJson.getString("LastWebAddress"));
                        if (!config.lastWebAddress.equals(settingsJson.getString("LastWebAddress"))) {
                            SharedPreferences.Editor editor = config.preferences.edit();
                            editor.putString("LastWebAddress", settingsJson.getString("LastWebAddress"));
                            editor.commit();
                            config.lastWebAddress = settingsJson.getString("LastWebAddress");
                        }
                    }
                    // Colors are compared as parsed ints, so "#FF0000" and "#ff0000" count as
                    // equal and cause no write. Preferences receive the raw string, not the int.
                    // Color.parseColor gives #RRGGBB full alpha, so "#ff0000" becomes 0xFFFF0000.
                    if (!settingsJson.getString("themecolor").equals("") && config.themeColor != Color.parseColor(settingsJson.getString("themecolor"))) {
                        config.themeColor = Color.parseColor(settingsJson.getString("themecolor"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("themecolor", settingsJson.getString("themecolor"));
                        editor.commit();
                    }
                    // This is the mode string that SettingsUiUpdater and the themed adapters test
                    // against "noshow" to choose a flat or gradient background.
                    if (!config.themeGradientMode.equals(settingsJson.getString("themecolorgradient")) && !settingsJson.getString("themecolorgradient").equals("")) {
                        config.themeGradientMode = settingsJson.getString("themecolorgradient");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("themecolorgradient", settingsJson.getString("themecolorgradient"));
                        editor.commit();
                    }
                    // The gradient endpoints use the same parsed-int comparison as themecolor. An
                    // unparsable value throws IllegalArgumentException and stops the fields after
                    // it.
                    if (!settingsJson.getString("gradientcolorStart").equals("") && config.gradientColorStart != Color.parseColor(settingsJson.getString("gradientcolorStart"))) {
                        config.gradientColorStart = Color.parseColor(settingsJson.getString("gradientcolorStart"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("gradientcolorStart", settingsJson.getString("gradientcolorStart"));
                        editor.commit();
                    }
                    if (!settingsJson.getString("gradientcolorEnd").equals("") && config.gradientColorEnd != Color.parseColor(settingsJson.getString("gradientcolorEnd"))) {
                        config.gradientColorEnd = Color.parseColor(settingsJson.getString("gradientcolorEnd"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("gradientcolorEnd", settingsJson.getString("gradientcolorEnd"));
                        editor.commit();
                    }
                    // This is the text color used for the header title and for the themed
                    // adapters' rows.
                    if (!settingsJson.getString("textcolor").equals("") && config.textColor != Color.parseColor(settingsJson.getString("textcolor"))) {
                        config.textColor = Color.parseColor(settingsJson.getString("textcolor"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("textcolor", settingsJson.getString("textcolor"));
                        editor.commit();
                    }
                    if (!config.appDirection.equals(settingsJson.getString("direction")) && !settingsJson.getString("direction").equals("")) {
                        config.appDirection = settingsJson.getString("direction");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("direction", settingsJson.getString("direction"));
                        editor.commit();
                    }
                    if (!config.adsDirection.equals(settingsJson.getString("adsdirection")) && !settingsJson.getString("adsdirection").equals("")) {
                        config.adsDirection = settingsJson.getString("adsdirection");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("adsdirection", settingsJson.getString("adsdirection"));
                        editor.commit();
                    }
                    if (!config.iconBlackWhite.equals(settingsJson.getString("iconbw")) && !settingsJson.getString("iconbw").equals("")) {
                        config.iconBlackWhite = settingsJson.getString("iconbw");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("iconbw", settingsJson.getString("iconbw"));
                        editor.commit();
                    }
                    if (!config.commentsInContent.equals(settingsJson.getString("commentsincontent")) || !settingsJson.getString("commentsincontent").equals("")) {
                        config.commentsInContent = settingsJson.getString("commentsincontent");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("commentsincontent", settingsJson.getString("commentsincontent"));
                        editor.commit();
                    }
                    if (!config.sliderMode.equals(settingsJson.getString("slider")) && !settingsJson.getString("slider").equals("")) {
                        config.sliderMode = settingsJson.getString("slider");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("slider", settingsJson.getString("slider"));
                        editor.commit();
                    }
                    if (!config.adInMainPageTablet.equals(settingsJson.getString("adinmainpagetablet")) && !settingsJson.getString("adinmainpagetablet").equals("")) {
                        config.adInMainPageTablet = settingsJson.getString("adinmainpagetablet");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("adinmainpagetablet", settingsJson.getString("adinmainpagetablet"));
                        editor.commit();
                    }
                    if (!config.commentRegistration.equals(settingsJson.getString("comment_registration")) || !settingsJson.getString("comment_registration").equals("")) {
                        config.commentRegistration = settingsJson.getString("comment_registration");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("comment_registration", settingsJson.getString("comment_registration"));
                        editor.commit();
                    }
                    if (!config.defaultCommentStatus.equals(settingsJson.getString("default_comment_status")) || !settingsJson.getString("default_comment_status").equals("")) {
                        config.defaultCommentStatus = settingsJson.getString("default_comment_status");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("default_comment_status", settingsJson.getString("default_comment_status"));
                        editor.commit();
                    }
                    if (!config.usersCanRegister.equals(settingsJson.getString("users_can_register")) || !settingsJson.getString("users_can_register").equals("")) {
                        config.usersCanRegister = settingsJson.getString("users_can_register");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("users_can_register", settingsJson.getString("users_can_register"));
                        editor.commit();
                    }
                    if (!config.requireNameEmail.equals(settingsJson.getString("require_name_email")) || !settingsJson.getString("require_name_email").equals("")) {
                        config.requireNameEmail = settingsJson.getString("require_name_email");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("require_name_email", settingsJson.getString("require_name_email"));
                        editor.commit();
                    }

                    // The JSON key is "AdView", but the preference key written is lowercase
                    // "adview". Code that reads it back has to use the lowercase key.
                    if (!config.adViewMode.equals(settingsJson.getString("AdView")) && !settingsJson.getString("AdView").equals("")) {
                        config.adViewMode = settingsJson.getString("AdView");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("adview", settingsJson.getString("AdView"));
                        editor.commit();
                    }

                    // loginstatus has to be present and boolean. When it is false, the profile
                    // fields below keep whatever values they already held.
                    config.userLoggedIn = settingsJson.getBoolean("loginstatus");
                    if (config.userLoggedIn) {

                        // These profile values live only in config. Of them, only the numeric ID
                        // is persisted below.
                        config.userName = settingsJson.getString("username");
                        config.userEmail = settingsJson.getString("email");
                        config.userFirstName = settingsJson.getString("firstname");
                        config.userLastName = settingsJson.getString("lastname");
                        config.userDisplayName = settingsJson.getString("displayname");
                        config.userThumbnail = settingsJson.getString("userthumbnail");
                        config.userLevel = settingsJson.getInt("level");
                        config.userRole = settingsJson.getString("role");
                        config.userId = settingsJson.getInt("ID");

                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putInt("userID", settingsJson.getInt("ID"));

                        editor.commit();

                    }
                }
            } catch (JSONException | IllegalArgumentException e) {
                // Errors are only printed, and run carries on to post the UI update.
                e.printStackTrace();
            }

            // Posted both after a successful parse and after a JSONException or malformed color, so the header
            // repaints with whatever config now holds.
            config.mainHandler.post(new SettingsUiUpdater(this));

        }
    }
