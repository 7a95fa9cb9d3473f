/*
 * Opens the artist category's search dialog on click, with a flag derived from
 * config.nightStudyValue.
 */
package top.newmusic;

import android.view.View;

class ArtistCatSearchClickListener implements View.OnClickListener {
    private final ArtistCat cat;

    ArtistCatSearchClickListener(ArtistCat cat) {
        this.cat = cat;
    }

    @Override
    public void onClick(View view) {
        // Any nightStudyValue other than 0 passes true to showSearchDialog.
        if (config.nightStudyValue == 0) {
            cat.showSearchDialog(false);
        } else {
            cat.showSearchDialog(true);
        }
    }
}
