/*
 * Caches one page row's title, logo and layout views and binds a CommentItem to them. The logo
 * loads from the server base path plus the item's thumbnail, and the tap listener is built from
 * this holder and the item.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class PageBookHolder {
    public TextView titleText;
    public ImageView logoImage;
    public ViewGroup layout;

    public PageBookHolder(View view) {
        titleText = (TextView) view.findViewById(R.id.listtitlePage);
        // The typeface is set once here, because recycled rows keep it.
        titleText.setTypeface(config.appFont);
        layout = (ViewGroup) view.findViewById(R.id.listlayoutPage);
        logoImage = (ImageView) view.findViewById(R.id.imgLogoPage);
    }

    public void bind(ArrayAdapter adapter, CommentItem item, int position) {

        titleText.setText(item.title);
        titleText.setLineSpacing(10, 1);

        // thumbnail is a relative path appended to the fixed base.
        config.loadImage("http://www.media-server.example/newmusicapp/wp-content/plugins/presstech/app/" + item.thumbnail, logoImage, null, config.dayImageOptionsLarge);


        layout.setOnClickListener(new AudioPageClickListener(this, item));
    }
}
