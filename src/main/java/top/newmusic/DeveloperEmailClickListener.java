package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens a mailto link to the developer's address, the one the app info dialog shows.
 */
class DeveloperEmailClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:" + config.appContext.getString(R.string.developer_email)));
        config.currentActivity.startActivity(mail);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
