/*
 * Opens the comment form as a reply to one list comment. CommentViewHolder attaches it only when
 * registration is required and a user is logged in. Night mode is first stored on the holder, with
 * 0 meaning off.
 */
package top.newmusic;

import android.view.View;

class CommentItemGatedClickListener
    implements android.view.View.OnClickListener
{

    final CommentViewHolder holder;
    private final CommentItem item;

    public void onClick(View view)
    {
        if(config.nightStudyValue == 0){
		holder.nightMode = false;
		}else{
		holder.nightMode = true;
		}
        commentslist.showCommentForm(holder.nightMode, item.id, item.postId);
    }

    CommentItemGatedClickListener(CommentViewHolder commentviewholder, CommentItem commentitem)
    {
        super();
        holder = commentviewholder;
        item = commentitem;
    }
}
