package top.newmusic;

import android.view.View;

class CheckboxClickListener implements View.OnClickListener {
    final CategorySettingsViewHolder owner;
    private final CategorySetting setting;

    CheckboxClickListener(CategorySettingsViewHolder leftMenuSettings, CategorySetting leftMenuSetting) {
        owner = leftMenuSettings;
        setting = leftMenuSetting;
    }

    @Override
    public void onClick(View v) {
        ShowPostsCategoryUpdater showPostsCategoryUpdater = new ShowPostsCategoryUpdater();
        showPostsCategoryUpdater.setCategory(setting.categoryId);
        showPostsCategoryUpdater.start();
        setting.showPostsEnabled = owner.showPostsToggle.isChecked();
    }
}
