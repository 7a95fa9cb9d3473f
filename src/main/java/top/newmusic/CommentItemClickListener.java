package top.newmusic;

import android.view.View;

class CommentItemClickListener
    implements android.view.View.OnClickListener
{

    final CommentViewHolder holder;
    private final CommentItem item;

    /**
     * liked comes from nightStudyValue: 0 gives false, any other value true; it is passed on to
     * the form.
     */
    public void onClick(View view)
    {
    	if(config.nightStudyValue == 0){
			holder.liked = false;
		}else{
			holder.liked = true;
		}
        commentslist.showCommentForm(holder.liked, item.id, item.postId);
    }

    CommentItemClickListener(CommentViewHolder commentviewholder, CommentItem commentitem)
    {
        super();
        holder = commentviewholder;
        item = commentitem;
    }
}
