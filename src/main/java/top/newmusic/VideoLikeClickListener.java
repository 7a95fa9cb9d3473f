/*
 * Toggles the like state of the current video and updates the heart icon and count text at once.
 * It then starts a LikeThread carrying the new state, the two views, the post id and the list
 * position. The state and count live in singleVideoPage's static fields, which the toggle reads
 * and writes directly.
 */
package top.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class VideoLikeClickListener implements View.OnClickListener
{
    final singleVideoPage outerPage;
    private final ImageView likeIcon;
    private final TextView likeCountView;

    VideoLikeClickListener(final singleVideoPage page, final ImageView icon, final TextView countView)
    {
        this.outerPage = page;
        this.likeIcon = icon;
        this.likeCountView = countView;
    }

    public void onClick(final View view) {
        if (singleVideoPage.liked) {
            likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heartfree));
            // An unlike decrements only a positive count: at 5 it becomes 4, at 0 it stays 0.
            if (singleVideoPage.likeCount > 0) {
                --singleVideoPage.likeCount;
            }
            singleVideoPage.liked = false;
            this.likeCountView.setText("" + singleVideoPage.likeCount);
        }
        else {
            likeIcon.setImageDrawable(config.appContext.getResources().getDrawable(R.drawable.heart));
            ++singleVideoPage.likeCount;
            singleVideoPage.liked = true;
            this.likeCountView.setText("" + singleVideoPage.likeCount);
        }
        final LikeThread thread = new LikeThread();
        thread.setLikeIcon(likeIcon);
        thread.setCountView(likeCountView);
        thread.setPostId(singleVideoPage.postId);
        thread.setPosition(this.outerPage.listPosition);
        // The count and state are read after the toggle, so liking at 5 hands the thread a count
        // of 6 with liked true.
        thread.setLikeCount(singleVideoPage.likeCount);
        thread.setLiked(singleVideoPage.liked);
        thread.start();
    }

}
