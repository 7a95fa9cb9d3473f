package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the dialer with the developer's number, the one the app info dialog shows.
 */
class DeveloperPhoneClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + config.appContext.getString(R.string.developer_phone)));
        config.currentActivity.startActivity(dial);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
