/*
 * Refreshes the player's seek arc, elapsed time and total time from config.musicPlayer. It then
 * posts itself again 100 ms later, so it repeats about ten times a second while it stays on the
 * main handler's queue.
 */
package top.newmusic;

class ProgressUpdater implements Runnable {
    final MusicPlayer player;

    ProgressUpdater(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        long duration = config.musicPlayer.getDuration();
        long currentPosition = config.musicPlayer.getCurrentPosition();
        int percent = TimeUtils.percentage(currentPosition, duration);
        player.seekArc.setProgress(percent);
        player.timingText.setText(TimeUtils.formatDuration(currentPosition));
        player.allTimeText.setText(TimeUtils.formatDuration(duration));
        config.mainHandler.postDelayed(this, 100);
    }
}
