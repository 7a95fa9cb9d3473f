/*
 * Runnable that requests the soft keyboard for a text view through config.currentActivity's input
 * method service, with no flags, so the request can be posted and run later.
 */
package top.newmusic;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class FormKeyboardRunnable implements Runnable {
    private final TextView view;

    FormKeyboardRunnable(TextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) config.currentActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, 0);
    }
}
