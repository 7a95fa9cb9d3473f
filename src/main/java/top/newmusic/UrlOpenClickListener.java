/*
 * Dialog button handler that opens urls[index] with a VIEW intent from the current activity, fades
 * over to it and closes the dialog. The index must lie within the array or the click throws before
 * anything opens.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlOpenClickListener implements View.OnClickListener {
    private final String[] urls;
    private final int index;
    private final Dialog dialog;

    UrlOpenClickListener(String[] urls, int index, Dialog dialog) {
        this.urls = urls;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent openLinkIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.urls[index]));
        config.currentActivity.startActivity(openLinkIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // The dialog is dismissed after the launch call, which only queues the new screen, so the
        // dismiss still runs within this click.
        dialog.dismiss();
    }
}
