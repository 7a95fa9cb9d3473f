/*
 * Closes the font size panel on a click: the current config.fontSize is saved, the panel's
 * children are disabled and it is hidden, and the action bar is shown with its children enabled
 * and a comedown layout animation.
 */
package top.newmusic;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

class ToggleLayoutListener implements View.OnClickListener {
    private final LinearLayout fontSizeLayout;
    private final LinearLayout actionBarLayout;
    final singlePage singlePage;

    ToggleLayoutListener(singlePage page, LinearLayout fontSizeLayout, LinearLayout actionBarLayout) {
        this.singlePage = page;
        this.fontSizeLayout = fontSizeLayout;
        this.actionBarLayout = actionBarLayout;
    }

    @Override
    public void onClick(View v) {
        config.saveFontSize(config.fontSize);
        config.setChildrenEnabled(fontSizeLayout, false);
        fontSizeLayout.setVisibility(View.GONE);
        actionBarLayout.setVisibility(View.VISIBLE);
        config.setChildrenEnabled(actionBarLayout, true);
        // The layout animation is attached after the bar is made visible; the framework plays it
        // when the bar's children are next laid out.
        Animation animation = AnimationUtils.loadAnimation(config.appContext, R.anim.comedown);
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        actionBarLayout.setLayoutAnimation(controller);
    }
}
