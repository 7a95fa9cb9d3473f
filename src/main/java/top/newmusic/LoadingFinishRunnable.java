/*
 * MediaLoader posts this to the main handler after prepareAndPlay returns. When online, it starts
 * video playback and shows both control layers and hdPlayButton. Online or not, it hides the
 * loading indicator.
 */
package top.newmusic;

import android.view.View;

class LoadingFinishRunnable implements Runnable
{
    final MediaLoader owner;

    LoadingFinishRunnable(final MediaLoader loader) {
        super();
        this.owner = loader;
    }

    @Override
    public void run() {
        if (config.isNetworkConnected()) {
            this.owner.outerPage.startVideoPlayback();
            this.owner.outerPage.controlsLayerA.setVisibility(View.VISIBLE);
            this.owner.outerPage.controlsLayerB.setVisibility(View.VISIBLE);
            this.owner.outerPage.hdPlayButton.setVisibility(View.VISIBLE);
        }
        this.owner.outerPage.loadingProgress.setVisibility(View.GONE);
    }
}
