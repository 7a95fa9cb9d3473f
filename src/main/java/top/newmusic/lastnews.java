/*
 * Sticky background service that polls the site's newest-post list and raises a notification when
 * a newer post appears. onStartCommand starts a NewsCheckTask whose thread runs checkNewPosts once
 * and then checkNewPostsLoop, which repeats the same check after each
 * config.newsCheckIntervalMillis sleep until the STATUS_NOTIFICATION preference is off. Each check
 * caches the raw JSON, broadcasts where the widget's last seen post sits in the list, and stores
 * counts in preferences. If the newest ID beats LAST_POST_ID_NUMBER, it also fetches a 128 by 128
 * thumbnail and records the post. Results reach the main thread through instance fields read by a
 * runnable posted to config.mainHandler.
 */
package top.newmusic;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class lastnews extends Service {
    /**
     * Position of the widget's last seen post in the fetched list, as text, or the string "null"
     * when it is absent; static, so shared by all instances.
     */
    static String remainingCount = "null";
    String lastPostJson = "";
    boolean notifyEnabled = true;
    /**
     * Newest post's ID when it is newer than the stored one, otherwise null; the notify runnables
     * stay silent while it is null.
     */
    Integer newPostId = null;
    String artist = null;
    String title = null;
    Bitmap thumbnail = null;
    /**
     * Read from config.appContext when the instance is created, so that context must already be
     * set by then.
     */
    private SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(config.appContext);
    Integer widgetPostId = null;
    boolean foundNewPost = false;

    final void checkNewPosts() {

        // With notifications off, the method skips all network work and returns.
        notifyEnabled = prefs.getBoolean("STATUS_NOTIFICATION", true);
        if (notifyEnabled) {
            if (config.isNetworkConnected()) {
                lastPostJson = HttpHelper.request("http://www.musicsite.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=1&categoryid=15762", null);
                // A null response skips everything below, including the notification post.
                if (lastPostJson != null) {
                    // The raw response is cached under LAST_POST_CONTENTS before parsing, so it is
                    // stored even if parsing then fails.
                    SharedPreferences.Editor contentsEditor = config.preferences.edit();
                    contentsEditor.putString("LAST_POST_CONTENTS", lastPostJson);
                    contentsEditor.commit();
                    // 0 stands in when the widget has stored no post ID.
                    widgetPostId = config.preferences.getInt("LAST_POST_ID_NUMBER_WIDGET", 0);
                    try {
                        config.feedPageJson = new JSONArray(lastPostJson);
                        foundNewPost = false;
                        // Each entry is also appended to config.feedPostsJson. On a match, i is
                        // the number of posts listed above the widget's post, e.g. a match at i =
                        // 3 means three newer posts; if an ID repeats, the last match wins.
                        for (int i = 0; i < config.feedPageJson.length(); i = i + 1) {
                            config.feedPostsJson.put(config.feedPageJson.getString(i));
                            JSONObject jsonObject = new JSONObject(config.feedPageJson.getString(i));
                            if (widgetPostId == Integer.parseInt(jsonObject.getString("id"))) {
                                remainingCount = ("" + i);
                                foundNewPost = true;
                            }
                        }
                        if (!foundNewPost) {
                            remainingCount = ("null");
                        }
                        // The RamainedCountToDo broadcast carries the count string to any
                        // registered receiver.
                        Intent intent = new Intent();
                        intent.setAction("RamainedCountToDo");
                        intent.putExtra("RamainedCount", remainingCount);
                        config.appContext.sendBroadcast(intent);

                        SharedPreferences.Editor countEditor = config.preferences.edit();
                        countEditor.putString("LAST_POST_COUNT", remainingCount);
                        countEditor.commit();

                        SharedPreferences.Editor allCountEditor = config.preferences.edit();
                        // ALL_POST_COUNT is the length of the fetched list.
                        allCountEditor.putInt("ALL_POST_COUNT", config.feedPageJson.length());
                        allCountEditor.commit();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }



                    // Parsed again in its own try, so a parse error in the count step above does
                    // not stop the newest-post check. Only entry 0 is examined as the newest post.
                    try {
                        config.feedPageJson = new JSONArray(lastPostJson);
                        JSONObject jsonObject = new JSONObject(config.feedPageJson.getString(0));
                        config.lastPostId = config.preferences.getInt("LAST_POST_ID_NUMBER", 0);
                        // Strictly greater, so an equal ID counts as already seen: with 120
                        // stored, a fetched 121 is recorded and notified, while a fetched 120
                        // clears newPostId.
                        if (jsonObject.getInt("id") > config.lastPostId) {
                            // The new ID is saved before the thumbnail download, so a failed image
                            // fetch does not make the same post notify again.
                            SharedPreferences.Editor lastIdEditor = config.preferences.edit();
                            lastIdEditor.putInt("LAST_POST_ID_NUMBER", jsonObject.getInt("id"));
                            lastIdEditor.commit();
                            newPostId = jsonObject.getInt("id");
                            title = jsonObject.getString("title");
                            artist = jsonObject.getString("artistsen");
                            InputStream in = null;
                            try {
                                // Requests a 128 by 128 JPEG of the post's fullthumbnail from the
                                // site's resizer.
                                URL url = new URL("http://www.musicsite.example/newmusicapp/wp-content/plugins/presstech/app/photoresizer.php?path=../../../../" + jsonObject.getString("fullthumbnail") + "&sizew=128&sizeh=128&format=jpg");
                                in = url.openStream();
                            } catch (MalformedURLException e1) {
                                e1.printStackTrace();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                            // thumbnail is decoded from whatever stream was opened, and the stream
                            // is closed afterwards when one exists.
                            thumbnail = BitmapFactory.decodeStream(in);
                            if (in != null) {
                                try {
                                    in.close();
                                } catch (IOException e4) {
                                    e4.printStackTrace();
                                }
                            }
                        } else {
                            newPostId = null;
                        }
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }



                    // Posted whether or not a new post was found; the runnable checks newPostId
                    // itself and reads these fields later on the main thread.
                    config.mainHandler.post(new LastNewsNotifyRunnable(this));
                }
            }

        } else {
            notifyEnabled = false;
        }

    }

    /**
     * Blocks its calling thread for as long as notifications stay on; here it runs on the
     * NewsCheckTask background thread. Sleeping first places the first repeat one interval after
     * checkNewPosts.
     */
    final void checkNewPostsLoop() {

        // Checks again after each interval while notifications stay on.
        do {
            try {
                Thread.sleep(config.newsCheckIntervalMillis);
            } catch (InterruptedException e) {
                // An interrupted sleep simply lets the next check run early.
                e.printStackTrace();
            }

            // Re-read on every pass, so turning STATUS_NOTIFICATION off ends the loop after the
            // current sleep. No network or a null response just waits for the next pass.
            notifyEnabled = prefs.getBoolean("STATUS_NOTIFICATION", true);
            if (notifyEnabled) {
                if (config.isNetworkConnected()) {
                    lastPostJson = HttpHelper.request("http://www.musicsite.example/newmusicapp/wp-content/plugins/presstech/app/postslistjson.php?pagenumber=1&categoryid=15762", null);
                    if (lastPostJson != null) {
                        SharedPreferences.Editor contentsEditor = config.preferences.edit();
                        contentsEditor.putString("LAST_POST_CONTENTS", lastPostJson);
                        contentsEditor.commit();
                        widgetPostId = config.preferences.getInt("LAST_POST_ID_NUMBER_WIDGET", 0);
                        try {
                            config.feedPageJson = new JSONArray(lastPostJson);
                            foundNewPost = false;
                            for (int i = 0; i < config.feedPageJson.length(); i = i + 1) {
                                config.feedPostsJson.put(config.feedPageJson.getString(i));
                                // The same scan as the first check, run over the freshly fetched
                                // list.
                                JSONObject jsonObject = new JSONObject(config.feedPageJson.getString(i));
                                if (widgetPostId == Integer.parseInt(jsonObject.getString("id"))) {
                                    remainingCount = ("" + i);
                                    foundNewPost = true;
                                }
                            }
                            if (!foundNewPost) {
                                remainingCount = ("null");
                            }
                            Intent intent = new Intent();
                            intent.setAction("RamainedCountToDo");
                            intent.putExtra("RamainedCount", remainingCount);
                            config.appContext.sendBroadcast(intent);

                            SharedPreferences.Editor countEditor = config.preferences.edit();
                            countEditor.putString("LAST_POST_COUNT", remainingCount);
                            countEditor.commit();

                            SharedPreferences.Editor allCountEditor = config.preferences.edit();
                            allCountEditor.putInt("ALL_POST_COUNT", config.feedPageJson.length());
                            allCountEditor.commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                        try {
                            config.feedPageJson = new JSONArray(lastPostJson);
                            JSONObject jsonObject = new JSONObject(config.feedPageJson.getString(0));
                            // The ID saved by earlier checks is the baseline, so a post that was
                            // already notified is not shown again.
                            config.lastPostId = config.preferences.getInt("LAST_POST_ID_NUMBER", 0);
                            if (jsonObject.getInt("id") > config.lastPostId) {
                                SharedPreferences.Editor lastIdEditor = config.preferences.edit();
                                lastIdEditor.putInt("LAST_POST_ID_NUMBER", jsonObject.getInt("id"));
                                lastIdEditor.commit();
                                newPostId = jsonObject.getInt("id");
                                title = jsonObject.getString("title");
                                artist = jsonObject.getString("artistsen");
                                InputStream in = null;
                                try {
                                    URL url = new URL("http://www.musicsite.example/newmusicapp/wp-content/plugins/presstech/app/photoresizer.php?path=../../../../" + jsonObject.getString("fullthumbnail") + "&sizew=128&sizeh=128&format=jpg");
                                    in = url.openStream();
                                } catch (MalformedURLException e1) {
                                    e1.printStackTrace();
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }
                                thumbnail = BitmapFactory.decodeStream(in);
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException e4) {
                                        e4.printStackTrace();
                                    }
                                }
                            } else {
                                newPostId = null;
                            }
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }



                        // Posts the repeat runnable, which likewise notifies only when newPostId
                        // is set.
                        config.mainHandler.post(new LastNewsNotifyRepeatRunnable(this));
                    }
                }
            } else {
                // Clearing the flag here is what ends the do-while.
                notifyEnabled = false;
            }
        } while (notifyEnabled);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The task's work does not depend on these arguments, so an empty array is passed.
        URL[] urls = {};
        NewsCheckTask newsCheckTask = new NewsCheckTask(this);
        newsCheckTask.execute(urls);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and starts another task.
        return START_STICKY;
    }

}
