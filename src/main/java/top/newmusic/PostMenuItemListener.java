/*
 * Opens the link behind the chosen entry of a post's popup menu with an ACTION_VIEW intent started
 * from config.currentActivity.
 */
package top.newmusic;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.PopupMenu;

class PostMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final PostOptionsListener parent;
    private final CommentItem post;
    private final String[] links;


    PostMenuItemListener(PostOptionsListener parent, CommentItem post, String[] links) {
        this.parent = parent;
        this.post = post;
        this.links = links;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        Intent browserIntent = null;
        // The four fixed ids open the archive, 480p, 1080p and 320 kbps URLs; any other id maps
        // back to a 128 kbps link by subtracting 4, so id 6 opens links[2].
        switch (item.getItemId()) {

            case R.id.archivealbum:
                browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(post.archiveAlbumUrl.toString()));
                break;
            case R.id.video480:
                browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(post.url480px.toString()));
                break;
            case R.id.video1080:
                browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(post.url1080px.toString()));
                break;
            case R.id.audio320:
                browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(post.album320kbUrls.toString()));
                break;
            default:
                browserIntent = new Intent (Intent.ACTION_VIEW , Uri.parse(links[item.getItemId()-4]));
        }

        // ACTION_VIEW hands the URL to whichever app handles it, with a fade transition.
        config.currentActivity.startActivity(browserIntent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Returning true marks the click as handled.
        return true;
    }
}
