/*
 * Back-button handler that passes the click to the held Search instance's closeWithAnimation().
 */
package top.newmusic;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
    final Search search;

    SearchBackClickListener(Search search) {
        this.search = search;
    }

    @Override
    public void onClick(View v) {
        search.closeWithAnimation();
    }
}
