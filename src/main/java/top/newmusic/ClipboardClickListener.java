/*
 * Builds the link popup for one CommentItem. The fixed entries from clipboard_popup are hidden
 * when their URL is empty. One download entry is added for each comma-separated 128 kb link. The
 * split link array then goes to a ClipboardItemClickListener, which opens whichever entry is
 * tapped.
 */
package top.newmusic;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

class ClipboardClickListener implements View.OnClickListener {
    private final CommentItem post;
    final ItemViewHolder holder;

    ClipboardClickListener(ItemViewHolder holder, CommentItem post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(config.appContext, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.clipboard_popup, popup.getMenu());
        // Hiding is by position, so items 0 to 3 of clipboard_popup must stay in the same order as
        // these four URL checks.
        if (post.archiveAlbumUrl.isEmpty()) {
            popup.getMenu().getItem(0).setVisible(false);
        }
        if (post.url480px.isEmpty()) {
            popup.getMenu().getItem(1).setVisible(false);
        }
        if (post.url1080px.isEmpty()) {
            popup.getMenu().getItem(2).setVisible(false);
        }
        if (post.album320kbUrls.isEmpty()) {
            popup.getMenu().getItem(3).setVisible(false);
        }
        // Links and titles are matched by index; a link without a title gets the single link's
        // label. For example, "a,b" adds ids 4 and 5.
        String[] downLinks = post.album128kbUrls.split(",");
        String[] downTitles = post.albumTitlesEn.split(",");
        // An empty album128kbUrls still splits into one empty element, so this check decides
        // whether any download entry appears, not the array length.
        if (!post.album128kbUrls.isEmpty()) {
            if (downLinks.length > 1) {
                for (int i = 0; i < downLinks.length; i++) {
                    popup.getMenu().add(4 + i, 4 + i, 4 + i, i < downTitles.length ? downTitles[i] : "Download MP3 128");
                }
            } else {
                popup.getMenu().add(4, 4, 4, "Download MP3 128");
            }
        }
        popup.show();
        // downLinks is passed even when no download entry was added; only item ids of 4 and up
        // read it.
        popup.setOnMenuItemClickListener(new ClipboardItemClickListener(this, post, downLinks));

    }

}
