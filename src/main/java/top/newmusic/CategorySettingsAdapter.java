/*
 * Adapts a list of CategorySetting items to rows inflated from categorysettingsitem. Each new row
 * gets a CategorySettingsViewHolder stored as its view tag, so a recycled row skips the lookups.
 * Every getView call then binds the holder to the current item.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorySettingsAdapter extends ArrayAdapter {

    public static HashMap holders = new HashMap();

    public CategorySettingsAdapter(ArrayList<CategorySetting> listData) {
        super(config.appContext, R.layout.categorysettingsitem, listData);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CategorySetting item = (CategorySetting)getItem(position);
        CategorySettingsViewHolder holder;

        //if view is first time create. else get the viewholder of involved view
        if(convertView == null) {
            convertView =
            config.layoutInflater.inflate(R.layout.categorysettingsitem, parent, false);
            holder = new CategorySettingsViewHolder(convertView);
            convertView.setTag( holder );
        } else {
            holder = (CategorySettingsViewHolder)convertView.getTag();
        }

        // Binding runs for new and reused rows alike, because a reused view still shows the
        // previous item's data.
        holder.bind(this, item, position);

        return convertView;
    }
}
