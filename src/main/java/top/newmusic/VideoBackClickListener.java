/*
 * Leaves the video page with a fade. When the page's viewCounted flag is set, it also starts the
 * main activity after exiting; otherwise it only exits.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class VideoBackClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    VideoBackClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        if (outerPage.viewCounted) {
            outerPage.exitWithFade();
            final Intent intent = new Intent(config.appContext, main.class);
            config.currentActivity.startActivity(intent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        else {
            outerPage.exitWithFade();
        }
    }
}
