/*
 * Click handler that closes a dialog and opens singleVideoPage for one chosen video of a post. The
 * post's details, the chosen link and a playback position, all captured when the listener is
 * built, are passed as intent extras, and the current activity is replaced with a fade.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class SingleVideoClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final int viewsCount;
    private final String currentPostId;
    private final String title;
    private final String artistsen;
    private final int position;
    private final int postlikecount;
    private final boolean postlikestatus;
    private final String thumbnail;
    private final String videolinks;
    private final String videolinkstitle;
    /**
     * Individual video links; videonumber picks the one to play, so it must be a valid index into
     * this array.
     */
    private final String[] videolinksarray;
    private final int videonumber;
    private final int videoTimePosition;

    SingleVideoClickListener(Dialog dialog, int viewsCount, String currentPostId, String title, String artistsen, int position, int postlikecount, boolean postlikestatus, String thumbnail, String videolinks, String videolinkstitle, String[] videolinksarray, int videonumber, int videoTimePosition) {
        this.dialog = dialog;
        this.viewsCount = viewsCount;
        this.currentPostId = currentPostId;
        this.title = title;
        this.artistsen = artistsen;
        this.position = position;
        this.postlikecount = postlikecount;
        this.postlikestatus = postlikestatus;
        this.thumbnail = thumbnail;
        this.videolinks = videolinks;
        this.videolinkstitle = videolinkstitle;
        this.videolinksarray = videolinksarray;
        this.videonumber = videonumber;
        this.videoTimePosition = videoTimePosition;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(config.appContext, singleVideoPage.class);
        // The view count is sent as a String, while position, like count and time position go as
        // ints and the like status as a boolean, so the receiving page must read each with the
        // matching getter.
        String viewsCountText = "" + viewsCount;
        intent.putExtra("id", this.currentPostId);
        intent.putExtra("title", this.title);
        intent.putExtra("artistsen", this.artistsen);
        intent.putExtra("position", this.position);
        intent.putExtra("postlikecount", this.postlikecount);
        intent.putExtra("postlikestatus", this.postlikestatus);
        intent.putExtra("postviewscount", viewsCountText);
        intent.putExtra("thumbnail", this.thumbnail);
        // The full videolinks and videolinkstitle strings go along as well, so the new page gets
        // the whole set besides the chosen link.
        intent.putExtra("videolinks", this.videolinks);
        intent.putExtra("videolinkstitle", this.videolinkstitle);
        // Only the selected entry travels as currentvideolink; an out-of-range videonumber throws
        // here before any screen change.
        intent.putExtra("currentvideolink", this.videolinksarray[this.videonumber]);
        intent.putExtra("VideoTimePosition", this.videoTimePosition);
        // finish only marks this activity to close; the startActivity and transition calls below
        // still run on it in this same click.
        config.currentActivity.finish();
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
