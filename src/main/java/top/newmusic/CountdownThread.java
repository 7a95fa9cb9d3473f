/*
 * Background thread that counts down whole seconds and, when the count reaches zero, posts a
 * CountdownFinishRunnable to nilutechActivity's handler so the stored intent is launched on the UI
 * thread; setSeconds(3), for example, gives three one-second sleeps and then one post.
 */
package top.newmusic;

import android.content.Intent;

public class CountdownThread extends Thread {
    private int seconds;
    private int remainingSeconds;
    Intent intent;

    public void setSeconds(int seconds) {
        this.seconds = seconds;
        // With zero or a negative value the run loop never executes and nothing is posted.
        remainingSeconds = this.seconds;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    @Override
    public void run() {
        super.run();

        // 用 while 循環控制計時
        while(remainingSeconds > 0) {
            try {
                // 休眠 1 秒鐘後，讓剩餘時間減一，再執行下一次迴圈
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The count drops even after an interrupted sleep, so an interrupt only shortens that
            // one second.
            remainingSeconds--;

            // 當剩餘時間等於 0 時，提示時間到
            if(remainingSeconds==0){
                nilutechActivity.handler.post(new CountdownFinishRunnable(this));
            }
        }
    }



}
