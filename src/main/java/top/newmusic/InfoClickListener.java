package top.newmusic;

import android.view.View;

class InfoClickListener implements View.OnClickListener {
    final leftmenu menu;

    InfoClickListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // A nightStudyValue of 0 gives the day colours, any other value the night ones.
        leftmenu.showAppInfoDialog(config.nightStudyValue != 0);
    }
}
