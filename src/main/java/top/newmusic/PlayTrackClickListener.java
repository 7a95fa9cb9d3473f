package top.newmusic;

import android.content.Intent;
import android.view.View;

/**
 * Reopens MusicPlayer for the track stored in config's saved fields. If nothing has been played,
 * it shows a toast instead.
 */
class PlayTrackClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    PlayTrackClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {

        main.menuPanel.close(true);
        // Any savedPostId containing "notplay" means no track has been played yet.
        if(!config.savedPostId.contains("notplay")){
            Intent playerIntent = new Intent(config.appContext, MusicPlayer.class);
            // These extra keys must match the ones SongItemClickListener sends, since both launch
            // MusicPlayer.
            playerIntent.putExtra("id", config.savedPostId);
            playerIntent.putExtra("title", config.savedTitle );
            playerIntent.putExtra("thumbnail", config.savedThumbnail );
            playerIntent.putExtra("countcomments", config.savedCountComments);
            playerIntent.putExtra("timeago", config.savedTimeAgo);
            playerIntent.putExtra("categoryname", config.savedCategoryName);
            playerIntent.putExtra("authorname", config.savedAuthorName);
            playerIntent.putExtra("postcontent", config.savedPostContent);
            playerIntent.putExtra("album320kbsurls", config.savedAlbum320kbUrls);
            playerIntent.putExtra("album128kbsurls", config.savedAlbum128kbUrls);
            playerIntent.putExtra("album64kbsurls", config.savedAlbum64kbUrls);
            playerIntent.putExtra("album32kbsurls", config.savedAlbum32kbUrls);
            playerIntent.putExtra("url480px", config.savedUrl480px);
            playerIntent.putExtra("url1080px", config.savedUrl1080px);
            playerIntent.putExtra("albumtitlesen", config.savedAlbumTitlesEn);
            playerIntent.putExtra("albumtitlesfa", config.savedAlbumTitlesFa);
            playerIntent.putExtra("artistsen",  config.savedArtistsEn);
            playerIntent.putExtra("artistsfa", config.savedArtistsFa);
            playerIntent.putExtra("albumruntimes", config.savedAlbumRuntimes);
            playerIntent.putExtra("archivealbumurl", config.savedArchiveAlbumUrl);
            playerIntent.putExtra("postlikecount", config.savedLikeCount);
            playerIntent.putExtra("postlikestatus", config.savedLikeStatus);
            playerIntent.putExtra("postviewscount", config.savedViewsCount);
            // The stored address is sent here, while SongItemClickListener sends an empty string.
            playerIntent.putExtra("playingaddress", config.savedPlayingAddress);
            playerIntent.putExtra("fromnotification", false);
            playerIntent.putExtra("position", Integer.parseInt(config.savedPosition));

            config.currentActivity.startActivity(playerIntent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


        }else{
            // The panel is already closed before the toast is shown.
            ToastHelper.show(config.appContext, config.appContext.getResources().getString(R.string.txtFirstPlayAMusic), false);
        }
    }
}
