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

    /**
     * Returns false in every case, so the event is never reported as handled.
     */
    public boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        // 701 = buffering started, 702 = buffering ended
        if (what == 701) {
            outerPage.loadingProgress.setVisibility(View.VISIBLE);
            return false;
        }
        if (what == 702) {
            outerPage.loadingProgress.setVisibility(View.GONE);
        }
        return false;
    }

}
