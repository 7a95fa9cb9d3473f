/*
 * Shows a popup menu for one comment item when its view is clicked. The four fixed copy entries
 * from clipboard_popup are hidden when their link is empty, and one download entry is added per
 * comma-separated 128 kb link. Menu clicks go to a DownloadMenuListener built from this listener,
 * the item and the split links.
 */
package top.newmusic;

import android.view.View;
import android.widget.PopupMenu;

class ClipboardMenuListener implements View.OnClickListener {
    final AudioItemHolder holder;
    private final CommentItem item;

    ClipboardMenuListener(AudioItemHolder holder, CommentItem item)
    {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view)
    {
        PopupMenu popup = new PopupMenu(config.appContext, view);

        popup.getMenuInflater().inflate(R.menu.clipboard_popup, popup.getMenu());

        // Positions 0 to 3 follow the order of the inflated menu. Each entry is hidden rather than
        // removed, so the later positions do not shift.
        if(item.archiveAlbumUrl.isEmpty())
            popup.getMenu().getItem(0).setVisible(false);
        if(item.url480px.isEmpty())
            popup.getMenu().getItem(1).setVisible(false);
        if(item.url1080px.isEmpty())
            popup.getMenu().getItem(2).setVisible(false);
        if(item.album320kbUrls.isEmpty())
            popup.getMenu().getItem(3).setVisible(false);

        // Links and labels pair by index; a link without a label gets the single link's one.
        // Downloads take id i + 4, after the copy entries: "a,b" gives 4 and 5.
        final String[] links = item.album128kbUrls.split(",");
        final String[] titles = item.albumTitlesEn.split(",");

        // An empty string splits into one empty element, so this check, not links.length, decides
        // whether any download entry appears.
        if(!item.album128kbUrls.isEmpty())
        {
            if(links.length > 1)
            {
                for(int i = 0; i < links.length; i++)
                {
                    int menuId = i + 4;
                    popup.getMenu().add(menuId, menuId, menuId, i < titles.length ? titles[i] : "Download MP3 128");
                }
            }
            else
            {
                popup.getMenu().add(4, 4, 4, "Download MP3 128");
            }
        }

        popup.show();

        popup.setOnMenuItemClickListener(new DownloadMenuListener(this, item, links));
    }
}
