/*
 * Asks the activity's input method manager to show the soft keyboard for the given text field
 * whenever this Runnable runs.
 */
package top.newmusic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FeedSearchKeyboardRunnable implements Runnable {
    final SwipeyActivity activity;
    private final EditText editText;

    FeedSearchKeyboardRunnable(SwipeyActivity act, EditText editText) {
        this.activity = act;
        this.editText = editText;
    }

    /**
     * Flags of 0 request the keyboard with no extra show options.
     */
    @Override
    public void run() {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, 0);
    }
}
