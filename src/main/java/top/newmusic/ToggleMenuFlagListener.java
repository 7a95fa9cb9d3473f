package top.newmusic;

import android.view.View;

class ToggleMenuFlagListener implements View.OnClickListener {
    final rightmenu rightmenu;

    ToggleMenuFlagListener(rightmenu k) {
        rightmenu = k;
    }

    @Override
    public void onClick(View v) {
        // Any nonzero nightStudyValue opens the dark filter dialog; only 0 gives the light one.
        if (config.nightStudyValue == 0) {
            rightmenu.darkTheme = false;
        } else {
            rightmenu.darkTheme = true;
        }
        rightmenu.showFilterDialog(rightmenu.darkTheme.booleanValue());
    }
}
