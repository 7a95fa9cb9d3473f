/*
 * Records the chosen slide transition. When the post slider exists, it applies the transition to
 * the slider and the swipe view pager, and it stores the raw position under "SLIDE_EFFECT".
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
     * Listener for slide effect selection in Spinner.
     */
class SlideEffectSelectedListener implements AdapterView.OnItemSelectedListener {
    final Settings settings;

    SlideEffectSelectedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        config.slideEffect = pos;
        if (PostSliderAdapter.slider != null) {
            // config.getSlideEffectType translates the list position for the views. config and
            // preferences keep the untranslated position.
            PostSliderAdapter.slider.setTransitionEffect(config.getSlideEffectType(pos));
            SwipeyActivity.viewPager.setTransitionEffect(config.getSlideEffectType(pos));
        }
        SharedPreferences.Editor editor = config.preferences.edit();
        editor.putInt("SLIDE_EFFECT", pos);
        editor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
