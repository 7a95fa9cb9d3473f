/*
 * Commits the slideshow checkbox under "STATUS_SLIDESHOW" and, when a post slider exists, shows or
 * hides its zone at once.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Listener for slideshow checkbox.
 */
class SlideshowCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Settings settings;

    SlideshowCheckListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.slideShowEnabled = isChecked;
        SharedPreferences.Editor edit = config.preferences.edit();
        edit.putBoolean("STATUS_SLIDESHOW", isChecked);
        edit.commit();
        // The null check is on PostSliderAdapter.slider, so sliderZone is changed only once a
        // slider exists; otherwise only the flag and the preference change.
        if (PostSliderAdapter.slider != null) {
            if (isChecked == false) {
                PostSliderAdapter.sliderZone.setVisibility(View.GONE);
            } else {
                PostSliderAdapter.sliderZone.setVisibility(View.VISIBLE);
            }
        }
    }
}
