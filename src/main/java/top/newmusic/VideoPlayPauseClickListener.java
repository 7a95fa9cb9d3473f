/*
 * On a tap, pauses or starts the video page's shared static player and swaps the page's play
 * button icon to match.
 */
package top.newmusic;

import android.view.View;

class VideoPlayPauseClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    VideoPlayPauseClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    /**
     * Acts on the player's current state; the icon shows what the next tap will do.
     */
    public void onClick(final View view) {
        // The player's own state is read on each tap, so after a pause made elsewhere, the next
        // tap starts playback.
        if (singleVideoPage.mediaPlayer.isPlaying()) {
            singleVideoPage.mediaPlayer.pause();
            singleVideoPage.playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.play));
        }
        else {
            singleVideoPage.mediaPlayer.start();
            singleVideoPage.playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.pause));
        }
    }
}
