/*
 * Restores the user-facing settings to fixed defaults in three places: the config fields, the live
 * views that already show them, and the stored preferences. Each value gets its own editor and
 * synchronous commit, so a failure partway leaves the earlier defaults saved. After the last write
 * it asks Settings to reload the activity, then closes the dialog it was built with.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
     * Listener for resetting the configuration to defaults.
     */
class DefaultsResetListener implements View.OnClickListener {
    private final Dialog dialog;
    final Settings settings;
    
    DefaultsResetListener(Settings settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // Reset saved preferences
        config.showPostsCategories = "";
        // Both category filters go back to empty strings, and those empty strings are what get
        // stored.
        SharedPreferences.Editor editor = config.preferences.edit();
        editor.putString("showPostsCats", config.showPostsCategories + "");
        editor.commit();
        config.notificationCategories = "";
        SharedPreferences.Editor editor1 = config.preferences.edit();
        editor1.putString("notificationCats", config.notificationCategories + "");
        editor1.commit();
        // List effect 1 is pushed straight to the bookmark, news and comment lists, so they change
        // before the reload.
        config.listEffect = 1;
        config.bookmarkListView.setTransitionEffect(config.listEffect);
        config.newsListView.setTransitionEffect(config.listEffect);
        config.commentListView.setTransitionEffect(config.listEffect);

        SharedPreferences.Editor editor2 = config.preferences.edit();
        editor2.putInt("LIST_EFFECT", 1);
        editor2.commit();
        config.newsCheckTimer = 1;
        SharedPreferences.Editor editor3 = config.preferences.edit();
        editor3.putInt("NewsCheckTimer", 1);
        editor3.commit();
        // 900000 ms is the 15-minute interval that CheckTimerSelectedListener assigns for position
        // 1, so the stored index and the live interval agree.
        config.newsCheckIntervalMillis = 900000;
        // Menu effect 8 is paired here with an OvershootInterpolator set directly on main.menu.
        // Only the index 8 is stored.
        config.menuEffect = 8;
        OvershootInterpolator oi = new OvershootInterpolator();
        main.menu.setInterpolator(oi);
        SharedPreferences.Editor editor4 = config.preferences.edit();
        editor4.putInt("MENU_EFFECT", 8);
        editor4.commit();
        config.slideShowEnabled = false;
        SharedPreferences.Editor editor5 = config.preferences.edit();
        editor5.putBoolean("STATUS_SLIDESHOW", false);
        editor5.commit();

        if (PostSliderAdapter.slider != null)
        {
            PostSliderAdapter.sliderZone.setVisibility(View.GONE);
        }

        // Fast scroll is turned off on all three lists, covering both the handle and its
        // always-visible mode.
        config.fastScrollEnabled = false;
        config.bookmarkListView.setFastScrollEnabled(config.fastScrollEnabled);
        config.bookmarkListView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        config.newsListView.setFastScrollEnabled(config.fastScrollEnabled);
        config.newsListView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        config.commentListView.setFastScrollEnabled(config.fastScrollEnabled);
        config.commentListView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        SharedPreferences.Editor editor6 = config.preferences.edit();
        editor6.putBoolean("STATUS_FASTSCROLL", false);
        editor6.commit();
        config.notificationEnabled = true;
        SharedPreferences.Editor editor7 = config.preferences.edit();
        editor7.putBoolean("STATUS_NOTIFICATION", true);
        editor7.commit();
        // Notifications default to on, so the lastnews service is started only when
        // isServiceRunning reports that it is not already running.
        Intent lastNewsIntent = new Intent(config.appContext, lastnews.class);
        if (!config.isServiceRunning(lastnews.class)) {
            config.appContext.startService(lastNewsIntent);
        }
        config.notificationSoundEnabled = true;
        SharedPreferences.Editor editor8 = config.preferences.edit();
        editor8.putBoolean("STATUS_NOTIFICATIONSOUND", true);
        editor8.commit();
        config.notificationVibratorEnabled = true;
        SharedPreferences.Editor editor9 = config.preferences.edit();
        editor9.putBoolean("STATUS_NOTIFICATIONVIBRATOR", true);
        editor9.commit();
        config.nightStudyEnabled = false;
        SharedPreferences.Editor editor10 = config.preferences.edit();
        editor10.putBoolean("SETTINGS_NIGHTSTUDY", false);
        editor10.commit();
        // nightStudyValue is reset in memory only; no preference write follows it.
        config.nightStudyValue = 0;
        config.cacheEnabled = true;
        SharedPreferences.Editor editor11 = config.preferences.edit();
        editor11.putBoolean("Status_Cache", true);
        editor11.commit();
        // Slide effect 11 goes through getSlideEffectType before it reaches the slider. The raw
        // index is what gets stored.
        config.slideEffect = 11;
        if (PostSliderAdapter.slider != null) {
            PostSliderAdapter.slider.setTransitionEffect(config.getSlideEffectType(11));
        }
        SharedPreferences.Editor editor20 = config.preferences.edit();
        editor20.putInt("SLIDE_EFFECT", 11);
        editor20.commit();
        // The reload comes after all the commits above, so the defaults are already written when
        // the activity reloads.
        Settings.reloadActivity();
        dialog.dismiss();
    }
}
