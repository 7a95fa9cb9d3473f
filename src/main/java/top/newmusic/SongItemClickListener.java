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

            Intent playerIntent = new Intent(config.appContext, MusicPlayer.class);
            playerIntent.putExtra("id", song.id);
            playerIntent.putExtra("title", song.title);
            playerIntent.putExtra("thumbnail", song.thumbnail);
            playerIntent.putExtra("countcomments", song.countComments);
            playerIntent.putExtra("timeago", song.timeAgo);
            playerIntent.putExtra("categoryname", song.categoryName);
            playerIntent.putExtra("authorname", song.authorName);
            playerIntent.putExtra("postcontent", song.postContent);
            playerIntent.putExtra("album320kbsurls", song.album320kbUrls);
            playerIntent.putExtra("album128kbsurls", song.album128kbUrls);
            playerIntent.putExtra("album64kbsurls", song.album64kbUrls);
            playerIntent.putExtra("album32kbsurls", song.album32kbUrls);
            playerIntent.putExtra("url480px", song.url480px);
            playerIntent.putExtra("url1080px", song.url1080px);
            playerIntent.putExtra("albumtitlesen", song.albumTitlesEn);
            playerIntent.putExtra("albumtitlesfa", song.albumTitlesFa);
            playerIntent.putExtra("artistsen", song.artistsEn);
            playerIntent.putExtra("artistsfa", song.artistsFa);
            playerIntent.putExtra("albumruntimes", song.albumRuntimes);
            playerIntent.putExtra("archivealbumurl", song.archiveAlbumUrl);
            playerIntent.putExtra("postlikecount", song.postLikeCount);
            playerIntent.putExtra("postlikestatus", song.postLikeStatus);
            playerIntent.putExtra("postviewscount", postViewsCount);
            // Sent empty here, whereas PlayTrackClickListener sends the stored address.
            playerIntent.putExtra("playingaddress", "");
            playerIntent.putExtra("fromnotification", false);
            playerIntent.putExtra("position", position);


            config.currentActivity.startActivity(playerIntent);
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
