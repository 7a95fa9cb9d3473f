/*
 * On each click, starts a BookmarkToggleThread for one post, handing it the post id, title, icon,
 * label, dialog and night-mode flag captured when the listener was built.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BookmarkClickListener implements View.OnClickListener {
    private final String postId;
    private final String title;
    private final ImageView icon;
    private final Boolean nightMode;
    private final TextView label;
    private final Dialog dialog;

    BookmarkClickListener(String postId, String title, ImageView icon, Boolean nightMode, TextView label, Dialog dialog) {
        this.postId = postId;
        this.title = title;
        this.icon = icon;
        this.nightMode = nightMode;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A new thread is built per click, since a Thread can be started only once.
        BookmarkToggleThread bookmarkThread = new BookmarkToggleThread();
        bookmarkThread.setKey(this.postId);
        bookmarkThread.setName(this.title);
        bookmarkThread.setIcon(this.icon);
        bookmarkThread.setDark(this.nightMode);
        bookmarkThread.setLabel(this.label);
        bookmarkThread.setDialog(dialog);
        bookmarkThread.start();
    }
}
