/*
 * When the media player reaches the end, hides the page's loading indicator and resets the static
 * play button image to the play icon.
 */
package top.newmusic;

import android.media.MediaPlayer;
import android.view.View;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    final singleVideoPage outerPage;

    PlaybackCompletionListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onCompletion(final MediaPlayer mediaPlayer) {
        this.outerPage.loadingProgress.setVisibility(View.GONE);
        singleVideoPage.playButton.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.play));
    }

}
