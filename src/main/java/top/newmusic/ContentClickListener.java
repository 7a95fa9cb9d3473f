/*
 * Opens the tapped post in the contentpage screen with a fade, launching from
 * config.currentActivity.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class ContentClickListener implements View.OnClickListener {
    private final CommentItem post;
    final PostItemHolder holder;
    private final int position;

    ContentClickListener(PostItemHolder holder, int position, CommentItem post) {
        this.holder = holder;
        this.position = position;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(config.appContext, contentpage.class);
        // The row position goes under "pagenumberme" and the post id under "link"; this listener
        // always sets menuexist to true.
        intent.putExtra("pagenumberme", position);
        intent.putExtra("menuexist", true);
        intent.putExtra("link", post.id);
        intent.putExtra("title", post.title);
        intent.putExtra("postcontent", post.postContent);
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }
}
