package top.newmusic;

import android.view.View;

/**
 * Plays the track after the one currently playing, only while the network is connected.
 */
class NextSongClickListener implements View.OnClickListener {
    final MusicPlayer player;

    NextSongClickListener(MusicPlayer owner) {
        player = owner;
    }

    @Override
    public void onClick(View v) {
        if (config.isNetworkConnected()) {
            String sourceUrls = "";
            // Uses the first non-empty list in the order 128, 64, 32. If all are empty, the split
            // gives one empty string.
            if(!player.album128kbUrls.isEmpty()){
                sourceUrls = player.album128kbUrls;
            }else if(!player.album64kbUrls.isEmpty()){
                sourceUrls = player.album64kbUrls;
            }else if(!player.album32kbUrls.isEmpty()){
                sourceUrls = player.album32kbUrls;
            }
            String[] albumUrls = sourceUrls.split(",");
            // find the track that is playing now, then move to the one after it
            int itemNumber = 0;
            // The first URL contained in the playing source wins. With no match itemNumber stays
            // 0, so index 1 is played.
            for (int i = itemNumber; i < albumUrls.length; i++) {
                if(config.musicPlayer.getSourceUrl().contains(albumUrls[i])){
                    itemNumber = i;
                    break;
                }
            }
            itemNumber++;
            // On the last track nothing happens; there is no wrap to the start.
            if(itemNumber < albumUrls.length){
                String[] listAlbumTitlesEn = player.albumTitlesEn.split(",");
                player.playSource(albumUrls[itemNumber],itemNumber < listAlbumTitlesEn.length ? listAlbumTitlesEn[itemNumber] : player.postTitle, sourceUrls);
            }
        }
    }
}
