package top.newmusic;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Opens a list entry. Entries with empty url480px and url1080px go to MusicPlayer; all others go
 * to singleVideoPage.
 */
class SongItemClickListener implements View.OnClickListener {
    final ItemViewHolder owner;
    private final ArrayAdapter adapter;
    private final CommentItem song;
    private final int position;

    SongItemClickListener(ItemViewHolder owner, ArrayAdapter adapter, CommentItem song, int position) {
        this.owner = owner;
        this.adapter = adapter;
        this.song = song;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The shared list and adapter are stored in config before either branch launches.
        config.downloadList = Tab1AudioAdapter.items;
        config.arrayAdapter = adapter;

        if (song.url480px.isEmpty() && song.url1080px.isEmpty()) {

            String postViewsCount = "0";
            // A views count containing "false" is sent to the player as "0". The video branch
            // passes the raw value.
            if(!song.postViewsCount.contains("false")){
                postViewsCount = song.postViewsCount;
            }

            Intent goSettings = new Intent(config.appContext, MusicPlayer.class);
            goSettings.putExtra("id", song.id);
            goSettings.putExtra("title", song.title);
            goSettings.putExtra("thumbnail", song.thumbnail);
            goSettings.putExtra("countcomments", song.countComments);
            goSettings.putExtra("timeago", song.timeAgo);
            goSettings.putExtra("categoryname", song.categoryName);
            goSettings.putExtra("authorname", song.authorName);
            goSettings.putExtra("postcontent", song.postContent);
            goSettings.putExtra("album320kbsurls", song.album320kbUrls);
            goSettings.putExtra("album128kbsurls", song.album128kbUrls);
            goSettings.putExtra("album64kbsurls", song.album64kbUrls);
            goSettings.putExtra("album32kbsurls", song.album32kbUrls);
            goSettings.putExtra("url480px", song.url480px);
            goSettings.putExtra("url1080px", song.url1080px);
            goSettings.putExtra("albumtitlesen", song.albumTitlesEn);
            goSettings.putExtra("albumtitlesfa", song.albumTitlesFa);
            goSettings.putExtra("artistsen", song.artistsEn);
            goSettings.putExtra("artistsfa", song.artistsFa);
            goSettings.putExtra("albumruntimes", song.albumRuntimes);
            goSettings.putExtra("archivealbumurl", song.archiveAlbumUrl);
            goSettings.putExtra("postlikecount", song.postLikeCount);
            goSettings.putExtra("postlikestatus", song.postLikeStatus);
            goSettings.putExtra("postviewscount", postViewsCount);
            // Sent empty here, whereas PlayTrackClickListener sends the stored address.
            goSettings.putExtra("playingaddress", "");
            goSettings.putExtra("fromnotification", false);
            goSettings.putExtra("position", position);


            config.currentActivity.startActivity(goSettings);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }else {
            String videoLinks = "";
            String videoLinksTitle = "";

            // videoLinks and videoLinksTitle are parallel comma lists. With both URLs set, "a,b"
            // pairs with "Video 480,Video 1080".
            if(!song.url480px.isEmpty() && !song.url1080px.isEmpty()){
                videoLinks = song.url480px + ","+song.url1080px;
                videoLinksTitle ="Video 480,Video 1080";
            }else if(!song.url480px.isEmpty()){
                videoLinks = song.url480px;
                videoLinksTitle ="Video 480";
            }else if(!song.url1080px.isEmpty()){
                videoLinks = song.url1080px;
                videoLinksTitle ="Video 1080";
            }

            Intent goVideo = new Intent(config.appContext, singleVideoPage.class);
            goVideo.putExtra("id", song.id);
            goVideo.putExtra("title", song.title);
            goVideo.putExtra("artistsen", song.artistsEn);
            goVideo.putExtra("position", position);
            goVideo.putExtra("postlikecount", song.postLikeCount);
            goVideo.putExtra("postlikestatus", song.postLikeStatus);
            goVideo.putExtra("postviewscount", song.postViewsCount);
            goVideo.putExtra("thumbnail", song.thumbnail);
            // The video starts with no current link and at time position 0.
            goVideo.putExtra("currentvideolink", "");
            goVideo.putExtra("VideoTimePosition", 0);
            goVideo.putExtra("videolinks", videoLinks);
            goVideo.putExtra("videolinkstitle", videoLinksTitle );

            config.currentActivity.startActivity(goVideo);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
