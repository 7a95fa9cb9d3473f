/*
 * Shows a popup menu for a post's menu button that lists only the links the post has. The chosen
 * entry goes to PostMenuItemListener together with the split 128 kbps links.
 */
package top.newmusic;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

class PostOptionsListener implements View.OnClickListener {
    private final CommentItem post;
    final AudioGridHolder holder;

    PostOptionsListener(AudioGridHolder holder, CommentItem post) {
        this.holder = holder;
        this.post = post;
    }

    @Override
    public void onClick(final View v) {

        final PopupMenu popup = new PopupMenu(config.appContext, v);
        final String[] links;

        MenuInflater menuInflater = popup.getMenuInflater();
        menuInflater.inflate(R.menu.clipboard_popup, popup.getMenu());

        // The first four entries are hidden by position when their URL is empty, in the order
        // archive, 480p, 1080p and 320 kbps.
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

        // Each 128 kbps link gets a menu id of 4 plus its index, which PostMenuItemListener maps
        // back. A link without a title gets the single link's label.
        links = post.album128kbUrls.split(",");
        String [] titles = post.albumTitlesEn.split(",");


        // Splitting an empty string still gives one empty element, so this emptiness check is what
        // keeps a post without 128 kbps links from getting a download entry.
        if (!post.album128kbUrls.isEmpty()) {
            if (links.length > 1) {

                for (int i = 0; i < links.length; i++) {
                    popup.getMenu().add(i+4, i+4, i+4, i < titles.length ? titles[i] : "Download MP3 128");
                }
            } else {
                // A single link gets id 4, which the menu listener maps to links[0].
                popup.getMenu().add(4, 4, 4, "Download MP3 128");
            }
        }


        popup.show();

        // The listener is set after show, but before any entry can be tapped.
        popup.setOnMenuItemClickListener(new PostMenuItemListener(this, post, links));
    }


}
