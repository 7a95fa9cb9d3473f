package top.newmusic;

import android.view.View;

class NotificationToggleListener implements View.OnClickListener {
    final CategorySettingsViewHolder owner;
    private final CategorySetting setting;

    NotificationToggleListener(CategorySettingsViewHolder owner, CategorySetting setting) {
        this.owner = owner;
        this.setting = setting;
    }

    @Override
    public void onClick(View v) {
        // Adds or removes the category in the saved notification list, as the toggle now shows.
        NotificationCategoryUpdater updater = new NotificationCategoryUpdater();
        updater.setCategory(setting.categoryId);
        updater.start();
        setting.notificationsEnabled = owner.notificationToggle.isChecked();
    }
}
