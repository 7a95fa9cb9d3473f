package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class SearchSubmitListener implements View.OnClickListener {
    private final EditText input;
    private final Dialog dialog;
    final rightmenu rightmenu;

    SearchSubmitListener(rightmenu k, EditText l, Dialog d) {
        rightmenu = k;
        input = l;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        config.categoryFilter = "";
        // Spaces become "+", so "new song" gives "new+song". Clearing categoryFilter lets the
        // search term take its place.
        config.categoryFilterValue = input.getText().toString().replace(" ", "+");
        dialog.dismiss();
        SwipeyFragment.startRefreshLoader();
    }
}
