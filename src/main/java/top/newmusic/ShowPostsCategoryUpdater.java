/*
 * Toggles one category in the comma-separated config.showPostsCategories list on a background
 * thread and saves the new list under "showPostsCats". A missing category is added at the front; a
 * present one is removed; empty entries are dropped.
 */
package top.newmusic;

import android.content.SharedPreferences;

public class ShowPostsCategoryUpdater extends Thread {
    private String category;
    private boolean found = false;
    private String result = "";

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void run() {
        super.run();
        // One updater at a time, so a second toggle reads the list the first one saved.
        synchronized (ShowPostsCategoryUpdater.class) {
            String[] catsArray = config.showPostsCategories.split(",");
            for (int z = 0; z < catsArray.length; z++) {
                if (catsArray[z].equals(category)) {
                    found = true;
                }
            }
            // Example: list "x,y" with category "z" gives "z,x,y"; with category "y" it gives "x".
            if (!found) {
                result = category;
                for (int q = 0; q < catsArray.length; q++) {
                    if (!catsArray[q].equals("")) {
                        result = result + "," + catsArray[q];
                    }
                }
            } else {
                // The result is still empty on entry, so the first kept entry is written with no
                // leading comma.
                for (int tt = 0; tt < catsArray.length; tt++) {
                    if (!catsArray[tt].equals("") && !catsArray[tt].equals(category)) {
                        if (!result.equals("")) {
                            result = result + "," + catsArray[tt];
                        } else {
                            result = catsArray[tt];
                        }
                    }
                }
            }
            config.showPostsCategories = result;
            SharedPreferences.Editor prefEdit = config.preferences.edit();
            prefEdit.putString("showPostsCats", "" + config.showPostsCategories);
            // commit() finishes writing while the lock is held, so the next updater starts from
            // the saved list.
            prefEdit.commit();
        }
    }
}
