/*
 * Maps the menu effect Spinner's position to one of nine Android interpolators, applies it to the
 * main slide menu and saves the choice. toInterpolator holds the position-to-interpolator table.
 * onItemSelected records the position in config, sets the menu's interpolator when the menu
 * exists, and commits the position to the shared preferences.
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;

/**
 * Listener for the menu effect Spinner: the position in R.array.interpolator picks the slide
 * menu's interpolator and is stored under MENU_EFFECT.
 */
class MenuEffectSelectListener implements AdapterView.OnItemSelectedListener {
    final Settings settings;

    MenuEffectSelectListener(Settings settings) {
        this.settings = settings;
    }

    /** The interpolator of R.array.interpolator's entry at position; 8 (Overshoot) otherwise. */
    static Interpolator toInterpolator(int position) {
        // Positions 0 to 7 each get their own type. Position 8, any larger position and any
        // negative one fall to the default. For example, position 6 gives a BounceInterpolator and
        // 12 gives an OvershootInterpolator.
        switch (position) {
            case 0: return new LinearInterpolator();
            case 1: return new AccelerateInterpolator();
            case 2: return new DecelerateInterpolator();
            case 3: return new AccelerateDecelerateInterpolator();
            case 4: return new AnticipateInterpolator();
            case 5: return new AnticipateOvershootInterpolator();
            case 6: return new BounceInterpolator();
            // The argument 1 makes the interpolator run a single cycle over the animation.
            case 7: return new CycleInterpolator(1);
            default: return new OvershootInterpolator();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        config.menuEffect = pos;
        // When main.menu is null, only config.menuEffect and the stored preference change.
        if (main.menu != null) {
            main.menu.setInterpolator(toInterpolator(pos));
        }
        SharedPreferences.Editor editor = config.preferences.edit();
        editor.putInt("MENU_EFFECT", pos);
        // commit writes synchronously and returns only once the value is stored.
        editor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
