/*
 * Shows ArtistCat's progress bar and swipe-refresh spinner; ArtistHideLoadingTask turns both off
 * again after the response is handled.
 */
package top.newmusic;

import android.view.View;

class ArtistShowLoadingTask
    implements Runnable
{

    final CategoryFetchRunnable fetchRunnable;

    public void run()
    {
        ArtistCat.progressBar.setVisibility(View.VISIBLE);
        ArtistCat.swipeRefresh.setRefreshing(true);
    }

    ArtistShowLoadingTask(CategoryFetchRunnable categoryfetchrunnable)
    {
        super();
        fetchRunnable = categoryfetchrunnable;
    }
}
