/*
 * Opens the quality selection dialog. It passes the video's links and their titles, the time
 * position, current link, post id, thumbnail and like state from singleVideoPage's static fields,
 * plus the page's list position and play count.
 */
package top.newmusic;

import android.view.View;

class PlayQualityClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    PlayQualityClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        config.showSelectDownloadDialog(singleVideoPage.videoLinks, singleVideoPage.videoLinksTitle, singleVideoPage.videoTimePosition, singleVideoPage.currentVideoLink, singleVideoPage.postId, this.outerPage.listPosition, singleVideoPage.thumbnailUrl, singleVideoPage.likeCount, singleVideoPage.liked, this.outerPage.playCount, singleVideoPage.videoTitle, singleVideoPage.artistName);
    }

}
