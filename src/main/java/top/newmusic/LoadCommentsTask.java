package top.newmusic;

/**
 * Fetches the next page of the post's comments off the UI thread; CommentsPageRunnable appends it
 * on the main thread.
 */
class LoadCommentsTask implements Runnable {
    // The last row is bound again while a page loads; one page is fetched at a time.
    static boolean loading = false;

    @Override
    public void run() {
        synchronized (LoadCommentsTask.class) {
            if (loading) {
                return;
            }
            loading = true;
        }
        config.mainHandler.post(new CommentsPageRunnable(true, null, false));
        commentslist.startPage = commentslist.startPage + 1;
        String response = HttpHelper.request("http://www.app-server.example/newmusicapp/wp-content/plugins/presstech/app/allcommentsjson.php?postid="
                + commentslist.postId + "&pagenumber=" + commentslist.startPage, null);
        // No reply: the page is asked for again next time.
        if (response == null) {
            commentslist.startPage = commentslist.startPage - 1;
        }
        config.mainHandler.post(new CommentsPageRunnable(true, response, true));
    }
}
