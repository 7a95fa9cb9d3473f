/*
 * Backs a comment list with CommentItem rows inflated from the commentitem layout. getView reuses
 * a recycled row together with its CommentViewHolder and calls bind for every position, so the
 * text and listeners are refreshed on each call.
 */
package top.newmusic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentAdapter extends ArrayAdapter<CommentItem> {

    public static HashMap cache = new HashMap();

    public CommentAdapter(ArrayList<CommentItem> items) {
        super(config.appContext, R.layout.commentitem, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommentItem commentItem = getItem(position);
        CommentViewHolder viewholder = null;
        if (convertView == null) {
            convertView = config.layoutInflater.inflate(R.layout.commentitem, parent, false);

            viewholder = new CommentViewHolder(convertView);

            // Keeping the holder as the view's tag is what lets the recycled branch get it back
            // without new findViewById calls.
            convertView.setTag(viewholder);
        } else {
            viewholder = (CommentViewHolder) convertView.getTag();
        }

        viewholder.bind(this, commentItem, position);

        return convertView;
    }
}
