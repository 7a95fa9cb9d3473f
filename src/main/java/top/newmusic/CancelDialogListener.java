/*
 * Click listener that dismisses the dialog it was built with; the stored activity is not read
 * here.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {
    final SwipeyActivity activity;
    private final Dialog dialog;

    CancelDialogListener(SwipeyActivity act, Dialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
