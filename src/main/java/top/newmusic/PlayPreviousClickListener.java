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
            String currentAlbumUrl = "";
            if (!player.album128kbUrls.isEmpty()){
                currentAlbumUrl = player.album128kbUrls;
            }else if (!player.album64kbUrls.isEmpty()){
                currentAlbumUrl = player.album64kbUrls;
            }else if (!player.album32kbUrls.isEmpty()){
                currentAlbumUrl = player.album32kbUrls;
            }
            String[] albumUrls = currentAlbumUrl.split(",");
            int i=0;
            int formerValue = 0;
            // find the track that is playing now
            for (; i< albumUrls.length ; i++){
                CharSequence url =  albumUrls[i];
                if (config.downloadState.getSourceUrl().contains(url)){formerValue = i;break;}
            }
            int whichPart = formerValue - 1;

            if (whichPart>=0) {
                String[] albumTitles = player.albumTitlesEn.split(",");
                player.playSource(albumUrls[whichPart],whichPart < albumTitles.length ? albumTitles[whichPart] : player.postTitle,currentAlbumUrl);
            }
        }
    }
}
