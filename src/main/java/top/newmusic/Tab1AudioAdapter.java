/*
 * Adapter for audio rows: a row is inflated only when none is recycled, keeps its ItemViewHolder
 * in the tag, and is rebound to its item on each call.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class Tab1AudioAdapter extends ArrayAdapter {
    /**
     * Static, so each new adapter replaces the list shared by every instance.
     */
    static ArrayList items;
    static int lastPosition = 0;

    public Tab1AudioAdapter(ArrayList items) {
        super(config.appContext, R.layout.audio_item, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be a CommentItem, or this cast throws.
        CommentItem item = (CommentItem) getItem(position);
        ItemViewHolder viewHolder;
        if (convertView == null) {
            convertView = config.layoutInflater.inflate(R.layout.audio_item, parent, false);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        viewHolder.bind(this, item, position);
        return convertView;
    }
}
