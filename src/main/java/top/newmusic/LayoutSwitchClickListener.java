/*
 * Click handler that closes a dialog and swaps one LinearLayout for another. The old layout's
 * children are disabled and the layout hidden; then the new layout is shown with its children
 * enabled and given a layout animation built from R.anim.comedown.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

class LayoutSwitchClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final LinearLayout oldLayout;
    private final LinearLayout newLayout;

    LayoutSwitchClickListener(Dialog dialog, LinearLayout oldLayout, LinearLayout newLayout) {
        this.dialog = dialog;
        this.oldLayout = oldLayout;
        this.newLayout = newLayout;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The old layout's children are switched off before it is hidden, and the new layout's
        // children are switched on only after it is visible.
        config.setChildrenEnabled(oldLayout, false);
        oldLayout.setVisibility(View.GONE);
        newLayout.setVisibility(View.VISIBLE);
        config.setChildrenEnabled(newLayout, true);

        Animation animation = AnimationUtils.loadAnimation(config.appContext, R.anim.comedown);
        // The controller applies the comedown animation to each child of the new layout rather
        // than to the layout as one block.
        LayoutAnimationController controller = new LayoutAnimationController(animation);
        newLayout.setLayoutAnimation(controller);
    }
}
