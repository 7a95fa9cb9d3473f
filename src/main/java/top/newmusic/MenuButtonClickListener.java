/*
 * Builds and shows the per-item download popup. It inflates the fixed menu, hides entries whose
 * links are empty and appends one entry per 128 link. It then hands the item and those split links
 * to DownloadMenuListener, which handles the chosen entry.
 */
package top.newmusic;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

class MenuButtonClickListener implements View.OnClickListener {

	private final CommentItem item;
    final SongViewHolder holder;

	MenuButtonClickListener(SongViewHolder holder, CommentItem item) {
        this.holder = holder;
        this.item = item;
    }

	@Override
	public void onClick(View v) {
		PopupMenu popup = new PopupMenu(config.appContext, v);
		MenuInflater inflater = popup.getMenuInflater();
		   
		inflater.inflate(R.menu.clipboard_popup, popup.getMenu());
		   
		// Menu positions 0 to 3 are hidden for an empty archive, 480, 1080 and 320 link, in that
		// order.
		if(this.item.archiveAlbumUrl.isEmpty()){
			popup.getMenu().getItem(0).setVisible(false);
		}
		
		if(this.item.url480px.isEmpty()){
			popup.getMenu().getItem(1).setVisible(false);
		}
		
		if(this.item.url1080px.isEmpty()){
			popup.getMenu().getItem(2).setVisible(false);
		}
		
		if(this.item.album320kbUrls.isEmpty()){
			popup.getMenu().getItem(3).setVisible(false);
		}

		// An empty string splits into one empty entry. A link without a title gets the single
		// link's label.
		final String[] menuLinks = this.item.album128kbUrls.split(",");
		final String[] menuTitles = this.item.albumTitlesEn.split(",");

        if (!this.item.album128kbUrls.isEmpty()){
        	if (menuLinks.length > 1){ 	
    		    for (int c = 0 ; c < menuLinks.length ; c++ ){
    		    	// Group, id and order all equal 4+c, so DownloadMenuListener can recover index
    		    	// c from the id.
    		    	popup.getMenu().add(4+c, 4+c, 4+c, c < menuTitles.length ? menuTitles[c] : "Download MP3 128");
    		    }
        	}else{
        		popup.getMenu().add(4, 4, 4, "Download MP3 128");
        	}
		}

		popup.show();
		popup.setOnMenuItemClickListener(new DownloadMenuListener(MenuButtonClickListener.this, item,menuLinks));
	}
}
