/*
 * When the dialog it is attached to appears, requests the soft keyboard for the given EditText
 * through the input method service of the Search instance. SHOW_IMPLICIT marks the request as one
 * the user did not make explicitly.
 */
package top.newmusic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardOnShowListener implements DialogInterface.OnShowListener {
    final Search search;
    private final EditText editText;

    ShowKeyboardOnShowListener(Search search, EditText editText) {
        this.search = search;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager mgr = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
