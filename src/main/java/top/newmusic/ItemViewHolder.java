/*
 * Caches the views of one grid cell and fills them from a CommentItem in bind. bind sets the cell
 * and cover sizes from the screen width, shows the heart only for liked posts, and sets click
 * handlers on the cell and its menu button. Binding the adapter's last item also starts loading
 * more posts for the first tab. A shared flag makes sure that load starts only once.
 */
package top.newmusic;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemViewHolder {
    public LinearLayout rootLayout;
    public LinearLayout itemLayout;
    public ImageView coverView;
    public TextView artistText;
    public TextView titleText;
    public ImageView menuButton;
    public ImageView singleTrackIcon;
    public ImageView albumIcon;
    public ImageView vhsIcon;
    public ImageView heartIcon;

    public ItemViewHolder(View view) {
        rootLayout = ((LinearLayout) view.findViewById(R.id.layoutRootgrid));
        itemLayout = ((LinearLayout) view.findViewById(R.id.itemRoot));
        coverView = ((ImageView) view.findViewById(R.id.musiccover));
        artistText = ((TextView) view.findViewById(R.id.musicartist));
        titleText = ((TextView) view.findViewById(R.id.musictitle));
        menuButton = ((ImageView) view.findViewById(R.id.btnMenu));
        singleTrackIcon = ((ImageView) view.findViewById(R.id.imgIconSingleTrack));
        albumIcon = ((ImageView) view.findViewById(R.id.imgIconAllbum));
        vhsIcon = ((ImageView) view.findViewById(R.id.imgIconVHS));
        heartIcon =(ImageView)view.findViewById(R.id.heartstatus);
    }

    public void bind(ArrayAdapter adapter, CommentItem item, int position) {
        Log.i("testbag","hereis " );
        // last item shown: load the next page
        if (adapter.getCount() - 1 == adapter.getPosition(item)) {
            if (config.isNetworkConnected()) {
                if (!SwipeyFragment.tab1EndReached) {
                    // The flag is set before the loader starts, so binding the same last item
                    // again does not start a second load.
                    SwipeyFragment.tab1EndReached = true;
                    SwipeyFragment.startTab1Loader();
                }
            } else {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror),false);
            }
        }
        titleText.setText(item.title);
        artistText.setText(item.artistsEn);
        artistText.setTypeface(config.appFont);
        titleText.setTypeface(config.appFont);
        // Each cell is half the screen wide and the cover is square, so a 1080 px wide screen
        // gives 540 px cells with 540 by 540 covers.
        int ivWidth = config.appContext.getResources().getDisplayMetrics().widthPixels / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ivWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(params);
        params = new LinearLayout.LayoutParams(ivWidth, ivWidth);
        coverView.setLayoutParams(params);
        config.loadImage("http://www.newmusic.example/newmusicapp/wp-content/plugins/presstech/app/"+ item.thumbnail, coverView, null, config.dayImageOptionsLarge);
        if (item.postLikeStatus) {
            heartIcon.setVisibility(View.VISIBLE);
        } else {
            heartIcon.setVisibility(View.GONE);
        }

        // New listeners are set on every bind, so a reused view never keeps the previous item's
        // handlers.
        rootLayout.setOnClickListener(new SongItemClickListener( this,adapter, item, position));
        menuButton.setOnClickListener(new ClipboardClickListener( this, item));
    }

}
