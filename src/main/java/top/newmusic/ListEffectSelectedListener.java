/*
 * Applies the chosen list transition effect to whichever of the three tab grids exist, and stores
 * the position under "LIST_EFFECT".
 */
package top.newmusic;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
     * Listener for list effect selection in Spinner.
     */
class ListEffectSelectedListener implements AdapterView.OnItemSelectedListener {
    final Settings settings;

    ListEffectSelectedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        config.listEffect = pos;
        // A null grid is skipped. The position is still written to config.listEffect above and to
        // preferences below.
        if (config.tab0Grid != null) {
            config.tab0Grid.setTransitionEffect(config.listEffect);
        }
        if (config.tab1Grid != null) {
            config.tab1Grid.setTransitionEffect(config.listEffect);
        }
        if (config.tab2Grid != null) {
            config.tab2Grid.setTransitionEffect(config.listEffect);
        }
        SharedPreferences.Editor editor = config.preferences.edit();
        editor.putInt("LIST_EFFECT", pos);
        editor.commit();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
