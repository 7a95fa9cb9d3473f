package top.newmusic;

class LoadingNoticeRunnable implements Runnable
{
    final MediaLoader owner;

    LoadingNoticeRunnable(final MediaLoader loader) {
        super();
        this.owner = loader;
    }

    /**
     * Posted by MediaLoader before preparing, whether or not a link had been chosen.
     */
    @Override
    public void run() {
        ToastHelper.show(config.appContext, config.appContext.getResources().getString(R.string.txtLoadingMovie), true);
    }
}
