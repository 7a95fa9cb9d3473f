/*
 * Starts a new text search. It scrolls Search's grid to the top, clears the category and restarts
 * paging from page 1. It then stores the typed text as the filter, fetches results and closes the
 * dialog.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SearchConfirmClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final EditText editText;
    final Search search;

    SearchConfirmClickListener(Search search, EditText editText, Dialog dialog) {
        this.search = search;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Search.gridView.setSelection(0);
        Search.currentCategory = "";
        Search.noMoreResults = false;
        Search.pageNumber = 1;
        // Spaces become '+', which the post tasks keep unescaped through Uri.encode(..., "+"); for
        // example, "new songs" is sent as "new+songs".
        config.categoryFilterValue = editText.getText().toString().replace(" ", "+");
        Search.fetchResults();
        dialog.dismiss();
    }
}
