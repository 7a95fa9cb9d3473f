/*
 * Lists CommentItem pages with the listpagebook row layout, creating one PageBookHolder per
 * inflated view and rebinding it to the current item on every getView call.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class PageBookAdapter extends ArrayAdapter<CommentItem> {
    public static HashMap cache = new HashMap();

    public PageBookAdapter(ArrayList<CommentItem> items) {
        super(config.appContext, R.layout.listpagebook, items);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final CommentItem item = getItem(position);
        final PageBookHolder holder;

        // A recycled view already carries its holder as the tag, so only a new view is inflated
        // and searched for its children.
        if (view == null) {
            view = config.layoutInflater.inflate(R.layout.listpagebook, parent, false);
            holder = new PageBookHolder(view);
            view.setTag(holder);
        } else {
            holder = (PageBookHolder) view.getTag();
        }

        holder.bind(this, item, position);
        return view;
    }
}
