/*
 * Click listener that dismisses main.updateDialog, the static update dialog held by main.
 */
package top.newmusic;

import android.view.View;

class UpdateDismissListener implements View.OnClickListener {
    final main activity;

    UpdateDismissListener(main a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        main.updateDialog.dismiss();
    }
}
