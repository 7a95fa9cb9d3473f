package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page, the link ShareAppListener shares, where the user rates it.
 */
class RateClickListener implements View.OnClickListener {
    final leftmenu menu;

    RateClickListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("http://cafebazaar.ir/app/" + config.appContext.getPackageName()));
        config.currentActivity.startActivity(store);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
