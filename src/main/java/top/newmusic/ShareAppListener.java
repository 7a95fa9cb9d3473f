/*
 * Builds a share message from three string resources and a link ending in the app's package name,
 * passes it to config.shareText with a title from resources, then toggles the side menu.
 */
package top.newmusic;

import android.view.View;

class ShareAppListener implements View.OnClickListener {
    final leftmenu menu;

    ShareAppListener(leftmenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        config.shareText(
                config.appContext.getString(R.string.lastnewsby) +
                        " " +
                        config.appContext.getString(R.string.app_title) +
                        " " +
                        config.appContext.getString(R.string.lastnewsbyx) +
                        "\n" +
                        "http://cafebazaar.ir/app/" +
                        config.appContext.getPackageName(),
                config.appContext.getString(R.string.shareapplication)
        );
        main.menu.toggle(true);
    }
}
