/*
 * Click listener that closes the static main.drawer through setOpen(false, true); the stored
 * activity is not read.
 */
package top.newmusic;

import android.view.View;

class CloseDrawerListener implements View.OnClickListener {
    final SwipeyActivity activity;

    CloseDrawerListener(SwipeyActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        main.drawer.setOpen(false, true);
    }
}
