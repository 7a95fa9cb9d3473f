/*
 * Opens the download dialog with the video's comma-separated links and their matching titles from
 * singleVideoPage.
 */
package top.newmusic;

import android.view.View;

class SaveClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    SaveClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        config.showTextDownloadDialog(singleVideoPage.videoLinks, singleVideoPage.videoLinksTitle);
    }
}
