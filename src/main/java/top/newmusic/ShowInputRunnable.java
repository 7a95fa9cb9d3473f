/*
 * Runnable that asks rightmenu's input method service to show the soft keyboard for the search
 * field with no flags, so the request can be posted and run later.
 */
package top.newmusic;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowInputRunnable implements Runnable {
    final rightmenu rightmenu;
    private final EditText input;

    ShowInputRunnable(rightmenu menu, EditText searchInput) {
        rightmenu = menu;
        input = searchInput;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) rightmenu.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(input, 0);
    }
}
