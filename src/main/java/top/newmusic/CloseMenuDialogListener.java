/*
 * Click listener that dismisses the dialog passed in at construction, keeping a reference to the
 * rightmenu that created it.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class CloseMenuDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final rightmenu rightmenu;

    CloseMenuDialogListener(rightmenu menu, Dialog searchDialog) {
        rightmenu = menu;
        dialog = searchDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
