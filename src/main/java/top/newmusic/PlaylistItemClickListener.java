/*
 * Plays the album track picked in the popup menu, but only when config reports a network
 * connection. The click counts as handled either way.
 */
package top.newmusic;

import android.view.MenuItem;
import android.widget.PopupMenu;

class PlaylistItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PlaylistClickListener owner;
    private final String[] albumUrls;

    PlaylistItemClickListener(PlaylistClickListener owner, String[] albumUrls) {
        this.owner = owner;
        this.albumUrls = albumUrls;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (config.isNetworkConnected()) {
            // The list passed along is the first non-empty of the 128, 64 and 32 kb URL strings,
            // checked in that order. It stays empty when all three are empty.
            String sourceUrls = "";
            if (!owner.player.album128kbUrls.isEmpty()){
                sourceUrls = owner.player.album128kbUrls;
            }else if (!owner.player.album64kbUrls.isEmpty()){
                sourceUrls = owner.player.album64kbUrls;
            }else if (!owner.player.album32kbUrls.isEmpty()){
                sourceUrls = owner.player.album32kbUrls;
            }
            String[] albumTitles = owner.player.albumTitlesEn.split(",");
            // The item id indexes the 128 kb URLs split when the menu opened. The title uses the
            // same fallback as the menu: an id past the last title gives the post title.
            owner.player.playSource(this.albumUrls[item.getItemId()],item.getItemId() < albumTitles.length ? albumTitles[item.getItemId()] : owner.player.postTitle,sourceUrls);
        }
        return true;
    }
}
