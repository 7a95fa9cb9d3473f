package top.newmusic;

import android.view.View;

class DismissDialogListener3 implements View.OnClickListener {
    final main activity;

    DismissDialogListener3(main a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Dismisses main's shared static update dialog, not a passed-in one.
        main.updateDialog.dismiss();
    }
}
