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
         * These three targets must be set through the setters before start(). SettingsUiUpdater
         * reads them on the handler's thread after run finishes.
         */
        DrawerIconDrawable colorTarget;
        LinearLayout layout;
        TextView titleView;
        private String response;
        /**
         * Holds the server's version number. It stays 0 when no response is parsed.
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
            super.run();

            // When offline, the response is null and parsing is skipped, but the UI update is
            // still posted.
            if (config.isNetworkConnected()) {
                // With a stored user name, the credentials and a remember flag of "1" or "0" are
                // posted. Otherwise the same endpoint is called with null parameters.
                if (!config.userName.equals("")) {

                    ArrayList<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(new BasicNameValuePair("username", config.userName));
                    nameValuePairs.add(new BasicNameValuePair("password", config.userPassword));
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
                response = null;
            }

            // A missing key or a wrong type throws JSONException, and a malformed color
            // IllegalArgumentException; either skips every later field. Values assigned before
            // that point stay applied and stored.
            try {
                JSONObject Row;

                if (response != null) {
                    Row = new JSONObject(response);
                    config.newVersionDescription = Row.getString("lastversiondescription");
                    latestVersion = Row.getInt("lastversion");
                    if (!config.appTitle.equals(Row.getString("apptitle")) && !Row.getString("apptitle").equals("")) {
                        config.appTitle = Row.getString("apptitle");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("apptitle", Row.getString("apptitle"));
                        editor.commit();
                    }
                    // An empty LastWebAddress keeps the current one. A new value is committed to
                    // preferences before the field changes.
                    if (!Row.getString("LastWebAddress").equals("")) {
                        Log.i("LastWebAddress", Row.getString("LastWebAddress"));
                        if (!config.lastWebAddress.equals(Row.getString("LastWebAddress"))) {
                            SharedPreferences.Editor editor = config.preferences.edit();
                            editor.putString("LastWebAddress", Row.getString("LastWebAddress"));
                            editor.commit();
                            config.lastWebAddress = Row.getString("LastWebAddress");
                        }
                    }
                    // A color is applied only when it is non-empty and differs from the current
                    // parsed value. The raw string is stored and config keeps the int. For
                    // example, "#ff0000" parses to 0xFFFF0000.
                    if (!Row.getString("themecolor").equals("") && config.themeColor != Color.parseColor(Row.getString("themecolor"))) {
                        config.themeColor = Color.parseColor(Row.getString("themecolor"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("themecolor", Row.getString("themecolor"));
                        editor.commit();
                    }
                    if (!config.themeGradientMode.equals(Row.getString("themecolorgradient")) && !Row.getString("themecolorgradient").equals("")) {
                        config.themeGradientMode = Row.getString("themecolorgradient");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("themecolorgradient", Row.getString("themecolorgradient"));
                        editor.commit();
                    }
                    // The start and end gradient colors follow the same rule, each checked on its
                    // own.
                    if (!Row.getString("gradientcolorStart").equals("") && config.gradientColorStart != Color.parseColor(Row.getString("gradientcolorStart"))) {
                        config.gradientColorStart = Color.parseColor(Row.getString("gradientcolorStart"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("gradientcolorStart", Row.getString("gradientcolorStart"));
                        editor.commit();
                    }
                    if (!Row.getString("gradientcolorEnd").equals("") && config.gradientColorEnd != Color.parseColor(Row.getString("gradientcolorEnd"))) {
                        config.gradientColorEnd = Color.parseColor(Row.getString("gradientcolorEnd"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("gradientcolorEnd", Row.getString("gradientcolorEnd"));
                        editor.commit();
                    }
                    if (!Row.getString("textcolor").equals("") && config.textColor != Color.parseColor(Row.getString("textcolor"))) {
                        config.textColor = Color.parseColor(Row.getString("textcolor"));
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("textcolor", Row.getString("textcolor"));
                        editor.commit();
                    }
                    if (!config.appDirection.equals(Row.getString("direction")) && !Row.getString("direction").equals("")) {
                        config.appDirection = Row.getString("direction");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("direction", Row.getString("direction"));
                        editor.commit();
                    }
                    if (!config.adsDirection.equals(Row.getString("adsdirection")) && !Row.getString("adsdirection").equals("")) {
                        config.adsDirection = Row.getString("adsdirection");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("adsdirection", Row.getString("adsdirection"));
                        editor.commit();
                    }
                    if (!config.iconBlackWhite.equals(Row.getString("iconbw")) && !Row.getString("iconbw").equals("")) {
                        config.iconBlackWhite = Row.getString("iconbw");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("iconbw", Row.getString("iconbw"));
                        editor.commit();
                    }
                    if (!config.commentsInContent.equals(Row.getString("commentsincontent")) || !Row.getString("commentsincontent").equals("")) {
                        config.commentsInContent = Row.getString("commentsincontent");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("commentsincontent", Row.getString("commentsincontent"));
                        editor.commit();
                    }
                    if (!config.sliderMode.equals(Row.getString("slider")) && !Row.getString("slider").equals("")) {
                        config.sliderMode = Row.getString("slider");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("slider", Row.getString("slider"));
                        editor.commit();
                    }
                    if (!config.adInMainPageTablet.equals(Row.getString("adinmainpagetablet")) && !Row.getString("adinmainpagetablet").equals("")) {
                        config.adInMainPageTablet = Row.getString("adinmainpagetablet");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("adinmainpagetablet", Row.getString("adinmainpagetablet"));
                        editor.commit();
                    }
                    if (!config.commentRegistration.equals(Row.getString("comment_registration")) || !Row.getString("comment_registration").equals("")) {
                        config.commentRegistration = Row.getString("comment_registration");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("comment_registration", Row.getString("comment_registration"));
                        editor.commit();
                    }
                    if (!config.defaultCommentStatus.equals(Row.getString("default_comment_status")) || !Row.getString("default_comment_status").equals("")) {
                        config.defaultCommentStatus = Row.getString("default_comment_status");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("default_comment_status", Row.getString("default_comment_status"));
                        editor.commit();
                    }
                    if (!config.usersCanRegister.equals(Row.getString("users_can_register")) || !Row.getString("users_can_register").equals("")) {
                        config.usersCanRegister = Row.getString("users_can_register");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("users_can_register", Row.getString("users_can_register"));
                        editor.commit();
                    }
                    if (!config.requireNameEmail.equals(Row.getString("require_name_email")) || !Row.getString("require_name_email").equals("")) {
                        config.requireNameEmail = Row.getString("require_name_email");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("require_name_email", Row.getString("require_name_email"));
                        editor.commit();
                    }

                    // The JSON key is "AdView" but the preference key is the lowercase "adview".
                    if (!config.adViewMode.equals(Row.getString("AdView")) && !Row.getString("AdView").equals("")) {
                        config.adViewMode = Row.getString("AdView");
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putString("adview", Row.getString("AdView"));
                        editor.commit();
                    }

                    // loginstatus is required. When it is false, user fields from an earlier login
                    // are left as they were.
                    config.userLoggedIn = Row.getBoolean("loginstatus");
                    if (config.userLoggedIn) {

                        config.userName = Row.getString("username");
                        config.userEmail = Row.getString("email");
                        config.userFirstName = Row.getString("firstname");
                        config.userLastName = Row.getString("lastname");
                        config.userDisplayName = Row.getString("displayname");
                        config.userThumbnail = Row.getString("userthumbnail");
                        config.userLevel = Row.getInt("level");
                        config.userRole = Row.getString("role");
                        config.userId = Row.getInt("ID");

                        // Only the user ID is persisted. The other user fields live only in
                        // config.
                        SharedPreferences.Editor editor = config.preferences.edit();
                        editor.putInt("userID", Row.getInt("ID"));

                        editor.commit();

                    }
                }
            } catch (JSONException | IllegalArgumentException e) {
                e.printStackTrace();
            }

            // Posted both after a successful parse and after a JSONException or malformed color, so the header
            // repaints with whatever config now holds.
            config.mainHandler.post(new SettingsUiUpdater(this));

        }
    }
