package top.newmusic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class ShowKeyboardRunnable4 implements Runnable {
    private final TextView searchInput;

    ShowKeyboardRunnable4(TextView view) {
        this.searchInput = view;
    }

    @Override
    public void run() {
        InputMethodManager im = (InputMethodManager) config.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.showSoftInput(this.searchInput, 0);
    }
}
