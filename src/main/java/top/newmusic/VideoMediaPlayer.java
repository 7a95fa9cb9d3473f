package top.newmusic;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The player of the music and video pages: a MediaPlayer that remembers the URL it was last given,
 * so the pages can tell which track of a playlist is loaded.
 */
class VideoMediaPlayer extends MediaPlayer {
    private String sourceUrl = "";

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        sourceUrl = path;
    }

    /** The URL last set as data source, "" before any. */
    public String getSourceUrl() {
        return sourceUrl;
    }
}
