/*
 * Holds the title, layout and logo views of one category row, found once by id from the row's root
 * view, and fills them from a CategorySetting on each bind.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class CategoryItemViewHolder {
    public TextView titleView;
    public ViewGroup layoutView;
    public ImageView logoView;

    public CategoryItemViewHolder(View root) {
        titleView = (TextView) root.findViewById(R.id.listtitle);
        titleView.setTypeface(config.appFont);
        layoutView = (ViewGroup) root.findViewById(R.id.listlayout);
        logoView = (ImageView) root.findViewById(R.id.imgLogo);
    }

    public void bind(ArrayAdapter<CategorySetting> adapter, final CategorySetting item, int position) {
        logoView.setImageResource(item.imageResource);
        titleView.setLineSpacing(10, 1);
        titleView.setText(item.title);
        // A new listener is attached on every bind, so a reused row's click goes to the item it
        // now shows.
        layoutView.setOnClickListener(new CategoryClickListener(this, item));
    }
}
