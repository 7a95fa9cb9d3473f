package top.newmusic;

class LoadingNoticeRunnableAlt implements Runnable
{
    final MediaLoader owner;

    LoadingNoticeRunnableAlt(final MediaLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void run() {
        // Same toast as LoadingNoticeRunnable, posted when a link was already chosen.
        ToastHelper.show(config.appContext, config.appContext.getResources().getString(R.string.txtLoadingMovie), true);
    }
}
