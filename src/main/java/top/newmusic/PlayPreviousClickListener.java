/*
 * Plays the track before the current one in the post's album when the network is up, and does
 * nothing on the first track.
 */
package top.newmusic;

import android.view.View;

class PlayPreviousClickListener implements View.OnClickListener {
    final MusicPlayer player;

    PlayPreviousClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        if (config.isNetworkConnected()) {
            String sourceUrls = "";
            // Takes the first non-empty list in 128, 64, 32 order; if all three are empty, the
            // split gives a single empty entry.
            if (!player.album128kbUrls.isEmpty()){
                sourceUrls = player.album128kbUrls;
            }else if (!player.album64kbUrls.isEmpty()){
                sourceUrls = player.album64kbUrls;
            }else if (!player.album32kbUrls.isEmpty()){
                sourceUrls = player.album32kbUrls;
            }
            String[] albumUrls = sourceUrls.split(",");
            int i=0;
            int currentIndex = 0;
            // find the track that is playing now
            for (; i< albumUrls.length ; i++){
                // Tracks are matched by containment in the current source URL, and with no match
                // the index stays 0, so nothing plays. With URLs a,b,c and b playing, the index is
                // 1 and a plays with title 0.
                if (config.musicPlayer.getSourceUrl().contains(albumUrls[i])){currentIndex = i;break;}
            }
            int previousIndex = currentIndex - 1;

            if (previousIndex>=0) {
                String[] albumTitles = player.albumTitlesEn.split(",");
                // When there are fewer titles than URLs, the post title is used instead.
                player.playSource(albumUrls[previousIndex],previousIndex < albumTitles.length ? albumTitles[previousIndex] : player.postTitle,sourceUrls);
            }
        }
    }
}
