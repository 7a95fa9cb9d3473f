package top.newmusic;

import android.view.View;

class CommentOpenClickListener
    implements android.view.View.OnClickListener
{

    final CommentsRenderer renderer;
    private final String commentId;

    /**
     * nightMode is set from nightStudyValue on the shared loader thread before opening the form; 0
     * gives false, anything else true.
     */
    public void onClick(View view)
    {
		if(config.nightStudyValue == 0){
		renderer.thread.nightMode = false;
		}else{
		renderer.thread.nightMode = true;
		}
        postcommentslist.showCommentForm(renderer.thread.nightMode, commentId, renderer.thread.postId, renderer.thread.container);
    }

    CommentOpenClickListener(CommentsRenderer commentsrenderer, String id)
    {
        super();
        renderer = commentsrenderer;
        commentId = id;
    }
}
