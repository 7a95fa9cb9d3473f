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

        // Returning true consumes the long press, so lifting the finger does not also open the post.
        return true;
    }

}
