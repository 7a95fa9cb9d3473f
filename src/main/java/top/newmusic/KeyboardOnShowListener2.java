package top.newmusic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class KeyboardOnShowListener2 implements DialogInterface.OnShowListener {
    private final TextView searchInput;

    KeyboardOnShowListener2(TextView view) {
        searchInput = view;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager im = (InputMethodManager) config.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }
}
