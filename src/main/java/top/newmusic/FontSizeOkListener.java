package top.newmusic;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

class FontSizeOkListener implements android.view.View.OnClickListener {
    FontSizeOkListener(PostPagerAdapter paramAdapter, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2) {
        this.adapter = paramAdapter;
        this.fontSizeLayout = paramLinearLayout1;
        this.actionBarLayout = paramLinearLayout2;
    }

    public void onClick(View paramView) {
        config.saveFontSize(config.fontSize);
        config.setChildrenEnabled(this.fontSizeLayout, false);
        this.fontSizeLayout.setVisibility(8);
        this.actionBarLayout.setVisibility(0);
        config.setChildrenEnabled(this.actionBarLayout, true);
        Animation localAnimation = AnimationUtils.loadAnimation(config.appContext, R.anim.comedown);
        this.actionBarLayout.setLayoutAnimation(new LayoutAnimationController(localAnimation));
    }

    final PostPagerAdapter adapter;
    private final LinearLayout actionBarLayout;
    private final LinearLayout fontSizeLayout;
}
