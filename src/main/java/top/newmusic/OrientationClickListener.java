/*
 * Toggles the video page between portrait and landscape by reading the current configuration
 * orientation and requesting the other one. Any value other than portrait, including undefined,
 * requests portrait.
 */
package top.newmusic;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

class OrientationClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    OrientationClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        if (config.appContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            outerPage.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            outerPage.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
