/*
 * Opens the post-comment form for one comment id. CommentsRenderer attaches it to a comment row
 * only when registration is required and a user is logged in. Night mode is stored on the shared
 * loader thread first.
 */
package top.newmusic;

import android.view.View;

class CommentOpenGatedClickListener
    implements android.view.View.OnClickListener
{

    final CommentsRenderer renderer;
    private final String commentId;

    public void onClick(View view)
    {
		if(config.nightStudyValue == 0){
		renderer.thread.nightMode = false;
		}else{
		renderer.thread.nightMode = true;
		}
		postcommentslist.showCommentForm(renderer.thread.nightMode, commentId, renderer.thread.postId, renderer.thread.container);
    }

    CommentOpenGatedClickListener(CommentsRenderer commentsrenderer, String id)
    {
        super();
        renderer = commentsrenderer;
        commentId = id;
    }
}
