/*
 * Closes whichever activity config.currentActivity holds, with a fade transition; the stored page
 * reference is not used by the click.
 */
package top.newmusic;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final singlePage outerPage;

    CloseClickListener(final singlePage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        config.currentActivity.finish();
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
