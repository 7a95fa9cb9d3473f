/*
 * Applies a category filter when a category entry is tapped, then refreshes the first tab and
 * returns to its top. The BookMarker entry instead uses the URL-encoded bookmarks JSON as the
 * filter, or an encoded empty object when that string is empty.
 */
package top.newmusic;

import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class CategoryClickListener implements View.OnClickListener
{
    final CategoryItemViewHolder holder;
    private final CategorySetting item;

    CategoryClickListener(final CategoryItemViewHolder holder, final CategorySetting setting)
    {
        this.holder = holder;
        this.item = setting;
    }

    @Override
    public void onClick(final View view) {
        ToastHelper.show(config.appContext, this.item.title, true);
        if (!"BookMarker".equals(this.item.categoryId)) {
            config.categoryFilter = this.item.categoryId;
        }
        else {
            try {
                if ("".equals(config.bookmarksJson)) {
                    config.categoryFilter = URLEncoder.encode("{}", "UTF-8");
                }
                else {
                    config.categoryFilter = URLEncoder.encode(config.bookmarksJson, "UTF-8");
                }
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The filter value is reset before startRefreshLoader, so the refresh runs with the new
        // state.
        config.categoryFilterValue = "";
        SwipeyFragment.startRefreshLoader();
        SwipeyFragment.listView.setSelection(0);
        SwipeyActivity.viewPager.setCurrentItem(0);
    }
}
