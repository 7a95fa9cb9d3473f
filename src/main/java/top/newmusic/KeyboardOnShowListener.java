/*
 * When the dialog appears, this asks ArtistCat's input method service to show the soft keyboard
 * for the given text field.
 */
package top.newmusic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class KeyboardOnShowListener implements DialogInterface.OnShowListener {
    private final ArtistCat cat;
    private final EditText input;

    KeyboardOnShowListener(ArtistCat cat, EditText input) {
        this.cat = cat;
        this.input = input;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        InputMethodManager imm = (InputMethodManager) cat.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT requests the keyboard without forcing it open.
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }
}
