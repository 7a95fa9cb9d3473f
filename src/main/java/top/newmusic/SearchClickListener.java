/*
 * Opens the Search screen with catid "search" and the typed keyword, with spaces turned into '+',
 * then closes the dialog: typing "new songs" sends "new+songs".
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

class SearchClickListener implements View.OnClickListener {
    final SwipeyActivity activity;
    private final EditText editText;
    private final Dialog dialog;

    SearchClickListener(SwipeyActivity act, EditText editText, Dialog dialog) {
        this.activity = act;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent openFilter = new Intent(config.appContext, Search.class);
        openFilter.putExtra("catid", "search");
        // Only plain spaces are replaced; tabs and other whitespace pass through unchanged.
        openFilter.putExtra("keyword", editText.getText().toString().replace(" ", "+"));
        config.currentActivity.startActivity(openFilter);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        dialog.dismiss();
    }
}
