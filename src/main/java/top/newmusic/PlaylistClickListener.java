/*
 * Pops up a menu of the album's tracks under the clicked view, with one item for each
 * comma-separated 128 kb URL. The chosen item is handled by PlaylistItemClickListener, which gets
 * the same split URL array.
 */
package top.newmusic;

import android.view.View;
import android.widget.PopupMenu;

class PlaylistClickListener implements View.OnClickListener {
    final MusicPlayer player;

    PlaylistClickListener(MusicPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        final PopupMenu popupMenu = new PopupMenu(config.appContext, v);
        String[] albumUrls = player.album128kbUrls.split(",");
        String[] albumTitles = player.albumTitlesEn.split(",");
        // Each item's group, id and order all equal its index. When there are fewer titles than
        // URLs, the post title fills in: URLs a,b,c with titles x,y give the items x, y and the
        // post title.
        for(int i = 0 ; i < albumUrls.length ; i++){
            popupMenu.getMenu().add(i,i,i,i < albumTitles.length ? albumTitles[i] : player.postTitle);
        }
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PlaylistItemClickListener(this, albumUrls));
    }
}
