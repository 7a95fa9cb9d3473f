/*
 * Builds a post's comment list by hand on the main thread from the JSON text fetched by
 * CommentsLoadThread. Each array element becomes a themed row with a 64 by 64 avatar and a
 * vertical column of author and comment text. When comments are open, each row gets a reply
 * listener and a final row opens a new comment. Rows are appended to the thread's container, and
 * the listeners reach the post id, container and nightMode back through this object.
 */
package top.newmusic;

import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommentsRenderer
    implements Runnable
{

    final CommentsLoadThread thread;

    @SuppressWarnings("deprecation")
	public void run()
    {
        // Everything below, including the add-comment row, runs only while the network is
        // connected; offline, nothing is added.
        if(config.isNetworkConnected()){
        thread.container.setGravity(Gravity.RIGHT);
        // This one params object is shared by every row and each inner column.
        android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams.setMargins(10, 6, 10, 6);

        // No response (a failed request) or one ending in "nomoreexist" skips the comment rows; the
        // add-comment row below can still be added.
        if(thread.response != null && !thread.response.endsWith("nomoreexist")){

            try
            {
                // The parsed array is kept in the shared config.commentsArray and replaces the
                // array of any earlier post.
                config.commentsArray = new JSONArray(thread.response);
            }
            catch(JSONException e1)
            {
                // A reply that is no list, such as an error page, gives no rows, not the last post's.
                config.commentsArray = new JSONArray();
                e1.printStackTrace();
            }

            // Logs whether the response ended in the marker, then the post id and the full
            // response, under the "commenter" tag.
            Log.i("commenter", thread.response.endsWith("nomoreexist")+" : "+thread.postId+" : "+thread.response);

            for(int i = 0; i < config.commentsArray.length();i++){
                JSONObject item = null;
                try
                {
                    // Each element is read as a string and parsed again as an object; if that
                    // fails, item stays null.
                    item = new JSONObject(config.commentsArray.getString(i));
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }

                final LinearLayout layout = new LinearLayout(config.appContext);
                // Rows are appended in array order, so the first element comes first in the
                // container.
                thread.container.addView(layout, layoutparams);
                // A themeGradientMode of "noshow" gives a flat themeColor background; any other
                // value paints a gradient from gradientColorStart to gradientColorEnd.
                if(config.themeGradientMode.equals("noshow")){
                    layout.setBackgroundColor(config.themeColor);
                }else{
                    config.setGradientBackground(layout, config.gradientColorStart, config.gradientColorEnd);
                }
                layout.setPadding(10, 6, 10, 6);
                layout.setGravity(Gravity.CENTER);

                final ImageView img = new ImageView(config.appContext);
                // The avatar size is a fixed 64 by 64 pixels.
                layout.addView(img, new android.view.ViewGroup.LayoutParams(64, 64));

                final LinearLayout textColumn = new LinearLayout(config.appContext);
                layout.addView(textColumn, layoutparams);
                textColumn.setGravity(Gravity.CENTER);
                // Author line above the comment text.
                textColumn.setOrientation(LinearLayout.VERTICAL);

                final TextView authortext = new TextView(config.appContext);
                textColumn.addView(authortext, new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                try
                {
                    // The avatar, author text and styling share one try, so a missing "thumbnail"
                    // key skips the author text too. An author value of "x" is shown as "x : ".
                    config.loadImage(item.getString("thumbnail"), img, null, config.userImageOptions);

                    authortext.setText((new StringBuilder()).append(item.getString("author")).append(" : ").toString());
                    authortext.setTypeface(config.appFont);
                    authortext.setTextSize(16F);
                    authortext.setTextColor(config.textColor);
                    authortext.setPadding(10, 6, 10, 0);
                    authortext.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }
                final TextView title = new TextView(config.appContext);
                textColumn.addView(title, new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                try
                {
                    // A missing "comment" key leaves the row with no text and no listener; a
                    // missing "id" key drops only the listener.
                    title.setText(item.getString("comment"));
                    title.setTypeface(config.appFont);
                    title.setTextSize(16F);
                    title.setTextColor(config.textColor);
                    title.setPadding(10, 0, 10, 6);
                    title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                    // The id is captured for the reply listener, which passes it to
                    // showCommentForm in place of the "0" that the add-comment row uses.
                    final String id = item.getString("id");

                    // Rows take replies when defaultCommentStatus ends in "open". A
                    // commentRegistration ending in "1" limits them to logged-in users, and other
                    // users' rows get no listener.
                    if(config.defaultCommentStatus.endsWith("open")){

                        if(!config.commentRegistration.endsWith("1")){
                            layout.setOnClickListener(new CommentOpenClickListener(CommentsRenderer.this, id));
                        }else{
                            if(config.userLoggedIn){
                                layout.setOnClickListener(new CommentOpenGatedClickListener(CommentsRenderer.this, id));
                            }
                        }

                    }

                }
                catch(JSONException e)
                {
                    e.printStackTrace();
                }

            }
        }
        // The add-comment row is appended after all comment rows, even when there were none, as
        // long as comments are open.
        if(config.defaultCommentStatus.endsWith("open"))
        {
            final LinearLayout layout = new LinearLayout(config.appContext);
            thread.container.addView(layout, layoutparams);
            if(config.themeGradientMode.equals("noshow")){
                layout.setBackgroundColor(config.themeColor);
            }else{
                config.setGradientBackground(layout, config.gradientColorStart, config.gradientColorEnd);
            }
            layout.setPadding(10, 6, 10, 6);
            layout.setGravity(Gravity.CENTER);

            final ImageView img = new ImageView(config.appContext);
            // An iconBlackWhite of "white" picks the white add-comment icon; any other value picks
            // the black one.
            if(config.iconBlackWhite.equals("white")){
                img.setImageResource(R.drawable.addcomment);
            }else{
                img.setImageResource(R.drawable.addcommentblack);
            }

            final TextView title = new TextView(config.appContext);

            layout.addView(img, new android.view.ViewGroup.LayoutParams(64, 64));
            layout.addView(title, new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The label is read through currentActivity's resources, so that activity must still
            // exist when this runs.
            title.setText(config.currentActivity.getResources().getString(R.string.sendyourcomment));
            title.setTypeface(config.appFont);
            title.setTextSize(16F);
            title.setTextColor(config.textColor);
            title.setPadding(10, 6, 10, 6);
            title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            // The listener checks the registration rule at tap time and opens the form with "0" as
            // the comment id.
            layout.setOnClickListener(new AddCommentClickListener(CommentsRenderer.this));
        }
        }
    }

    CommentsRenderer(CommentsLoadThread commentsloadthread)
    {
        super();
        thread = commentsloadthread;
    }
}
