/*
 * IdleNotifyThread posts this to the main handler; its run method does nothing.
 */
package top.newmusic;

class IdleNotifyRunnable
    implements Runnable
{

    final IdleNotifyThread thread;

    IdleNotifyRunnable(IdleNotifyThread idleNotifyThread)
    {
        super();
        thread = idleNotifyThread;
    }

    public void run()
    {
    }
}
