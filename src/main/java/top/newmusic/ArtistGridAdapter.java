/*
 * Feeds CategorySetting entries into a list or grid, inflating audio_item rows and binding each
 * one through a CategoryViewHolder.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class ArtistGridAdapter extends ArrayAdapter<CategorySetting> {
    static int count = 0;
    public ArtistGridAdapter(ArrayList<CategorySetting> grid) {
        super(config.appContext, R.layout.audio_item, grid);
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final CategorySetting item = getItem(position);
        final CategoryViewHolder holder;

        // A new view gets its holder stored as the tag, and a recycled view reuses that tag, so
        // the view lookups run once per inflated row.
        if (view == null) {
            view = config.layoutInflater.inflate(R.layout.audio_item, parent, false);
            holder = new CategoryViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }
        holder.bind(this, item, position);
        return view;
    }
}
