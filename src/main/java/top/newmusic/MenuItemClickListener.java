package top.newmusic;

import android.view.MenuItem;
import android.widget.PopupMenu;

class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final MenuClickListener owner;
    private final String[] ids;

    MenuItemClickListener(MenuClickListener owner, String[] strArr) {
        this.owner = owner;
        this.ids = strArr;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (config.isNetworkConnected()) {
            String currentAlbumUrl = "";
            if (!owner.player.album128kbUrls.isEmpty()){
                currentAlbumUrl = owner.player.album128kbUrls;
            }else if (!owner.player.album64kbUrls.isEmpty()){
                currentAlbumUrl = owner.player.album64kbUrls;
            }else if (!owner.player.album32kbUrls.isEmpty()){
                currentAlbumUrl = owner.player.album32kbUrls;
            }
            String[] albumTitles = owner.player.albumTitlesEn.split(",");
            owner.player.playSource(this.ids[item.getItemId()],item.getItemId() < albumTitles.length ? albumTitles[item.getItemId()] : owner.player.postTitle,currentAlbumUrl);
        }
        return true;
    }
}
