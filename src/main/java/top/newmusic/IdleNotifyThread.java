/*
 * When started, posts one empty IdleNotifyRunnable to the main handler and then runs Thread's
 * default body.
 */
package top.newmusic;

public class IdleNotifyThread extends Thread{
    public void postNoop(){
        config.mainHandler.post(new IdleNotifyRunnable(this));
    }

    private boolean running = true;

    public void setRunning(boolean status){
        this.running = status;
    }

    @Override
    public void run() {
        postNoop();
        super.run();
    }
}
