package top.newmusic;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener3 implements View.OnClickListener {
    private final Dialog dialog;
    final rightmenu rightmenu;

    CloseDialogListener3(rightmenu k, Dialog d) {
        rightmenu = k;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the given dialog; rightmenu's state is left unchanged.
        dialog.dismiss();
    }
}
