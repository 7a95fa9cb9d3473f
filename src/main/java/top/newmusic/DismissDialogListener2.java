package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
    final SwipeyActivity activity;
    private final Dialog dialog;

    DismissDialogListener2(SwipeyActivity act, Dialog _dialog) {
        this.activity = act;
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View view) {
        // Uses dismiss(), not cancel(), so any OnCancelListener on the dialog is not called.
        dialog.dismiss();
    }
}
