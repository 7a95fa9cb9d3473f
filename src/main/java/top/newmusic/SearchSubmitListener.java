/*
 * Submits a search by clearing the category filter, saving the typed text as the filter value,
 * closing the dialog and starting SwipeyFragment's refresh loader.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SearchSubmitListener implements View.OnClickListener {
    private final EditText input;
    private final Dialog dialog;
    final rightmenu rightmenu;

    SearchSubmitListener(rightmenu menu, EditText searchInput, Dialog searchDialog) {
        rightmenu = menu;
        input = searchInput;
        dialog = searchDialog;
    }

    @Override
    public void onClick(View v) {
        config.categoryFilter = "";
        // Spaces become plus signs: "new songs" is stored as "new+songs".
        config.categoryFilterValue = input.getText().toString().replace(" ", "+");
        dialog.dismiss();
        SwipeyFragment.startRefreshLoader();
    }
}
