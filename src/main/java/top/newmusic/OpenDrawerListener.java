/*
 * Click listener that opens the static main.drawer through setOpen(true, true); the stored
 * activity is not read.
 */
package top.newmusic;

import android.view.View;

class OpenDrawerListener implements View.OnClickListener {
    final SwipeyActivity activity;

    OpenDrawerListener(SwipeyActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        main.drawer.setOpen(true, true);
    }
}
