package top.newmusic;

import android.view.View;

class MainCloseClickListener implements View.OnClickListener {
    final NewMusicMenu menu;

    MainCloseClickListener(NewMusicMenu owner) {
        menu = owner;
    }

    @Override
    public void onClick(View v) {
        // Only closes the panel; nothing is launched.
        main.menuPanel.close(true);
    }
}
