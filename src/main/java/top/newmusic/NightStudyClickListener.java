/*
 * Toggles night-study mode. It flips config.nightStudyValue between 0 and 1, keeps
 * nightStudyEnabled in step and saves the flag under SETTINGS_NIGHTSTUDY. It then finishes the
 * current activity and, depending on runType, relaunches either the content pager or the single
 * page so the new mode takes effect.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NightStudyClickListener implements View.OnClickListener {
    private final String runType;
    private final Dialog dialog;

    NightStudyClickListener(String runType, Dialog dialog) {
        this.runType = runType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (config.nightStudyValue == 0) {
            config.nightStudyValue = 1;
            config.nightStudyEnabled = true;
            SharedPreferences.Editor editor = config.preferences.edit();
            editor.putBoolean("SETTINGS_NIGHTSTUDY", true);
            // commit writes synchronously, so the stored flag is in place before the screen is
            // relaunched.
            editor.commit();
        } else {
            config.nightStudyValue = 0;
            config.nightStudyEnabled = false;
            SharedPreferences.Editor editor = config.preferences.edit();
            editor.putBoolean("SETTINGS_NIGHTSTUDY", false);
            editor.commit();
        }
        // The old screen is finished before the relaunch so it does not stay on the back stack
        // beneath the new one.
        config.currentActivity.finish();
        if (this.runType == "Pager") {
            contentpage.openContentPage();
        } else {
            singlePage.launchPage();
        }
        dialog.dismiss();
    }
}
