package top.newmusic;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Toggles panelFirst. Opening it hides the other three, so this listener never leaves two of the
 * four shown.
 */
class ArtistPanelClickListener implements View.OnClickListener {
    final NewMusicMenu menu;
    private final LinearLayout panelFirst;
    private final LinearLayout panelSecond;
    private final LinearLayout panelThird;
    private final LinearLayout panelFourth;

    ArtistPanelClickListener(NewMusicMenu owner, LinearLayout panelFirst, LinearLayout panelSecond, LinearLayout panelThird, LinearLayout panelFourth) {
        menu = owner;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.panelThird = panelThird;
        this.panelFourth = panelFourth;
    }

    @Override
    public void onClick(View v) {
        if (panelFirst.getVisibility() == View.GONE) {
            panelFirst.setVisibility(View.VISIBLE);
            panelSecond.setVisibility(View.GONE);
            panelThird.setVisibility(View.GONE);
            panelFourth.setVisibility(View.GONE);
        } else {
            // Closing leaves the other three panels as they are.
            panelFirst.setVisibility(View.GONE);
        }
    }
}
