/*
 * AsyncTask whose doInBackground runs news.checkNewPosts and then news.checkNewPostsLoop on a
 * background thread. The loop holds that thread until notifications are turned off, and the result
 * is always null.
 */
package top.newmusic;

import android.os.AsyncTask;

import java.net.URL;

class NewsCheckTask extends AsyncTask<URL, Void, Long> {
    final lastnews news;

    NewsCheckTask(lastnews lastnews) {
        this.news = lastnews;
    }

    protected Long checkInBackground(URL... url) {
        news.checkNewPosts();
        news.checkNewPostsLoop();
        return null;
    }

    @Override
    protected Long doInBackground(URL[] params) {
        return checkInBackground(params);
    }

}
