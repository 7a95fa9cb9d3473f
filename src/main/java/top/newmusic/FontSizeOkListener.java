/*
 * Closes the font-size bar of a post page when its OK icon is tapped. It saves the chosen size,
 * disables and hides the font-size bar, then shows and re-enables the action bar with a drop-down
 * layout animation.
 */
package top.newmusic;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

class FontSizeOkListener implements android.view.View.OnClickListener {
    FontSizeOkListener(PostPagerAdapter adapter, LinearLayout fontSizeLayout, LinearLayout actionBarLayout) {
        this.adapter = adapter;
        this.fontSizeLayout = fontSizeLayout;
        this.actionBarLayout = actionBarLayout;
    }

    public void onClick(View view) {
        // Persists whatever config.fontSize currently holds, so pages built later start their seek
        // bar from this size.
        config.saveFontSize(config.fontSize);
        // The bar's controls are disabled before it is hidden, so they take no input while the bar
        // is gone.
        config.setChildrenEnabled(this.fontSizeLayout, false);
        this.fontSizeLayout.setVisibility(View.GONE);
        this.actionBarLayout.setVisibility(View.VISIBLE);
        config.setChildrenEnabled(this.actionBarLayout, true);
        Animation comeDown = AnimationUtils.loadAnimation(config.appContext, R.anim.comedown);
        // setLayoutAnimation only attaches the animation; the bar's children play it on their next
        // layout pass, not at once.
        this.actionBarLayout.setLayoutAnimation(new LayoutAnimationController(comeDown));
    }

    final PostPagerAdapter adapter;
    private final LinearLayout actionBarLayout;
    private final LinearLayout fontSizeLayout;
}
