package top.newmusic;

import android.view.View;

class OrientationClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    OrientationClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        // Orientation 1 is portrait: switches to landscape (0), otherwise back to portrait (1).
        if (config.appContext.getResources().getConfiguration().orientation == 1) {
            outerPage.setRequestedOrientation(0);
        }
        else {
            outerPage.setRequestedOrientation(1);
        }
    }
}
