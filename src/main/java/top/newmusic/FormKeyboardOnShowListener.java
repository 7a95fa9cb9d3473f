/*
 * Once a dialog is shown, asks the input method service of config.currentActivity to show the soft
 * keyboard for the given text view, passing the SHOW_IMPLICIT flag.
 */
package top.newmusic;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class FormKeyboardOnShowListener implements DialogInterface.OnShowListener {
    private final TextView view;

    FormKeyboardOnShowListener(TextView view) {
        this.view = view;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) config.currentActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
