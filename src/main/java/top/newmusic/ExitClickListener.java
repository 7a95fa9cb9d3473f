package top.newmusic;

import android.view.View;

/**
 * Leaves the app: finishes the screen that shows the left menu.
 */
class ExitClickListener implements View.OnClickListener {
    final leftmenu menu;

    ExitClickListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        config.currentActivity.finish();
    }
}
