/*
 * Applies the fast-scroll checkbox at once to the bookmark, news and comment list views held in
 * config. While fast scroll is on, the scroller stays visible, and the choice is committed under
 * "STATUS_FASTSCROLL".
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

/**
 * Listener for fast scroll checkbox.
 */
class FastScrollCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    FastScrollCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.fastScrollEnabled = isChecked;
        // All three list views are used directly, so each must already exist before the checkbox
        // can change.
        config.bookmarkListView.setFastScrollEnabled(config.fastScrollEnabled);
        config.bookmarkListView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        config.newsListView.setFastScrollEnabled(config.fastScrollEnabled);
        config.newsListView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        config.commentListView.setFastScrollEnabled(config.fastScrollEnabled);
        config.commentListView.setFastScrollAlwaysVisible(config.fastScrollEnabled);
        SharedPreferences.Editor edit = config.preferences.edit();
        edit.putBoolean("STATUS_FASTSCROLL", isChecked);
        edit.commit();
    }
}
