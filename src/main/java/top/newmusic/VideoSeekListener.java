/*
 * Lets the user seek the video. progressRunnable is removed from the main handler while the thumb
 * is held. On release, the progress is converted by TimeUtils.scaleValue against the duration, the
 * player seeks there, and updates are rescheduled.
 */
package top.newmusic;

import android.widget.SeekBar;

class VideoSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final singleVideoPage outerPage;

    VideoSeekListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    }

    public void onStartTrackingTouch(final SeekBar seekBar) {
        config.mainHandler.removeCallbacks(singleVideoPage.progressRunnable);
    }

    public void onStopTrackingTouch(final SeekBar seekBar) {
        config.mainHandler.removeCallbacks(singleVideoPage.progressRunnable);
        singleVideoPage.mediaPlayer.seekTo(TimeUtils.scaleValue(seekBar.getProgress(), singleVideoPage.mediaPlayer.getDuration()));
        singleVideoPage.scheduleProgressUpdate();
    }
}
