/*
 * Posted to the main handler just before CommentTask sends its request; it closes the comment
 * dialog and shows the "sending" toast.
 */
package top.newmusic;

class CommentDismissRunnable implements Runnable {
    final CommentTask task;

    CommentDismissRunnable(CommentTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.dialog.dismiss();
        ToastHelper.show(config.appContext, config.appContext.getString(R.string.commentissending), false);
    }
}
