package top.newmusic;

import android.view.View;

class CommentItemClickListener
    implements android.view.View.OnClickListener
{

    final CommentViewHolder holder;
    private final CommentItem item;

    /**
     * nightMode comes from nightStudyValue: 0 gives false, any other value true; it is passed on to
     * the form.
     */
    public void onClick(View view)
    {
    	if(config.nightStudyValue == 0){
			holder.nightMode = false;
		}else{
			holder.nightMode = true;
		}
        commentslist.showCommentForm(holder.nightMode, item.id, item.postId);
    }

    CommentItemClickListener(CommentViewHolder commentviewholder, CommentItem commentitem)
    {
        super();
        holder = commentviewholder;
        item = commentitem;
    }
}
