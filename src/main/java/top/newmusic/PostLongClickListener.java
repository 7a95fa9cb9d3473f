package top.newmusic;

import android.view.View;

class PostLongClickListener implements View.OnLongClickListener {
    private final CommentItem post;
    final PostItemHolder holder;

    PostLongClickListener(PostItemHolder holder, CommentItem post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public boolean onLongClick(View view) {
        // A nightStudyValue of 0 gives the light dialog; any other value gives the dark one.
        if (config.nightStudyValue == 0) {
            PostSliderAdapter.themeDark = false;
        } else {
            PostSliderAdapter.themeDark = true;
        }

        SwipeyFragment.showEditOptionsDialog(PostSliderAdapter.themeDark, post.id, post.authorId, config.userId, config.userName);

        // Returning false leaves the long press unconsumed, so lifting the finger also delivers
        // the normal click.
        return false;
    }

}
