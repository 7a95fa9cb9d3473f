/*
 * Finishes the current activity with a fade-in and fade-out transition when the pager's back
 * control is clicked.
 */
package top.newmusic;

import android.view.View;

class PostPagerBackClickListener implements android.view.View.OnClickListener {
    PostPagerBackClickListener(PostPagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        config.currentActivity.finish();
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    final PostPagerAdapter adapter;
}
