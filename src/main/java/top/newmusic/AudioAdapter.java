/*
 * A grid adapter that inflates audio_item cells and hands each CommentItem to an AudioViewHolder,
 * which binds the item and attaches its listeners.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class AudioAdapter extends ArrayAdapter {

    /**
     * This field is static, so it is shared by every instance and holds the list of the adapter
     * built most recently; AudioItemClickListener reads it.
     */
    static ArrayList items;

    public AudioAdapter(ArrayList items) {
        super(config.appContext, R.layout.audio_item, items);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItem item = (CommentItem) getItem(position);
        AudioViewHolder holder;

        // A recycled cell already carries its holder as a tag, so the view lookups run only once
        // for each inflated view.
        if (convertView == null) {
            convertView = config.layoutInflater.inflate(R.layout.audio_item, parent, false);
            holder = new AudioViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AudioViewHolder) convertView.getTag();
        }

        holder.bind(this, item, position);

        return convertView;
    }

    static int counter = 0;
}
