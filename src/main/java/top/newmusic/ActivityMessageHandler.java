/*
 * Handles messages for SwipeyActivity by switching on the pager's current page; every case falls
 * to default, which returns without acting.
 */
package top.newmusic;

import android.os.Handler;
import android.os.Message;

class ActivityMessageHandler extends Handler {
    final SwipeyActivity activity;

    ActivityMessageHandler(SwipeyActivity act) {
        super();
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (SwipeyActivity.viewPager.getCurrentItem()) {
            default:
                return;
        }
    }
}
