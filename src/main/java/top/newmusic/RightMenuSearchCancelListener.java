/*
 * Cancel handler for the search dialog: a click only dismisses that dialog, leaving any search
 * text and filters unchanged.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class RightMenuSearchCancelListener implements View.OnClickListener {
    private final Dialog dialog;
    final rightmenu rightmenu;

    RightMenuSearchCancelListener(rightmenu menu, Dialog searchDialog) {
        rightmenu = menu;
        dialog = searchDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
