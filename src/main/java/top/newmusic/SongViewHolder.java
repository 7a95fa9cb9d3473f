/*
 * Caches the views of one grid row and fills them for an item: text and font, a half-screen-wide
 * square cover loaded from the post thumbnail, and the like heart. It also attaches fresh click
 * listeners for the row and its menu button. Binding the last row also starts loading the next
 * page.
 */
package top.newmusic;

import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

class SongViewHolder {
	public LinearLayout rootGrid;
	public LinearLayout itemRoot;

	public ImageView cover,menuButton,singleTrackIcon,videoIcon,albumIcon,heartStatus;
	public TextView artist;
	public TextView title;

	public SongViewHolder(View view) {
		this.rootGrid = (LinearLayout) view.findViewById(R.id.layoutRootgrid);
		this.itemRoot = (LinearLayout) view.findViewById(R.id.itemRoot);
		this.cover = (ImageView) view.findViewById(R.id.musiccover);
		this.artist = (TextView) view.findViewById(R.id.musicartist);
		this.title = (TextView) view.findViewById(R.id.musictitle);
		this.menuButton = (ImageView) view.findViewById(R.id.btnMenu);

		this.singleTrackIcon = (ImageView) view.findViewById(R.id.imgIconSingleTrack);
		this.albumIcon = (ImageView) view.findViewById(R.id.imgIconAllbum);
		this.videoIcon = (ImageView) view.findViewById(R.id.imgIconVHS);
		this.heartStatus = (ImageView) view.findViewById(R.id.heartstatus);
	}

	public void bind(final ArrayAdapter adapter, final CommentItem item, final int position) {
		Log.i("testbag", "hereis " );

		// Reaching the last item loads the next page
		if (adapter.getCount()-1 == adapter.getPosition(item)) {
			if (config.isNetworkConnected()){
				if (SwipeyFragment.tab3EndReached == false){
					// The flag is set before the loader starts, so later binds of the last row
					// start no second load while it stays true.
					SwipeyFragment.tab3EndReached = true;
					SwipeyFragment.startTab3Loader();
				}
			}else{
				ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror),false);
			}
		}

		this.title.setText(item.title);
		this.artist.setText(item.artistsEn);
		this.artist.setTypeface(config.appFont);
		this.title.setTypeface(config.appFont);

		DisplayMetrics dm = config.appContext.getResources().getDisplayMetrics();
		// Example: a 1080 px wide screen gives 540 px wide rows and a 540 by 540 cover.
		int thisWidth = (dm.widthPixels / 2);

		LayoutParams itemRootParams = new LayoutParams(thisWidth,LayoutParams.WRAP_CONTENT);
		this.itemRoot.setLayoutParams(itemRootParams);

		LayoutParams coverParams = new LayoutParams(thisWidth, thisWidth);
		this.cover.setLayoutParams(coverParams);

		config.loadImage("http://www.media.example/newmusicapp/wp-content/plugins/presstech/app/" + item.thumbnail, this.cover, null, config.dayImageOptionsLarge);
		
		if (item.postLikeStatus){
			this.heartStatus.setVisibility(View.VISIBLE);
		}else{
			this.heartStatus.setVisibility(View.GONE);
		}
		
		// Listeners are replaced on every bind because the holder is reused for other rows;
		// listeners left from an earlier bind would act on the previous item.
		this.rootGrid.setOnClickListener(new SongClickListener(SongViewHolder.this, adapter, item, position));

		this.menuButton.setOnClickListener(new MenuButtonClickListener(SongViewHolder.this, item));
	}
}
