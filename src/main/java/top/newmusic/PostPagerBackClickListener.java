package top.newmusic;

import android.view.View;

class PostPagerBackClickListener implements android.view.View.OnClickListener {
    PostPagerBackClickListener(PostPagerAdapter paramAdapter) {
        this.adapter = paramAdapter;
    }

    public void onClick(View paramView) {
        config.currentActivity.finish();
        config.currentActivity.overridePendingTransition(17432576, 17432577);
    }

    final PostPagerAdapter adapter;
}
