package top.newmusic;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SearchKeyboardRunnable implements Runnable {
    final SwipeyActivity activity;
    private final EditText editText;

    SearchKeyboardRunnable(SwipeyActivity act, EditText _editText) {
        this.activity = act;
        this.editText = _editText;
    }

    /**
     * Asks for the keyboard with no flags, unlike the dialog listener, which passes SHOW_IMPLICIT.
     */
    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(editText, 0);
    }
}
