package top.newmusic;

/**
 * Fetches the first page of the post's comments off the UI thread; the list is rebuilt on the main
 * thread by CommentsPageRunnable.
 */
class RefreshCommentsTask implements Runnable {
    @Override
    public void run() {
        config.mainHandler.post(new CommentsPageRunnable(false, null, false));
        commentslist.startPage = 1;
        String response = HttpHelper.request("http://www.app-server.example/newmusicapp/wp-content/plugins/presstech/app/allcommentsjson.php?postid="
                + commentslist.postId + "&pagenumber=1", null);
        config.mainHandler.post(new CommentsPageRunnable(false, response, true));
    }
}
