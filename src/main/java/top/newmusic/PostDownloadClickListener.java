package top.newmusic;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PostDownloadClickListener implements View.OnClickListener {
    private final String title;
    private final String subtitle;
    private final ImageView image;
    private final Boolean flag;
    private final TextView textView;
    private final Dialog dialog;

    PostDownloadClickListener(String title, String subtitle, ImageView image, Boolean flag, TextView textView, Dialog dialog) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.flag = flag;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BookmarkToggleThread bookmarkthread = new BookmarkToggleThread();
        bookmarkthread.setKey(this.title);
        bookmarkthread.setName(this.subtitle);
        bookmarkthread.setIcon(this.image);
        bookmarkthread.setDark(this.flag);
        bookmarkthread.setLabel(this.textView);
        bookmarkthread.setDialog(dialog);
        bookmarkthread.start();
    }
}
