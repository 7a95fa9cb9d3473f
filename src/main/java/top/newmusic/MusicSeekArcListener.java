/*
 * Seeks the shared MediaPlayer only when the user lets go of the arc; start and progress callbacks
 * do nothing. The arc's progress is scaled against the track duration by TimeUtils.scaleValue to
 * get the seek target.
 */
package top.newmusic;

class MusicSeekArcListener implements OnSeekArcChangeListener {
    final MusicPlayer player;

    MusicSeekArcListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onStopTracking(SeekArc seekArc) {
        // Pending progress updates are removed before the seek and scheduled again after it. The
        // update cycle then restarts from the new position.
        config.mainHandler.removeCallbacks(this.player.progressUpdater);
        int duration = config.musicPlayer.getDuration();
        int targetPosition = TimeUtils.scaleValue(seekArc.getProgress(), duration);
        config.musicPlayer.seekTo(targetPosition);
        this.player.scheduleProgressUpdate();
    }

    @Override
    public void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTracking(SeekArc seekArc) {
    }
}
