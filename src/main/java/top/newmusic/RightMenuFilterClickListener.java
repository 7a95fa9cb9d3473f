/*
 * Opens rightmenu's filter dialog, first setting rightmenu.darkTheme to true for any nonzero
 * config.nightStudyValue and false for zero, so the dialog follows the night setting.
 */
package top.newmusic;

import android.view.View;

class RightMenuFilterClickListener implements View.OnClickListener {
    final rightmenu rightmenu;

    RightMenuFilterClickListener(rightmenu menu) {
        rightmenu = menu;
    }

    @Override
    public void onClick(View v) {
        if (config.nightStudyValue == 0) {
            rightmenu.darkTheme = false;
        } else {
            rightmenu.darkTheme = true;
        }
        rightmenu.showFilterDialog(rightmenu.darkTheme.booleanValue());
    }
}
