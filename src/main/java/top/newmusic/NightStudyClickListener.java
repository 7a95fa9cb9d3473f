package top.newmusic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

class NightStudyClickListener implements View.OnClickListener {
    private final String runtype;
    private final Dialog dialog;

    NightStudyClickListener(String str, Dialog dialog) {
        this.runtype = str;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (config.nightStudyValue == 0) {
            config.nightStudyValue = 1;
            config.nightStudyEnabled = true;
            SharedPreferences.Editor localEditor = config.preferences.edit();
            localEditor.putBoolean("SETTINGS_NIGHTSTUDY", true);
            localEditor.commit();
        } else {
            config.nightStudyValue = 0;
            config.nightStudyEnabled = false;
            SharedPreferences.Editor localEditor = config.preferences.edit();
            localEditor.putBoolean("SETTINGS_NIGHTSTUDY", false);
            localEditor.commit();
        }
        config.currentActivity.finish();
        if (this.runtype == "Pager") {
            contentpage.openContentPage();
        } else {
            singlePage.launchPage();
        }
        dialog.dismiss();
    }
}
