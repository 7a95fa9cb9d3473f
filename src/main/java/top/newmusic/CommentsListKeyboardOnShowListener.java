/*
 * Raises the soft keyboard for the given text view once a dialog is shown, through the input
 * method service of config.currentActivity.
 */
package top.newmusic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class CommentsListKeyboardOnShowListener implements DialogInterface.OnShowListener {
    private final TextView nameField;

    CommentsListKeyboardOnShowListener(TextView view) {
        nameField = view;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager im = (InputMethodManager) config.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT lets the system decline a request the user did not ask for directly.
        im.showSoftInput(nameField, InputMethodManager.SHOW_IMPLICIT);
    }
}
