/*
 * Sets the seek bar percentage and the elapsed and total time text from the static media player.
 * It then reposts itself on the main handler every 100 ms until its callback is removed.
 */
package top.newmusic;

class VideoProgressUpdater implements Runnable
{
    public void run() {
        final long duration = singleVideoPage.mediaPlayer.getDuration();
        final long currentPosition = singleVideoPage.mediaPlayer.getCurrentPosition();
        singleVideoPage.seekBar.setProgress(TimeUtils.percentage(currentPosition, duration));
        singleVideoPage.timingText.setText(TimeUtils.formatDuration(currentPosition));
        singleVideoPage.totalTimeText.setText(TimeUtils.formatDuration(duration));
        config.mainHandler.postDelayed(this, 100L);
    }

}
