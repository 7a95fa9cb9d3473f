package top.newmusic;

import android.view.View;
import android.widget.PopupMenu;

/**
 * Builds the link popup for the current player entry. Fixed items whose URL is empty are hidden,
 * and one item is added per 128 kb track.
 */
class DownloadMenuClickListener implements View.OnClickListener {
    final MusicPlayer player;

    DownloadMenuClickListener(MusicPlayer owner) {
        player = owner;
    }

    @Override
    public void onClick(View view) {

        PopupMenu popup;
        popup = new PopupMenu(config.appContext, view);
        popup.getMenuInflater().inflate(R.menu.clipboard_popup, popup.getMenu());
        // Items 0 to 3 are addressed by position, so their order in clipboard_popup must match
        // these four checks.
        if(player.archiveAlbumUrl.isEmpty()){
            popup.getMenu().getItem(0).setVisible(false);
        }
        if(player.url480px.isEmpty()){
            popup.getMenu().getItem(1).setVisible(false);
        }
        if(player.url1080px.isEmpty()){
            popup.getMenu().getItem(2).setVisible(false);
        }
        if(player.album320kbUrls.isEmpty()){
            popup.getMenu().getItem(3).setVisible(false);
        }

        String[] listSong128kb = player.album128kbUrls.split(",");
        String[] listAlbumTitlesEn = player.albumTitlesEn.split(",");

        if(!player.album128kbUrls.isEmpty()){
            if(listSong128kb.length > 1){
                for(int iAlbumTitle = 0 ; iAlbumTitle < listSong128kb.length ; iAlbumTitle++){
                    // Added items use id index + 4, which DownloadLinkClickListener reverses; titles
                    // are read at the same index as URLs, and a URL without one gets the single
                    // track's label.
                    popup.getMenu().add(iAlbumTitle+4,iAlbumTitle+4,iAlbumTitle+4, iAlbumTitle < listAlbumTitlesEn.length ? listAlbumTitlesEn[iAlbumTitle] : "Download MP3 128");
                }
            }else{
                // A single track gets id 4, which maps back to urls[0].
                popup.getMenu().add(4,4,4,"Download MP3 128");
            }
        }

        popup.show();
        popup.setOnMenuItemClickListener(new DownloadLinkClickListener(this, listSong128kb));
    }
}
