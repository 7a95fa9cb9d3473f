/*
 * Cancel-button handler that closes the dialog given at construction and does nothing else.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final Search search;
    private final Dialog dialog;

    DialogCancelClickListener(Search search, Dialog dialog) {
        this.search = search;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
