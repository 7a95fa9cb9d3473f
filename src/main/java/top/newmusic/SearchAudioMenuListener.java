/*
 * Builds the overflow popup for a search result from the clipboard_popup menu. It hides each of
 * the first four entries whose link is empty and adds one download entry for each 128 kbps URL.
 * The split URLs go to SearchAudioMenuItemListener, which maps the added ids back to them.
 */
package top.newmusic;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

class SearchAudioMenuListener implements View.OnClickListener{
    private final CommentItem item;

    SearchAudioMenuListener(SearchAudioViewHolder holder, CommentItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(config.appContext, v);
        MenuInflater inflater = popup.getMenuInflater();

        inflater.inflate(R.menu.clipboard_popup, popup.getMenu());

        // Entries are hidden by position, so menu indexes 0 to 3 must match these four link checks
        // in this order.
        if (item.archiveAlbumUrl.isEmpty()) {
            popup.getMenu().getItem(0).setVisible(false);
        }
        if (item.url480px.isEmpty()) {
            popup.getMenu().getItem(1).setVisible(false);
        }
        if (item.url1080px.isEmpty()) {
            popup.getMenu().getItem(2).setVisible(false);
        }
        if (item.album320kbUrls.isEmpty()) {
            popup.getMenu().getItem(3).setVisible(false);
        }

        // An empty string splits into a single empty element, so the isEmpty test below decides
        // whether any download entry is added, not the array length.
        String[] mp3Urls = item.album128kbUrls.split(",");
        String[] trackTitles = item.albumTitlesEn.split(",");
        // Download entries get ids from 4 upwards, one per track
        if (!item.album128kbUrls.isEmpty()) {
            if (mp3Urls.length > 1) {
                for (int c = 0; c < mp3Urls.length; c++) {
                    // E.g. "a,b" makes ids 4 and 5. A url without a title gets the single link's
                    // label.
                    popup.getMenu().add(4 + c, 4 + c, 4 + c, c < trackTitles.length ? trackTitles[c] : "Download MP3 128");
                }
            } else {
                popup.getMenu().add(4, 4, 4, "Download MP3 128");
            }
        }

        popup.show();

        // The listener is set after show(); it only needs to be in place before the user picks an
        // entry.
        popup.setOnMenuItemClickListener(new SearchAudioMenuItemListener(this, item, mp3Urls));
    }
}
