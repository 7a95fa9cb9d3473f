/*
 * Opens the activity's search dialog on a tap, with the night flag read from the shared config at
 * click time.
 */
package top.newmusic;

import android.view.View;

class ShowSearchDialogListener implements View.OnClickListener {
    final SwipeyActivity activity;

    ShowSearchDialogListener(SwipeyActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        // Any non-zero nightStudyValue, not only 1, makes showSearchDialog receive true.
        if (config.nightStudyValue == 0) {
            activity.showSearchDialog(false);
        } else {
            activity.showSearchDialog(true);
        }
    }
}
