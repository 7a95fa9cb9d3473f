/*
 * Closes the options dialog, then hands the constructor's text to config.shareText together with
 * the app's sharecontent string resource.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class OptionsShareClickListener implements View.OnClickListener {
    private final Dialog dialog;
    private final String text;

    OptionsShareClickListener(Dialog dialog, String text) {
        this.dialog = dialog;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        config.shareText(this.text, config.appContext.getString(R.string.sharecontent));
    }
}
