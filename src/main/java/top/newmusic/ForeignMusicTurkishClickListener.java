package top.newmusic;

import android.content.Intent;
import android.view.View;

class ForeignMusicTurkishClickListener implements android.view.View.OnClickListener {
    final NewMusicMenu menu;

    ForeignMusicTurkishClickListener(NewMusicMenu paramNewMusicMenu) {
        this.menu = paramNewMusicMenu;
    }

    public void onClick(View paramView) {
        main.menuPanel.close(true);
        Intent localIntent = new Intent(config.appContext, Search.class);
        localIntent.putExtra("catid", "158");
        localIntent.putExtra("keyword", "");
        config.currentActivity.startActivity(localIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return;
    }
}
