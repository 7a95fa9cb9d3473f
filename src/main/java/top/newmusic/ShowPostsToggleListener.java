/*
 * On a tap, starts a ShowPostsCategoryUpdater for the row's category, then stores the toggle's
 * checked state in the row's CategorySetting; the updater is started before that field changes.
 */
package top.newmusic;

import android.view.View;

class ShowPostsToggleListener implements View.OnClickListener {
    final CategorySettingsViewHolder owner;
    private final CategorySetting setting;

    ShowPostsToggleListener(CategorySettingsViewHolder owner, CategorySetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        ShowPostsCategoryUpdater showPostsCategoryUpdater = new ShowPostsCategoryUpdater();
        showPostsCategoryUpdater.setCategory(setting.categoryId);
        showPostsCategoryUpdater.start();
        setting.showPostsEnabled = owner.showPostsToggle.isChecked();
    }
}
