/*
 * Shares "title - artist", then on a new line the last web address followed by "?p=" and the post
 * id, with the sharecontent string as the second argument.
 */
package top.newmusic;

import android.view.View;

class VideoShareClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    VideoShareClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    @Override
    public void onClick(final View view) {
        config.shareText(singleVideoPage.videoTitle + " - " + singleVideoPage.artistName + "\n" + config.lastWebAddress + "?p=" + singleVideoPage.postId, config.appContext.getString(R.string.sharecontent));
    }
}
