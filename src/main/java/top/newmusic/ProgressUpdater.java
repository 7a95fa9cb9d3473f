package top.newmusic;

class ProgressUpdater implements Runnable {
    final MusicPlayer player;

    ProgressUpdater(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        long duration = (long) config.downloadState.getDuration();
        long currentPosition = (long) config.downloadState.getCurrentPosition();
        long currentPosition2 = currentPosition;
        currentPosition = duration;
        int percent = TimeUtils.percentage(currentPosition2, currentPosition);
        player.seekArc.setProgress(percent);
        player.timingText.setText(TimeUtils.formatDuration(currentPosition2));
        player.allTimeText.setText(TimeUtils.formatDuration(currentPosition));
        config.mainHandler.postDelayed(this, 100);
    }
}
