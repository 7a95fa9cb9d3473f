/*
 * Raises the soft keyboard for the given text view when run, through config.currentActivity's
 * input method service.
 */
package top.newmusic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class CommentsListKeyboardRunnable implements Runnable {
    private final TextView nameField;

    CommentsListKeyboardRunnable(TextView view) {
        this.nameField = view;
    }

    @Override
    public void run() {
        InputMethodManager im = (InputMethodManager) config.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 makes an ordinary request rather than an implicit one.
        im.showSoftInput(this.nameField, 0);
    }
}
