/*
 * Adapts the post list to audio_item rows, reusing each recycled row's SongViewHolder through the
 * view tag. All drawing and listener setup is delegated to the holder's bind method.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class SongListAdapter extends ArrayAdapter {
	/**
	 * Static, so the list of the last constructed adapter is what SongClickListener copies into
	 * config.downloadList.
	 */
	static ArrayList items;
	static int lastPosition = 0;

	@SuppressWarnings("unchecked")
	public SongListAdapter(ArrayList list) {
		super(config.appContext , R.layout.audio_item , list);
		items = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentItem data = (CommentItem) getItem(position);
		SongViewHolder viewHolder;

		if (convertView == null) {
			convertView = config.layoutInflater.inflate(R.layout.audio_item,parent, false);
			viewHolder = new SongViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SongViewHolder) convertView.getTag();
		}
		
		viewHolder.bind(this, data, position);
		return convertView;
	}
}
