package top.newmusic;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

class ToggleLayoutListener implements View.OnClickListener {
    private final LinearLayout linearLayoutOne;
    private final LinearLayout linearLayoutTwo;
    final singlePage singlePage;

    ToggleLayoutListener(singlePage k, LinearLayout l, LinearLayout m) {
        singlePage = k;
        linearLayoutOne = l;
        linearLayoutTwo = m;
    }

    @Override
    public void onClick(View v) {
        // Saves the current font size before the panels swap.
        config.saveFontSize(config.fontSize);
        // The first layout is disabled before it is hidden, and the second is shown before it is
        // enabled, so only the visible panel takes clicks. Its children then animate in with
        // comedown.
        config.setChildrenEnabled(linearLayoutOne, false);
        linearLayoutOne.setVisibility(View.GONE);
        linearLayoutTwo.setVisibility(View.VISIBLE);
        config.setChildrenEnabled(linearLayoutTwo, true);
        Animation animation = AnimationUtils.loadAnimation(config.appContext, R.anim.comedown);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        linearLayoutTwo.setLayoutAnimation(lac);
    }
}
