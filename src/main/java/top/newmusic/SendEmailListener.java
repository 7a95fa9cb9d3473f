/*
 * Opens a chooser for composing an email to the app's contact address, prefilled with the app's
 * signature text, then applies a fade transition on config.currentActivity.
 */
package top.newmusic;

import android.content.Intent;
import android.view.View;

class SendEmailListener implements View.OnClickListener {
    final leftmenu menu;

    SendEmailListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@newmusic.example"});
        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, config.appContext.getString(R.string.SentFromApplication));
        // createChooser lets the user pick the email app, with the chooser title taken from
        // resources.
        config.currentActivity.startActivity(Intent.createChooser(emailIntent, config.appContext.getString(R.string.ChooseAnEmailClientApplication)));
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
