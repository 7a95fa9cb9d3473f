/*
 * Runnable posted by SettingsLoader onto the main handler. It repaints the header title, drawer
 * icon and background from config, then shows the update dialog when the server's version is newer
 * than the installed one.
 */
package top.newmusic;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;

class SettingsUiUpdater implements Runnable {
    final SettingsLoader loader;

    SettingsUiUpdater(SettingsLoader settingsLoader) {
        loader = settingsLoader;
    }

    @Override
    public void run() {
        loader.titleView.setText(config.appTitle);
        loader.titleView.setTextColor(config.textColor);
        // Any iconBlackWhite other than "white", including an empty value, gives a black drawer icon.
        if (config.iconBlackWhite.equals("white")) {
            loader.colorTarget.setColor(Color.parseColor("#ffffff"));
        } else {
            loader.colorTarget.setColor(Color.parseColor("#000000"));
        }
        // "noshow" selects a flat themeColor. Any other value, including an empty one, paints a
        // gradient from gradientColorStart to gradientColorEnd.
        if (config.themeGradientMode.equals("noshow")) {
            loader.layout.setBackgroundColor(config.themeColor);
        } else {
            config.setGradientBackground(loader.layout, config.gradientColorStart, config.gradientColorEnd);
        }
        try {

            PackageInfo packageInfo = config.currentActivity.getPackageManager().getPackageInfo(config.currentActivity.getPackageName(),
                    0);
            // For example, lastversion 12 against an installed versionCode of 10 shows
            // main.updateDialog. A latestVersion left at 0 shows nothing for any non-negative
            // versionCode.
            if (this.loader.latestVersion > packageInfo.versionCode) {
                main.updateDialog.show();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
