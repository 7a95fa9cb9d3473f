package top.newmusic;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

/**
 * Only the single-argument constructor exists, so this view cannot be inflated from XML.
 */
public class ScrollViewCustom extends ScrollView {
    public ScrollViewCustom(Context context) {
        super(context);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        //Ignore focus requests from a WebView so the scroll position does not jump to it
        if (!(focused instanceof WebView)) {
            super.requestChildFocus(child, focused);
        }
    }
}
