/*
 * Holds the child views of one audio grid row and fills them from a CommentItem whenever the
 * adapter binds that row. The constructor looks the views up once. bind then sets the title and
 * artist text, the font and the like marker, and makes the row and its square cover half the
 * screen wide. It also attaches click listeners that capture the item and its position. When bind
 * reaches the adapter's last item while online, it starts loading the next page through
 * SwipeyFragment, guarded by a shared end-reached flag.
 */
package top.newmusic;

import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class AudioItemHolder {
     public TextView titleText;
     public TextView artistText;
     public ImageView coverImage;
     public ImageView menuButton;
     public ImageView singleTrackIcon;
     public ImageView albumIcon;
     public ImageView vhsIcon;
     public ImageView heartStatus;
     public LinearLayout rootLayout;
     public LinearLayout itemRoot;


    /**
     * The lookups run once per inflated row, so bind can reuse the fields on recycled rows; an id
     * missing from the layout leaves its field null.
     */
    public AudioItemHolder(View view) {

        rootLayout=(LinearLayout) view.findViewById(R.id.layoutRootgrid);
        itemRoot = (LinearLayout) view.findViewById(R.id.itemRoot);

        coverImage = (ImageView)view.findViewById(R.id.musiccover);
        artistText = (TextView)view.findViewById(R.id.musicartist);
        titleText = (TextView)view.findViewById(R.id.musictitle);
        menuButton =  (ImageView)view.findViewById(R.id.btnMenu);
        singleTrackIcon =  (ImageView)view.findViewById(R.id.imgIconSingleTrack);
        albumIcon =  (ImageView)view.findViewById(R.id.imgIconAllbum);
        vhsIcon =  (ImageView)view.findViewById(R.id.imgIconVHS);
        heartStatus =  (ImageView)view.findViewById(R.id.heartstatus);
    }

    public void bind(final ArrayAdapter dataAdapter,final CommentItem item, final int position) {
        Log.i("testbag","hereis ");
                // Check to see if we're nearing the end of our data set and need to fetch more

        int endLimit=dataAdapter.getCount()-1 ;



                // The item counts as last when its index in the adapter equals the count minus
                // one; with 20 items, only the item at index 19 passes.
                if (endLimit==dataAdapter.getPosition(item))
                {

                    if (config.isNetworkConnected()) {
                        if (!SwipeyFragment.tab0EndReached) {
                            // The flag is set before the loader starts, so while it stays true,
                            // later binds of the last row start no second load.
                            SwipeyFragment.tab0EndReached=true;

                            SwipeyFragment.startTab0Loader();
                        }
                    }
                    else {
                        // Offline, reaching the end only shows a toast and leaves the flag
                        // untouched, so a later bind can try again once connected.
                        ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror),false);
                    }
                }



        titleText.setText(item.title);
        artistText.setText(item.artistsEn);

        artistText.setTypeface(config.appFont);

        titleText.setTypeface(config.appFont);

        // On a 1080-pixel-wide display, both the row and the square cover get 540 pixels.
        int halfScreenWidth=config.appContext.getResources().getDisplayMetrics().widthPixels/2;
        LinearLayout.LayoutParams itemRootParams=new LinearLayout.LayoutParams(halfScreenWidth,LinearLayout.LayoutParams.WRAP_CONTENT);
        itemRoot.setLayoutParams(itemRootParams);

        LinearLayout.LayoutParams coverParams=new LinearLayout.LayoutParams(halfScreenWidth,halfScreenWidth);
        coverImage.setLayoutParams(coverParams);

        config.loadImage("http://www.music-host.example/newmusicapp/wp-content/plugins/presstech/app/"+item.thumbnail, coverImage, null, config.dayImageOptionsLarge);


        if (item.postLikeStatus) {

            heartStatus.setVisibility(View.VISIBLE);
        }

        else {
            heartStatus.setVisibility(View.GONE);
        }

        // Both listeners are replaced on every bind, so a recycled row acts on its current item,
        // not on the item it showed before.
        rootLayout.setOnClickListener(new Tab0AudioClickListener(this,dataAdapter, item,position));
        menuButton.setOnClickListener(new ClipboardMenuListener(this,item));


    }


}
