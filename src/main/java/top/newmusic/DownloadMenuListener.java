/*
 * Handles a tap on a download popup entry by turning the chosen link into an ACTION_VIEW intent
 * and starting it from config.currentActivity with a fade transition. Fixed ids map to the item's
 * 320, 480, 1080 and archive links. Any other id indexes menuLinks, the split 128 list built by
 * MenuButtonClickListener.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.MenuItem;
import android.widget.PopupMenu;

class DownloadMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final CommentItem item;
    private final String[] menuLinks;
    final View.OnClickListener owner;

    DownloadMenuListener(View.OnClickListener owner, CommentItem item, String[] links) {
        this.owner = owner;
        this.item = item;
        this.menuLinks = links;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent browserIntent;
        switch (menuItem.getItemId()) {
            case R.id.audio320:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.album320kbUrls.toString()));
                break;
            case R.id.video480:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.url480px.toString()));
                break;
            case R.id.video1080:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.url1080px.toString()));
                break;
            case R.id.archivealbum:
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.archiveAlbumUrl.toString()));
                break;
            default:
                // Extra items were added with ids starting at 4
                int menuNumber = menuItem.getItemId() - 4;
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.menuLinks[menuNumber]));
                break;
        }
        config.currentActivity.startActivity(browserIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Returning true marks the click as consumed.
        return true;
    }
}
