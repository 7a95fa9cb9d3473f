/*
 * Click handler that dismisses the dialog it was built with; the ArtistCat argument is not kept.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    private final Dialog dialog;

    DialogDismissListener(ArtistCat cat, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
