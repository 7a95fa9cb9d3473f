/*
 * Posted to the main handler after each repeated check; shows an "artist - title" notification
 * with the thumbnail only when lastnews holds a new post ID.
 */
package top.newmusic;

class LastNewsNotifyRepeatRunnable implements Runnable {
    final lastnews news;

    LastNewsNotifyRepeatRunnable(lastnews lastnews) {
        this.news = lastnews;
    }

    @Override
    public void run() {
        if (news.newPostId != null) {
            config.showNewsNotification(news.artist + " - " + news.title, news.thumbnail);
        }
    }
}
