/*
 * Click handler that closes the ArtistCat activity it was built with when its view is tapped.
 */
package top.newmusic;

import android.view.View;

class ArtistCatBackClickListener implements View.OnClickListener {
    private final ArtistCat cat;

    ArtistCatBackClickListener(ArtistCat cat) {
        this.cat = cat;
    }

    @Override
    public void onClick(View view) {
        cat.closeActivity();
    }
}
