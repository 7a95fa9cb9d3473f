/*
 * Asks the input method service, taken from the Search instance, to show the soft keyboard for its
 * EditText. It passes no flags, whereas ShowKeyboardOnShowListener passes SHOW_IMPLICIT.
 */
package top.newmusic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SearchKeyboardRunnable implements Runnable {
    final Search search;
    private final EditText editText;

    SearchKeyboardRunnable(Search search, EditText editText) {
        this.search = search;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager mgr = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, 0);
    }
}
