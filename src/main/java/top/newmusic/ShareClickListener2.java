package top.newmusic;

import android.app.Dialog;
import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
    private final Dialog dialog;
    private final String subtitle;

    ShareClickListener2(Dialog dialog, String str) {
        this.dialog = dialog;
        this.subtitle = str;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        config.shareText(this.subtitle, config.appContext.getString(R.string.sharecontent));
    }
}
