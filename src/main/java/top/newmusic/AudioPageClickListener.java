/*
 * Click handler that opens singlePage for an item with a fade transition. It passes the item's id
 * as the "link" extra along with its title; the holder passed in is not kept.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class AudioPageClickListener implements View.OnClickListener {
    private final CommentItem item;

    AudioPageClickListener(PageBookHolder holder, CommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(config.appContext, singlePage.class);
        intent.putExtra("link", item.id);
        intent.putExtra("title",item.title);
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
    }
}
