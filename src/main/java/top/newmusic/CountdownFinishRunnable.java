/*
 * Runs on the main thread when a CountdownThread reaches zero: it starts the thread's stored
 * intent from the current activity with a fade, then finishes that activity.
 */
package top.newmusic;

class CountdownFinishRunnable implements Runnable {
    final CountdownThread countdown;

    CountdownFinishRunnable(CountdownThread countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        config.currentActivity.startActivity(countdown.intent);
        config.currentActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        config.currentActivity.finish();
    }
}
