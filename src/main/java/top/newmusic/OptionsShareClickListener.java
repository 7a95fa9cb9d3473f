package top.newmusic;

import android.app.Dialog;
import android.view.View;

class OptionsShareClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String subtitle;

    OptionsShareClickListener(Dialog dialog, String str) {
        this.dialog = dialog;
        this.subtitle = str;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        config.shareText(this.subtitle, config.appContext.getString(R.string.sharecontent));
    }
}
