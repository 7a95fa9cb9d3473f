/*
 * Turns category settings into categoryitem rows, recycling rows and rebinding the holder each row
 * keeps in its tag to the current item.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Rows of the right menu's category list; a tap on a row filters the feed by it
 * (CategoryItemViewHolder).
 */
public class CategoryAdapter extends ArrayAdapter<CategorySetting> {

    public CategoryAdapter(ArrayList<CategorySetting> items) {
        super(config.appContext, R.layout.categoryitem, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryItemViewHolder holder;
        // Only new rows are inflated and get a holder; a recycled row reuses the one in its tag.
        if (convertView == null) {
            convertView = config.layoutInflater.inflate(R.layout.categoryitem, parent, false);
            holder = new CategoryItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryItemViewHolder) convertView.getTag();
        }
        holder.bind(this, getItem(position), position);
        return convertView;
    }
}
