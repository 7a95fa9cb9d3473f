/*
 * Opens the comments list screen for the current video, passing singleVideoPage's static post id
 * as the "id" extra, with a fade transition.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class VideoCommentsClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;

    VideoCommentsClickListener(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(config.appContext, commentslist.class);
        intent.putExtra("id", singleVideoPage.postId);
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
