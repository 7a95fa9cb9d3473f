/*
 * Opens the link picked in a search result's popup with an ACTION_VIEW intent from the current
 * activity. The four fixed menu ids map to the archive, 480, 1080 and 320 links. Every other id
 * selects an appended download entry.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

class SearchAudioMenuItemListener implements PopupMenu.OnMenuItemClickListener{
    private final CommentItem item;
    /**
     * These are the 128 kbps URLs split by SearchAudioMenuListener; index 0 belongs to menu id 4.
     */
    private final String[] menuUrls;

    SearchAudioMenuItemListener(SearchAudioMenuListener listener, CommentItem item, String[] menuUrls) {
        this.item = item;
        this.menuUrls = menuUrls;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = null;
        switch (menuItem.getItemId()) {
            case R.id.archivealbum:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.archiveAlbumUrl));
                break;
            case R.id.video480:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url480px));
                break;
            case R.id.video1080:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.url1080px));
                break;
            case R.id.audio320:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.album320kbUrls));
                break;
            default:
                // Appended entries start at id 4, so id 6 opens menuUrls[2].
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(menuUrls[menuItem.getItemId() - 4]));
                break;
        }
        config.currentActivity.startActivity(intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Returning true marks the menu click as handled.
        return true;
    }
}
