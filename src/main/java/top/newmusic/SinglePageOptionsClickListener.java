package top.newmusic;

import android.view.View;
import android.widget.LinearLayout;

class SinglePageOptionsClickListener implements View.OnClickListener {
    private final LinearLayout actionBarLayout;
    private final LinearLayout fontSizeLayout;
    final singlePage singlePage;

    SinglePageOptionsClickListener(singlePage page, LinearLayout actionBarLayout, LinearLayout fontSizeLayout) {
        this.singlePage = page;
        this.actionBarLayout = actionBarLayout;
        this.fontSizeLayout = fontSizeLayout;
    }

    @Override
    public void onClick(View v) {
        // nightMode here only carries the night flag into showOptionsDialog: a nonzero
        // nightStudyValue passes true.
        if (config.nightStudyValue == 0) {
            singlePage.nightMode = false;
        } else {
            singlePage.nightMode = true;
        }
        // The share text is pageTitle, then a new line and a "?p=" link built from
        // pagePostId.
        config.showOptionsDialog(singlePage.nightMode, config.pageTitle + "\n" + "http://www.newmusic.example/newmusicapp/" + "?p=" + config.pagePostId, actionBarLayout, fontSizeLayout, config.pageTitle, config.pagePostId, false, "Single");
    }
}
