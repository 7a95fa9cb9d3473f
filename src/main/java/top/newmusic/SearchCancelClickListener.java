/*
 * Cancel-button handler that only dismisses the dialog passed in at construction.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final Search search;

    SearchCancelClickListener(Search search, Dialog dialog) {
        this.search = search;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
