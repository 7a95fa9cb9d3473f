package top.newmusic;

import android.content.Intent;
import android.view.View;

/**
 * Reopens MusicPlayer for the track stored in config's playing fields. If nothing has been played,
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
            goSettings.putExtra("title", config.playingTitle );
            goSettings.putExtra("thumbnail", config.playingThumbnail );
            goSettings.putExtra("countcomments", config.playingCountComments);
            goSettings.putExtra("timeago", config.playingTimeAgo);
            goSettings.putExtra("categoryname", config.playingCategoryName);
            goSettings.putExtra("authorname", config.playingAuthorName);
            goSettings.putExtra("postcontent", config.playingPostContent);
            goSettings.putExtra("album320kbsurls", config.playingAlbum320kbUrls);
            goSettings.putExtra("album128kbsurls", config.playingAlbum128kbUrls);
            goSettings.putExtra("album64kbsurls", config.playingAlbum64kbUrls);
            goSettings.putExtra("album32kbsurls", config.playingAlbum32kbUrls);
            goSettings.putExtra("url480px", config.playingUrl480px);
            goSettings.putExtra("url1080px", config.playingUrl1080px);
            goSettings.putExtra("albumtitlesen", config.playingAlbumTitlesEn);
            goSettings.putExtra("albumtitlesfa", config.playingAlbumTitlesFa);
            goSettings.putExtra("artistsen",  config.playingArtistsEn);
            goSettings.putExtra("artistsfa", config.playingArtistsFa);
            goSettings.putExtra("albumruntimes", config.playingAlbumRunTimes);
            goSettings.putExtra("archivealbumurl", config.playingArchiveAlbumUrl);
            goSettings.putExtra("postlikecount", config.playingPostLikeCount);
            goSettings.putExtra("postlikestatus", config.playingPostLikeStatus);
            goSettings.putExtra("postviewscount", config.playingPostViewsCount);
            // The stored address is sent here, while SongItemClickListener sends an empty string.
            goSettings.putExtra("playingaddress", config.playingAddress);
            goSettings.putExtra("fromnotification", false);
            goSettings.putExtra("position", config.playingPosition);

            config.currentActivity.startActivity(goSettings);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


        }else{
            // The panel is already closed before the toast is shown.
            ToastHelper.show(config.appContext, config.appContext.getResources().getString(R.string.txtFirstPlayAMusic), false);
        }
    }
}
