package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the developer's web site, the address the app info dialog shows, in the browser.
 */
class DeveloperWebsiteClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent openBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(config.appContext.getString(R.string.developer_website)));
        config.currentActivity.startActivity(openBrowser);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
