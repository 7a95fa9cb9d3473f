/*
 * Handles a tap on an audio grid row by opening either the music player or the video page for the
 * tapped item. First, it publishes the adapter's shared list and the adapter itself through
 * config, so the opened screen can reach the whole list. The music player receives the album,
 * artist, like and view fields. The video page receives a comma-separated link list, with matching
 * titles built from whichever resolutions exist.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

class Tab0AudioClickListener implements View.OnClickListener {
    final AudioItemHolder holder;
    private final ArrayAdapter adapter;
    private final CommentItem item;
    private final int position;

    Tab0AudioClickListener(final AudioItemHolder viewholder,
                            final ArrayAdapter mAdapter, final CommentItem clickedItem,
                            final int itemPosition) {
        holder = viewholder;
        adapter = mAdapter;
        item = clickedItem;
        position = itemPosition;
    }

    @Override
    public void onClick(final View view) {
        // Both assignments happen before the branch, so they apply to audio and video taps alike.
        config.downloadList = Tab0AudioAdapter.items;
        config.arrayAdapter = adapter;

        // Empty url480px and url1080px select the audio player.
        if (item.url480px.isEmpty() && item.url1080px.isEmpty()) {
// Play Audio
            String postviewscount = "0";
            // A views count containing "false" is sent as "0"; for example, "false" becomes "0",
            // while "125" passes through unchanged.
            if (!item.postViewsCount.contains("false")) {
                postviewscount = item.postViewsCount;
            }

            final Intent intent = new Intent(config.appContext, MusicPlayer.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.title);
            intent.putExtra("thumbnail", item.thumbnail);
            intent.putExtra("countcomments", item.countComments);
            intent.putExtra("timeago", item.timeAgo);
            intent.putExtra("categoryname", item.categoryName);
            intent.putExtra("authorname", item.authorName);
            intent.putExtra("postcontent", item.postContent);
            intent.putExtra("album320kbsurls", item.album320kbUrls);
            intent.putExtra("album128kbsurls", item.album128kbUrls);
            intent.putExtra("album64kbsurls", item.album64kbUrls);
            intent.putExtra("album32kbsurls", item.album32kbUrls);

            intent.putExtra("url480px", item.url480px);
            intent.putExtra("url1080px", item.url1080px);

            intent.putExtra("albumtitlesen", item.albumTitlesEn);
            intent.putExtra("albumtitlesfa", item.albumTitlesFa);
            intent.putExtra("artistsen", item.artistsEn);
            intent.putExtra("artistsfa", item.artistsFa);
            intent.putExtra("albumruntimes", item.albumRuntimes);
            intent.putExtra("archivealbumurl", item.archiveAlbumUrl);

            intent.putExtra("postlikecount", item.postLikeCount);
            intent.putExtra("postlikestatus", item.postLikeStatus);
            intent.putExtra("postviewscount", postviewscount);

            // Every start from this list sends an empty playing address and a false
            // fromnotification flag.
            intent.putExtra("playingaddress", "");
            intent.putExtra("fromnotification", false);
            intent.putExtra("position", position);

            config.currentActivity.startActivity(intent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } else {
//play Video

            String videoLinks = "";
            String videoLinksTitle = "";
            // Links and titles are kept in the same order, so entry i of one matches entry i of
            // the other: with both URLs set, the titles are "Video 480,Video 1080".
            if (!item.url480px.isEmpty() && !item.url1080px.isEmpty()) {
                videoLinks = item.url480px + "," + item.url1080px;
                videoLinksTitle = "Video 480,Video 1080";

            } else if (!item.url480px.isEmpty()) {
                videoLinks = item.url480px;
                videoLinksTitle = "Video 480";

            } else {
                // This branch is reached only when url480px is empty, and the outer check then
                // guarantees that url1080px is not.
                videoLinks = item.url1080px;
                videoLinksTitle = "Video 1080";
            }

            final Intent intent = new Intent(config.appContext, singleVideoPage.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.title);
            intent.putExtra("artistsen", item.artistsEn);
            intent.putExtra("position", position);
            intent.putExtra("postlikecount", item.postLikeCount);
            intent.putExtra("postlikestatus", item.postLikeStatus);
            intent.putExtra("postviewscount", item.postViewsCount);
            intent.putExtra("thumbnail", item.thumbnail);
            // The video page gets an empty current link and time 0. Its views count is passed as
            // is, without the "false" replacement used for audio.
            intent.putExtra("currentvideolink", "");
            intent.putExtra("VideoTimePosition", 0);
            intent.putExtra("videolinks", videoLinks);
            intent.putExtra("videolinkstitle", videoLinksTitle);
            config.currentActivity.startActivity(intent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
