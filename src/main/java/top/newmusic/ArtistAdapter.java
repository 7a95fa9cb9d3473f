package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Grid adapter of the artists tab: half-width cover cells bound by AudioGridHolder.
 */
public class ArtistAdapter extends ArrayAdapter {

    // The latest adapter's list; AudioClickListener hands it on as the player's download list.
    static ArrayList sharedItems;

    public ArtistAdapter(ArrayList items) {
        super(config.appContext, R.layout.audio_item, items);
        sharedItems = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentItem item = (CommentItem) getItem(position);
        AudioGridHolder holder;
        if (convertView == null) {
            convertView = config.layoutInflater.inflate(R.layout.audio_item, parent, false);
            holder = new AudioGridHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AudioGridHolder) convertView.getTag();
        }
        holder.bind(this, item, position);
        return convertView;
    }
}
