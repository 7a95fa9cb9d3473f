/*
 * Handles a tap on the add-comment row that CommentsRenderer builds. It stores night mode on the
 * shared loader thread, then opens the comment form with "0" as the comment id plus the thread's
 * post id and container, unless registration is required and no user is logged in.
 */
package top.newmusic;

import android.view.View;

class AddCommentClickListener
    implements android.view.View.OnClickListener
{

    final CommentsRenderer renderer;

    public void onClick(View view)
    {
		// nightMode is set from nightStudyValue: 0 gives false, any other value true.
		if(config.nightStudyValue == 0){
		renderer.thread.nightMode = false;
		}else{
		renderer.thread.nightMode = true;
		}
        // A commentRegistration ending in "1" means only logged-in users may comment; anyone else
        // gets the login toast and no form.
        if(!config.commentRegistration.endsWith("1"))
        {
            postcommentslist.showCommentForm(renderer.thread.nightMode, "0", renderer.thread.postId, renderer.thread.container);
        } else
        if(config.userLoggedIn)
        {
            postcommentslist.showCommentForm(renderer.thread.nightMode, "0", renderer.thread.postId, renderer.thread.container);
        } else
        {
            ToastHelper.show(config.appContext, config.appContext.getString(R.string.firstlogin), true);
        }
    }

    AddCommentClickListener(CommentsRenderer commentsrenderer)
    {
        super();
        renderer = commentsrenderer;
    }
}
