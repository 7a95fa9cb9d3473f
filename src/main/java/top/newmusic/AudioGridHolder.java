/*
 * Binds a post to a grid tile sized to half the screen width and wires up its tap and menu
 * buttons. While the last row binds, it starts the next page load through SwipeyFragment unless
 * tab2EndReached blocks it. With no network it shows an offline toast.
 */
package top.newmusic;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AudioGridHolder {
    public TextView  artistText, titleText;
    public LinearLayout rootLayout;
    public LinearLayout itemLayout;
    public ImageView coverImage, menuButton, singleTrackIcon, albumIcon, videoIcon, likeIcon;

    public AudioGridHolder(View view) {
        rootLayout = (LinearLayout) view.findViewById(R.id.layoutRootgrid);
        itemLayout = (LinearLayout) view.findViewById(R.id.itemRoot);
        coverImage = (ImageView) view.findViewById(R.id.musiccover);
        artistText = (TextView) view.findViewById(R.id.musicartist);
        titleText = (TextView) view.findViewById(R.id.musictitle);
        menuButton = (ImageView) view.findViewById(R.id.btnMenu);
        singleTrackIcon = (ImageView) view.findViewById(R.id.imgIconSingleTrack);
        albumIcon = (ImageView) view.findViewById(R.id.imgIconAllbum);
        videoIcon = (ImageView) view.findViewById(R.id.imgIconVHS);
        likeIcon = (ImageView) view.findViewById(R.id.heartstatus);
    }

    public void bind(ArrayAdapter adapter, CommentItem item, int position) {

        Log.i("testbag","hereis ");
        // load more items when the end of the list is reached

        if (adapter.getCount() - 1 == adapter.getPosition(item)) {
            // getPosition finds the first equal item, so this test holds only when that first
            // match is the last entry; offline, the toast repeats on each bind of the last row.
            if (config.isNetworkConnected()) {
                // tab2EndReached is set before the loader starts, so another bind of the last row
                // starts no second load until the flag is reset.
                if (!SwipeyFragment.tab2EndReached) {
                    SwipeyFragment.tab2EndReached = true;
                    SwipeyFragment.startTab2Loader();
                }
            } else {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror), false);
            }
        }


        titleText.setText(item.title);
        artistText.setText(item.artistsEn);

        artistText.setTypeface(config.appFont);
        titleText.setTypeface(config.appFont);

        DisplayMetrics displayMetrics = config.appContext.getResources().getDisplayMetrics();

        // With a screen 1080 pixels wide, the tile is 540 pixels wide and the cover is 540 by 540.
        int halfScreenWidth = displayMetrics.widthPixels / 2;
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(halfScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayout.setLayoutParams(parms);

        LinearLayout.LayoutParams parmsImage = new LinearLayout.LayoutParams(halfScreenWidth, halfScreenWidth);
        coverImage.setLayoutParams(parmsImage);

        // thumbnail is a relative path appended to the fixed base.
        config.loadImage("http://www.media-server.example/newmusicapp/wp-content/plugins/presstech/app/" + item.thumbnail, coverImage, null, config.dayImageOptionsLarge);



        // Both branches set the visibility, so a recycled tile never keeps the previous post's
        // heart.
        if (item.postLikeStatus) {
            likeIcon.setVisibility(View.VISIBLE);
        } else {
            likeIcon.setVisibility(View.GONE);
        }

        // New listeners are built on each bind so they carry this row's item and position, not
        // those of the view's earlier item.
        rootLayout.setOnClickListener(new AudioClickListener(this, adapter, item, position));
        menuButton.setOnClickListener(new PostOptionsListener(this, item));


    }
}
