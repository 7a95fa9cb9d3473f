/*
 * Opens rightmenu's search dialog, picking the dark theme whenever config.nightStudyValue is
 * nonzero and the light one when it is zero.
 */
package top.newmusic;

import android.view.View;

class RightMenuSearchClickListener implements View.OnClickListener {
    final rightmenu rightmenu;

    RightMenuSearchClickListener(rightmenu menu) {
        rightmenu = menu;
    }

    @Override
    public void onClick(View v) {
        if (config.nightStudyValue == 0) {
            rightmenu.darkTheme = false;
        } else {
            rightmenu.darkTheme = true;
        }
        rightmenu.showSearchDialog(rightmenu.darkTheme);
    }
}
