/*
 * Handles the options icon on one post page. It copies the global day/night setting into the
 * adapter's flag, then opens the options dialog with this page's title, id, a title-plus-link
 * string and both toolbar layouts.
 */
package top.newmusic;

import android.view.View;
import android.widget.LinearLayout;

class OptionsClickListener implements android.view.View.OnClickListener {
    OptionsClickListener(PostPagerAdapter adapter, int position, LinearLayout actionBarLayout, LinearLayout fontSizeLayout) {
        this.adapter = adapter;
        this.position = position;
        this.actionBarLayout = actionBarLayout;
        this.fontSizeLayout = fontSizeLayout;
    }

    public void onClick(View view) {
        // 0 means day; any other value counts as night, which matches the colour choices in
        // PostPagerAdapter.
        if (config.nightStudyValue == 0) {
            this.adapter.nightMode = Boolean.valueOf(false);
        } else {
            this.adapter.nightMode = Boolean.valueOf(true);
        }
        // The second argument is the title, a newline, then the site's post address ending in ?p=
        // and the id, e.g. id 42 ends in ?p=42. The titles and ids lists must still hold an entry
        // at this position.
        config.showOptionsDialog(this.adapter.nightMode, (String) this.adapter.titles.get(this.position) + "\n" + "http://www.music-portal.example/newmusicapp/" + "?p=" + (String) this.adapter.ids.get(this.position), this.actionBarLayout, this.fontSizeLayout, (String) this.adapter.titles.get(this.position), (String) this.adapter.ids.get(this.position), Boolean.valueOf(false), "Pager");

    }

    final PostPagerAdapter adapter;
    private final LinearLayout actionBarLayout;
    private final LinearLayout fontSizeLayout;
    private final int position;
}
