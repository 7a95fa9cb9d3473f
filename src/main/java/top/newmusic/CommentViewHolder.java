/*
 * Holds the views of one comment row, looks them up once per inflated row, and fills them for a
 * CommentItem in bind. Binding the last row can trigger the next page load. When comments are
 * open, bind also attaches a reply listener to the comment button.
 */
package top.newmusic;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {

    public LinearLayout itemLayout;

    public TextView titleView;
    public TextView authorView;
    public TextView timeView;
    public LinearLayout commentButton;

    public ImageView logoView;

    public Boolean nightMode = false;
	
    public CommentViewHolder(View v) {

        titleView = (TextView) v.findViewById(R.id.listtitle);
        titleView.setTypeface(config.appFont);

        authorView = (TextView) v.findViewById(R.id.commentauthor);
        authorView.setTypeface(config.appFont);

        timeView = (TextView) v.findViewById(R.id.timeagoc);
        timeView.setTypeface(config.appFont);

        logoView = (ImageView) v.findViewById(R.id.imgLogo);

        itemLayout = (LinearLayout) v.findViewById(R.id.fullitem);
        commentButton = (LinearLayout) v.findViewById(R.id.btnComment);
    }

    public void bind(ArrayAdapter<CommentItem> adapter, final CommentItem commentItem, int position) {

        // reaching the last row loads the next page of comments
        if (adapter.getCount() - 1 == adapter.getPosition(commentItem)) {
            if (config.isNetworkConnected()) {
                if (!commentslist.noMoreComments) {
                    commentslist.startLoadingComments();
                }
            } else {
                ToastHelper.show(config.appContext, config.appContext.getString(R.string.offlineerror), false);
            }
        }

        authorView.setText(commentItem.author);
        titleView.setText(commentItem.title);
        timeView.setText(commentItem.timeAgo);

        // Adds 10 pixels of extra line spacing, with a multiplier of 1.
        titleView.setLineSpacing(10, 1);

        config.loadImage(commentItem.thumbnail, logoView, null, config.dayImageOptionsRounded);

        if(config.defaultCommentStatus.equals("open")) {

            if(!config.commentRegistration.equals("1")) {
                commentButton.setOnClickListener(new CommentItemClickListener(CommentViewHolder.this, commentItem));
            }else{
                // If registration is required and nobody is logged in, this bind sets no listener
                // on the button.
                if (config.userLoggedIn) {
                    commentButton.setOnClickListener(new CommentItemGatedClickListener(CommentViewHolder.this, commentItem));
                }
            }
        }
    }
}
