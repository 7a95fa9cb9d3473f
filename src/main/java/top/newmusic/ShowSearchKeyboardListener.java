/*
 * When the search dialog is shown, requests the soft keyboard for its input field through
 * rightmenu's input method service with SHOW_IMPLICIT. Running on show means the field already
 * belongs to a displayed window.
 */
package top.newmusic;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowSearchKeyboardListener implements DialogInterface.OnShowListener {
    private final EditText input;
    final rightmenu rightmenu;

    ShowSearchKeyboardListener(rightmenu menu, EditText searchInput) {
        rightmenu = menu;
        input = searchInput;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) rightmenu.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
