package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Opens the chosen popup link with ACTION_VIEW and a fade transition.
 */
class DownloadLinkClickListener implements PopupMenu.OnMenuItemClickListener {
    final DownloadMenuClickListener owner;
    private final String[] urls;

    DownloadLinkClickListener(DownloadMenuClickListener owner, String[] urls) {
        this.owner = owner;
        this.urls = urls;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent openBrowser;
        // The four fixed ids come from the menu resource. Any other id is an added track item
        // whose id is its index + 4.
        switch (item.getItemId()) {
            case R.id.archivealbum:
                openBrowser = new   Intent(android.content.Intent.ACTION_VIEW, Uri.parse(owner.player.archiveAlbumUrl.toString()));
                break;
            case R.id.video480:
                openBrowser = new   Intent(android.content.Intent.ACTION_VIEW, Uri.parse(owner.player.url480px.toString()));
                break;
            case R.id.video1080:
                openBrowser = new   Intent(android.content.Intent.ACTION_VIEW, Uri.parse(owner.player.url1080px.toString()));
                break;
            case R.id.audio320:
                openBrowser = new   Intent(android.content.Intent.ACTION_VIEW, Uri.parse(owner.player.album320kbUrls.toString()));
                break;

            default:
                // Undoes the +4 offset, so item id 6 opens urls[2].
                openBrowser = new   Intent(android.content.Intent.ACTION_VIEW, Uri.parse(urls[item.getItemId()-4]));
        }
        config.currentActivity.startActivity(openBrowser);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Returning true marks the click as handled.
        return true;
    }
}
