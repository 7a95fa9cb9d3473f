/*
 * Chooses the link to play and calls prepareAndPlay with the intent's media extra, posting the
 * loading toast before the call. When no link is current, the first comma-separated entry of
 * videoLinks becomes current; for "a,b" that is "a".
 */
package top.newmusic;

class MediaLoader implements Runnable
{
    final singleVideoPage outerPage;

    MediaLoader(final singleVideoPage page)
    {
        this.outerPage = page;
    }

    public void run() {
        if (config.isNetworkConnected()) {
            if (singleVideoPage.currentVideoLink.isEmpty()) {
                final String[] split = singleVideoPage.videoLinks.split(",");
                config.mainHandler.post(new LoadingNoticeRunnable(this));
                singleVideoPage.currentVideoLink = split[0];
                this.outerPage.prepareAndPlay(this.outerPage.intentExtras.getInt("media"), singleVideoPage.currentVideoLink);
            }
            else {
                config.mainHandler.post(new LoadingNoticeRunnable(this));
                this.outerPage.prepareAndPlay(this.outerPage.intentExtras.getInt("media"), singleVideoPage.currentVideoLink);
            }
        }
        // This is posted even when offline, so the loading indicator is hidden in both cases.
        config.mainHandler.post(new LoadingFinishRunnable(this));
    }

}
