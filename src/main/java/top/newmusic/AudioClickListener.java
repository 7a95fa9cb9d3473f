/*
 * Handles a tap on a post tile by starting one of two screens and copying the post's fields into
 * Intent extras. Before either launch it stores the shared item list and this row's adapter in
 * static config fields. It starts the screen from config.currentActivity, which allactivity sets
 * on each resume, with a fade in and out.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

/**
 * Opens a tapped post: the music player when url480px and url1080px are empty, otherwise the video
 * page.
 */
class AudioClickListener implements View.OnClickListener {
    private final CommentItem post;
    final AudioGridHolder holder;
    private final ArrayAdapter adapter;
    private final int position;

    AudioClickListener(AudioGridHolder holder, ArrayAdapter adapter, CommentItem post, int position) {
        this.holder = holder;
        this.post = post;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // Every tap overwrites these static fields, so they always hold the list and adapter of
        // the row tapped last.
        config.downloadList = ArtistAdapter.sharedItems;
        config.arrayAdapter = adapter;

        String audioAddress;
        // When both video URLs are empty the post goes to the music player; when one or both are
        // set it goes to the video page.
        if (post.url480px.isEmpty() && post.url1080px.isEmpty()) {

            audioAddress = "";

            String viewCount = post.postViewsCount;
            // Any views count containing "false", such as "false" itself, reaches the player as
            // "0"; the video branch passes the raw value.
            if (post.postViewsCount.contains("false")) {
                viewCount = "0";
            }

            Intent intent = new Intent(config.appContext, MusicPlayer.class);
            intent.putExtra("id", post.id);
            intent.putExtra("title", post.title);
            intent.putExtra("thumbnail", post.thumbnail);
            intent.putExtra("countcomments", post.countComments);
            intent.putExtra("timeago", post.timeAgo);
            intent.putExtra("categoryname", post.categoryName);
            intent.putExtra("authorname", post.authorName);
            intent.putExtra("postcontent", post.postContent);
            intent.putExtra("album320kbsurls", post.album320kbUrls);
            intent.putExtra("album128kbsurls", post.album128kbUrls);
            intent.putExtra("album64kbsurls", post.album64kbUrls);
            intent.putExtra("album32kbsurls", post.album32kbUrls);
            intent.putExtra("url480px", post.url480px);
            intent.putExtra("url1080px", post.url1080px);
            intent.putExtra("albumtitlesen", post.albumTitlesEn);
            intent.putExtra("albumtitlesfa", post.albumTitlesFa);
            intent.putExtra("artistsen", post.artistsEn);
            intent.putExtra("artistsfa", post.artistsFa);
            intent.putExtra("albumruntimes", post.albumRuntimes);
            intent.putExtra("archivealbumurl", post.archiveAlbumUrl);
            intent.putExtra("postlikecount", post.postLikeCount);
            intent.putExtra("postlikestatus", post.postLikeStatus);
            intent.putExtra("postviewscount", viewCount);
            // This is empty here, so a tap gives the player no playing address.
            intent.putExtra("playingaddress", audioAddress);
            // This is false because the launch comes from a list tap.
            intent.putExtra("fromnotification", false);
            intent.putExtra("position", position);
            config.currentActivity.startActivity(intent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } else {
            String videoLink = "";
            String videoLabel = "";
            audioAddress = "";

            // The link and label strings are comma-joined in the same order, so both URLs set give
            // "a,b" with "Video 480,Video 1080".
            if ((!post.url480px.isEmpty()) && (!post.url1080px.isEmpty())) {
                videoLink = post.url480px + "," + post.url1080px;
                videoLabel = "Video 480,Video 1080";

            } else if (!post.url480px.isEmpty()) {
                videoLink = post.url480px;
                videoLabel = "Video 480";
            } else {
                videoLink = post.url1080px;
                videoLabel = "Video 1080";
            }

            Intent intent = new Intent(config.appContext, singleVideoPage.class);
            intent.putExtra("id", post.id);
            intent.putExtra("title", post.title);
            intent.putExtra("artistsen", post.artistsEn);
            intent.putExtra("position", position);
            intent.putExtra("postlikecount", post.postLikeCount);
            intent.putExtra("postlikestatus", post.postLikeStatus);
            intent.putExtra("postviewscount", post.postViewsCount);
            intent.putExtra("thumbnail", post.thumbnail);
            intent.putExtra("currentvideolink", audioAddress);
            // The video page is asked to start at time position 0, and currentvideolink is empty.
            intent.putExtra("VideoTimePosition", 0);
            intent.putExtra("videolinks", videoLink);
            intent.putExtra("videolinkstitle", videoLabel);

            config.currentActivity.startActivity(intent);
            config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        }

    }

}
