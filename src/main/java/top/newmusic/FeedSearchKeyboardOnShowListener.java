/*
 * Raises the soft keyboard for the given EditText once its dialog is showing. It takes the input
 * method service from the given SwipeyActivity, not from config.currentActivity.
 */
package top.newmusic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class FeedSearchKeyboardOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Its system service supplies the input method manager.
     */
    final SwipeyActivity activity;
    private final EditText editText;

    FeedSearchKeyboardOnShowListener(SwipeyActivity act, EditText editText) {
        this.activity = act;
        this.editText = editText;
    }

    /**
     * Asks for the keyboard only once the dialog is showing; flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
