/*
 * Asks the input method service, obtained from cat when the runnable runs, to show the soft
 * keyboard for input.
 */
package top.newmusic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ArtistCatKeyboardRunnable implements Runnable {
    private final ArtistCat cat;
    private final EditText input;

    ArtistCatKeyboardRunnable(ArtistCat cat, EditText input) {
        this.cat = cat;
        this.input = input;
    }

    @Override
    public void run() {
        // getSystemService returns Object, hence the cast.
        InputMethodManager imm = (InputMethodManager) cat.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 is a plain request, without the SHOW_IMPLICIT hint that KeyboardOnShowListener
        // passes.
        imm.showSoftInput(input, 0);
    }
}
