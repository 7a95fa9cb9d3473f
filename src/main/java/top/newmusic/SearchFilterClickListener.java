/*
 * Opens the search dialog. It passes false when config.nightStudyValue is 0 and true for any other
 * value.
 */
package top.newmusic;

import android.view.View;

class SearchFilterClickListener implements View.OnClickListener {
    final Search search;

    SearchFilterClickListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        if (config.nightStudyValue == 0) {
            search.showSearchDialog(false);
        } else {
            search.showSearchDialog(true);
        }
    }
}
