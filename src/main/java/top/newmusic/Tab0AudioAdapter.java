/*
 * Adapter for the first tab's audio grid. When getView receives a row to recycle, it reuses that
 * row and the AudioItemHolder stored as its tag. Otherwise it inflates a new row and caches a new
 * holder in the tag. Either way it binds the item at that position through the holder.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class Tab0AudioAdapter extends ArrayAdapter
{
    static int index = 0;
    static ArrayList items;

    public Tab0AudioAdapter(final ArrayList items) {
        super(config.appContext, R.layout.audio_item, items);
        // Overwrites the shared list: the last constructed adapter's list is what
        // Tab0AudioClickListener copies to config.downloadList.
        this.items = items;
    }

    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        final CommentItem item = (CommentItem)this.getItem(position);
        View row;
        AudioItemHolder holder;
        if (view == null) {
            row = config.layoutInflater.inflate(R.layout.audio_item, viewGroup, false);
            holder = new AudioItemHolder(row);
            row.setTag(holder);
        }
        else {
            row = view;
            holder = (AudioItemHolder)view.getTag();
        }
        holder.bind(this, item, position);
        return row;
    }
}
