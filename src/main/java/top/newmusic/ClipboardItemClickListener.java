/*
 * Handles a tap in the link popup. It turns the chosen URL into an ACTION_VIEW intent and starts
 * it from config.currentActivity with a fade transition. The four fixed menu ids map to the post's
 * own URL fields; every other id is treated as a download entry and indexed into links.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

class ClipboardItemClickListener implements PopupMenu.OnMenuItemClickListener {
    private final String[] links;
    private final CommentItem post;
    final ClipboardClickListener clipboardListener;

    ClipboardItemClickListener(ClipboardClickListener clipboardListener, CommentItem post, String[] links) {
        this.clipboardListener = clipboardListener;
        this.post = post;
        this.links = links;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent i;
        // Example for the default branch: the second download entry, added with id 5, opens
        // links[5 - 4], which is links[1].
        switch (item.getItemId()) {
            case R.id.archivealbum:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(post.archiveAlbumUrl.toString()));
                break;
            case R.id.video480:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(post.url480px.toString()));
                break;
            case R.id.video1080:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(post.url1080px.toString()));
                break;
            case R.id.audio320:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(post.album320kbUrls.toString()));
                break;
            default:
                // Download entries are added with ids starting at 4
                i = new Intent(Intent.ACTION_VIEW, Uri.parse(links[item.getItemId() - 4]));
                break;
        }
        // The fade must be set right after startActivity to replace that launch's transition.
        config.currentActivity.startActivity(i);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Returning true tells the popup the click was handled.
        return true;
    }

}
