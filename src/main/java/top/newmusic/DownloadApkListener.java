/*
 * Opens a download link in a browser or other viewer: the APK path is appended to
 * config.lastWebAddress and launched as an ACTION_VIEW intent with a fade transition.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DownloadApkListener implements View.OnClickListener {
    final main activity;

    DownloadApkListener(main a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent browserOpen = new Intent(Intent.ACTION_VIEW, Uri.parse(config.lastWebAddress + "dl/NewMusic.apk"));
        config.currentActivity.startActivity(browserOpen);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
