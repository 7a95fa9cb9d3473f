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
        // notPlayStatus also serves as the track id. Any value containing "notplay" means no track
        // has been played yet.
        if(!config.notPlayStatus.contains("notplay")){
            Intent goSettings = new Intent(config.appContext, MusicPlayer.class);
            // These extra keys must match the ones SongItemClickListener sends, since both launch
            // MusicPlayer.
            goSettings.putExtra("id", config.notPlayStatus);
            goSettings.putExtra("title", config.savedTitle );
            goSettings.putExtra("thumbnail", config.savedThumbnail );
            goSettings.putExtra("countcomments", config.savedCountComments);
            goSettings.putExtra("timeago", config.savedTimeAgo);
            goSettings.putExtra("categoryname", config.savedCategoryName);
            goSettings.putExtra("authorname", config.savedAuthorName);
            goSettings.putExtra("postcontent", config.savedPostContent);
            goSettings.putExtra("album320kbsurls", config.savedAlbum320kbUrls);
            goSettings.putExtra("album128kbsurls", config.savedAlbum128kbUrls);
            goSettings.putExtra("album64kbsurls", config.savedAlbum64kbUrls);
            goSettings.putExtra("album32kbsurls", config.savedAlbum32kbUrls);
            goSettings.putExtra("url480px", config.savedUrl480px);
            goSettings.putExtra("url1080px", config.savedUrl1080px);
            goSettings.putExtra("albumtitlesen", config.savedAlbumTitlesEn);
            goSettings.putExtra("albumtitlesfa", config.savedAlbumTitlesFa);
            goSettings.putExtra("artistsen",  config.savedArtistsEn);
            goSettings.putExtra("artistsfa", config.savedArtistsFa);
            goSettings.putExtra("albumruntimes", config.savedAlbumRuntimes);
            goSettings.putExtra("archivealbumurl", config.savedArchiveAlbumUrl);
            goSettings.putExtra("postlikecount", config.savedLikeCount);
            goSettings.putExtra("postlikestatus", config.savedLikeStatus);
            goSettings.putExtra("postviewscount", config.savedViewsCount);
            // The stored address is sent here, while SongItemClickListener sends an empty string.
            goSettings.putExtra("playingaddress", config.savedPlayingAddress);
            goSettings.putExtra("fromnotification", false);
            goSettings.putExtra("position", Integer.parseInt(config.savedPosition));

            config.currentActivity.startActivity(goSettings);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


        }else{
            // The panel is already closed before the toast is shown.
            ToastHelper.show(config.appContext, config.appContext.getResources().getString(R.string.txtFirstPlayAMusic), false);
        }
    }
}
