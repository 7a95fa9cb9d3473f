/*
 * Shows the page's loading indicator while the media player buffers and hides it when buffering
 * ends, ignoring other info codes. Both paths return false, so the event is not reported as
 * handled.
 */
package top.newmusic;

import android.media.MediaPlayer;
import android.view.View;

class VideoBufferingInfoListener implements MediaPlayer.OnInfoListener
{
    final singleVideoPage outerPage;

    VideoBufferingInfoListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        // 701 = buffering started, 702 = buffering ended
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            outerPage.loadingProgress.setVisibility(View.VISIBLE);
            return false;
        }
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            outerPage.loadingProgress.setVisibility(View.GONE);
        }
        return false;
    }

}
