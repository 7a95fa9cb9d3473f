/*
 * Toggles one key in the bookmark set off the UI thread. It parses config.bookmarksJson, removes
 * the key if present or else adds it mapped to itself, and writes the result back to config and to
 * the "BookMarks" preference. It then posts BookmarkUiUpdater to the main handler. Dialog, icon,
 * label, dark and key must be set before start(), because the updater reads them.
 */
package top.newmusic;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkToggleThread extends Thread {

    TextView label;
    ImageView icon;
    Dialog dialog;
    // true when this run removed the bookmark, false when it added it
    Boolean added = false;
    Boolean dark = false;

    public void setDialog(Dialog dialog){
        this.dialog = dialog;
    }

    public void setIcon(ImageView icon){
        this.icon = icon;
    }

    public void setLabel(TextView label){
        this.label = label;
    }

    public void setDark(Boolean dark){
        this.dark = dark;
    }

    private String key;

    public void setKey(String key){
        this.key = key;
    }

    @Override
    public void run() {
        super.run();

        JSONObject bookmarks = null;

        try {
            // An empty stored string starts a fresh, empty bookmark object.
            if(config.bookmarksJson == ""){
                bookmarks = new JSONObject();
            }else{
                bookmarks = new JSONObject(config.bookmarksJson);
            }

            if(bookmarks.has(""+this.key)){
                bookmarks.remove(""+this.key);
                added = true;
            }else{
                bookmarks.putOpt(""+this.key, this.key);
                added = false;
            }

        }catch (JSONException e){
            e.printStackTrace();
            // Stored text that fails to parse is kept, and no change is reported.
            return;
        }

        config.bookmarksJson = ""+bookmarks;
        SharedPreferences.Editor editor = config.preferences.edit();
        editor.putString("BookMarks", ""+config.bookmarksJson);
        // commit() blocks until the write finishes; run() executes on this background thread, not
        // the UI thread.
        editor.commit();

        config.mainHandler.post(new BookmarkUiUpdater(this));
    }
}
