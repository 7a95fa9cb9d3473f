/*
 * Records every resumed screen in config.currentActivity, which the listeners use to start
 * activities and transitions.
 */
package top.newmusic;

import android.support.v4.app.FragmentActivity;

public class allactivity extends FragmentActivity {

    @Override
    protected void onResume() {
        config.currentActivity = this;
        super.onResume();
    }
}
