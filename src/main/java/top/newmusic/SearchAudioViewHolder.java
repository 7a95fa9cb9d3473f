/*
 * Holds the views of one search result cell and binds a CommentItem to them. bind sizes the cell
 * to half the screen width, loads the cover and shows the heart for liked items. It sets new click
 * and menu listeners on each call, because the cell view is reused. Binding the last result asks
 * Search for more results, and Search.noMoreResults stops repeated requests.
 */
package top.newmusic;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SearchAudioViewHolder {
    public LinearLayout layoutRootGrid, itemRoot;
    public ImageView musicCover, btnMenu, singleTrackIcon, albumIcon, vhsIcon, heartStatus;
    public TextView musicArtist, musicTitle;


    public SearchAudioViewHolder(View itemView) {
        layoutRootGrid = (LinearLayout) itemView.findViewById(R.id.layoutRootgrid);
        itemRoot = (LinearLayout) itemView.findViewById(R.id.itemRoot);
        musicCover = (ImageView) itemView.findViewById(R.id.musiccover);
        musicArtist = (TextView) itemView.findViewById(R.id.musicartist);
        musicTitle = (TextView) itemView.findViewById(R.id.musictitle);
        btnMenu = (ImageView) itemView.findViewById(R.id.btnMenu);
        singleTrackIcon = (ImageView) itemView.findViewById(R.id.imgIconSingleTrack);
        albumIcon = (ImageView) itemView.findViewById(R.id.imgIconAllbum);
        vhsIcon = (ImageView) itemView.findViewById(R.id.imgIconVHS);
        heartStatus = (ImageView) itemView.findViewById(R.id.heartstatus);
    }

    public void bind(ArrayAdapter adapter, CommentItem item, int position) {
        Log.i("testbag", "hereis "  );
        // Binding the last item starts loading more search results
        if ((adapter.getCount() - 1) == adapter.getPosition(item)) {
            if (config.isNetworkConnected()) {
                if (!Search.noMoreResults) {

                    // The flag is set before refreshResults runs, so binding the last cell again
                    // does not request the results twice.
                    Search.noMoreResults = true;
                    Search.refreshResults();
                }
            } else {
                // While offline, each bind of the last cell shows the error toast again.
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror), false);
            }
        }
        musicTitle.setText(item.title);
        musicArtist.setText(item.artistsEn);
        musicArtist.setTypeface(config.appFont);
        musicTitle.setTypeface(config.appFont);
        DisplayMetrics metrics = config.appContext.getResources().getDisplayMetrics();
        // Each cell is half the screen width, which gives two columns, and the cover is a square
        // of that width. For example, a 1440 px screen gives a 720 by 720 cover.
        int width = metrics.widthPixels / 2;
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemRoot.setLayoutParams(rootParams);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(width, width);
        musicCover.setLayoutParams(coverParams);
        // The result's thumbnail path is appended to the image base address.
        config.loadImage("http://www.music-host.example/newmusicapp/wp-content/plugins/presstech/app/" + item.thumbnail, musicCover, null, config.dayImageOptionsLarge);
        if (item.postLikeStatus) {
            heartStatus.setVisibility(View.VISIBLE);
        } else {
            heartStatus.setVisibility(View.GONE);
        }

        // These listeners replace the ones from the previous result, because this holder's view is
        // recycled for other positions.
        layoutRootGrid.setOnClickListener(new SearchAudioClickListener(this, adapter, item, position));
        btnMenu.setOnClickListener(new SearchAudioMenuListener(this, item));
    }

}
