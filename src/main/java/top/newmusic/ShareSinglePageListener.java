package top.newmusic;

import android.view.View;
import android.widget.LinearLayout;

class ShareSinglePageListener implements View.OnClickListener {
    private final LinearLayout linearLayoutOne;
    private final LinearLayout linearLayoutTwo;
    final singlePage singlePage;

    ShareSinglePageListener(singlePage k, LinearLayout l, LinearLayout m) {
        singlePage = k;
        linearLayoutOne = l;
        linearLayoutTwo = m;
    }

    @Override
    public void onClick(View v) {
        // loadFailed here only carries the night flag into showOptionsDialog: a nonzero
        // nightStudyValue passes true.
        if (config.nightStudyValue == 0) {
            singlePage.loadFailed = false;
        } else {
            singlePage.loadFailed = true;
        }
        // The share text is pageTitle, then a new line and a "?p=" link built from
        // pageLink.
        config.showOptionsDialog(singlePage.loadFailed, config.pageTitle + "\n" + "http://www.newmusic.example/newmusicapp/" + "?p=" + config.pageLink, linearLayoutOne, linearLayoutTwo, config.pageTitle, config.pageLink, false, "Single");
    }
}
