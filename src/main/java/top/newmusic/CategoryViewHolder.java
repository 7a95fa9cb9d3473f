/*
 * Binds a CategorySetting to one cell of the shared audio_item layout. The cell shows only the
 * title, hides the artist line and the menu button, and sizes the cover to half the screen width.
 * Tapping the cell runs CategorySearchClickListener for that category.
 */
package top.newmusic;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CategoryViewHolder {
    public LinearLayout layoutRootGrid, itemRoot;
    public ImageView musicCover, btnMenu;
    public TextView musicArtist, musicTitle;

    public CategoryViewHolder(View itemView) {
        layoutRootGrid = (LinearLayout) itemView.findViewById(R.id.layoutRootgrid);
        itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRoot);
        musicCover = (ImageView) itemView.findViewById(R.id.musiccover);
        musicArtist = (TextView) itemView.findViewById(R.id.musicartist);
        musicTitle = (TextView) itemView.findViewById(R.id.musictitle);
        btnMenu = (ImageView) itemView.findViewById(R.id.btnMenu);
    }

    public void bind(ArrayAdapter adapter, CategorySetting item, int position) {
        musicTitle.setText(item.title);
        musicTitle.setTypeface(config.appFont);
        // A category has no artist, so the artist line is removed from the layout.
        musicArtist.setVisibility(View.GONE);
        DisplayMetrics metrics = config.appContext.getResources().getDisplayMetrics();
        // Half the screen width gives two columns, and the cover is a square of that width. For
        // example, a 720 px screen gives a 360 by 360 cover.
        int width = metrics.widthPixels / 2;
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemRoot.setLayoutParams(rootParams);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(width, width);
        musicCover.setLayoutParams(coverParams);
        // The category's thumbnail path is appended to the image base path.
        config.loadImage("http://www.music-host.example/newmusicapp/wp-content/plugins/presstech/app/" + item.thumbnail, musicCover, null, config.dayImageOptionsLarge);

        layoutRootGrid.setOnClickListener(new CategorySearchClickListener(this, item));

        // The menu button is hidden on each bind, and no menu listener is ever attached to
        // category cells.
        btnMenu.setVisibility(View.GONE);
    }
}
