/*
 * Handles a tap on a search result. It first stores the search adapter and its list in config. It
 * then opens either the music player or the video page, depending on whether the item has a video
 * link. The audio branch copies nearly every CommentItem field into intent extras. The video
 * branch sends a shorter set, plus comma-joined links and titles in matching order. Both branches
 * start the page from config.currentActivity with a fade transition.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

class SearchAudioClickListener implements View.OnClickListener {
    private final ArrayAdapter adapter;
    private final CommentItem item;
    /**
     * This is the result's index in the adapter, sent as the "position" extra to whichever page
     * opens.
     */
    private final int position;

    /**
     * The holder argument is not stored; only the adapter, the item and the position are kept.
     */
    SearchAudioClickListener(SearchAudioViewHolder holder, ArrayAdapter adapter, CommentItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // These config fields let the opened page reach the full result list and its adapter; each
        // tap overwrites them.
        config.downloadList = SearchAudioAdapter.items;
        config.arrayAdapter = adapter;

        String videoUrl = "";
        String videoTitle = "";

        // Without a video link the audio player opens; any item with a 480 or 1080 link opens the
        // video page instead.
        if (item.url480px.isEmpty() && item.url1080px.isEmpty()) {
            String viewsCount;
            // Any views count containing "false" is replaced by "0". For example, "false" gives
            // "0" and "37" stays "37".
            if (!item.postViewsCount.contains("false")) {
                viewsCount = item.postViewsCount;
            } else {
                viewsCount = "0";
            }

            Intent intent = new Intent(config.appContext, MusicPlayer.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.title);
            intent.putExtra("thumbnail", item.thumbnail);
            intent.putExtra("countcomments", item.countComments);
            intent.putExtra("timeago", item.timeAgo);
            intent.putExtra("categoryname", item.categoryName);
            intent.putExtra("authorname", item.authorName);
            intent.putExtra("postcontent", item.postContent);
            intent.putExtra("album320kbsurls", item.album320kbUrls); //320kbs urls
            intent.putExtra("album128kbsurls", item.album128kbUrls); // 128kbs urls
            intent.putExtra("album64kbsurls", item.album64kbUrls);//64kbs urls
            intent.putExtra("album32kbsurls", item.album32kbUrls);//32kbs urls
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
            intent.putExtra("postviewscount", viewsCount);
            // Playback begins with an empty playing address and is flagged as not launched from a
            // notification.
            intent.putExtra("playingaddress", "");
            intent.putExtra("fromnotification", false);
            intent.putExtra("position", position);
            config.currentActivity.startActivity(intent);
            // The fade in and fade out animations replace the default activity transition.
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            if (!item.url480px.isEmpty() && !item.url1080px.isEmpty()) {
                // The links are joined 480 first, then 1080, with the titles in the same order.
                // For example, "x" and "y" give "x,y" paired with "Video 480,Video 1080", so the
                // same index picks a link and its title.
                videoUrl = item.url480px + "," + item.url1080px;
                videoTitle = "Video 480,Video 1080";
            } else if (!item.url480px.isEmpty()) {
                videoUrl = item.url480px;
                videoTitle = "Video 480";
            } else {
                // This branch runs only when the 480 link is empty, and the outer check then
                // ensures the 1080 link is present.
                videoUrl = item.url1080px;
                videoTitle = "Video 1080";
            }

            Intent intent = new Intent(config.appContext, singleVideoPage.class);
            intent.putExtra("id", item.id);
            intent.putExtra("title", item.title);
            intent.putExtra("artistsen", item.artistsEn);
            intent.putExtra("position", position);
            intent.putExtra("postlikecount", item.postLikeCount);
            intent.putExtra("postlikestatus", item.postLikeStatus);
            // Here the raw views count is passed, without the "false" replacement used in the
            // audio branch.
            intent.putExtra("postviewscount", item.postViewsCount);
            intent.putExtra("thumbnail", item.thumbnail);
            // The video page opens with no current link chosen and at time position 0.
            intent.putExtra("currentvideolink", "");
            intent.putExtra("VideoTimePosition", 0);
            intent.putExtra("videolinks", videoUrl);
            intent.putExtra("videolinkstitle", videoTitle);
            config.currentActivity.startActivity(intent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

}
