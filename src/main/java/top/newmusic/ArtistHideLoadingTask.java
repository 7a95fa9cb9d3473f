package top.newmusic;

import android.view.View;

class ArtistHideLoadingTask
    implements Runnable
{

    final CategoryFetchRunnable fetchRunnable;

    public void run()
    {
        // Handles the response for the current category first, then hides both indicators.
        ArtistCat.handleResponse(ArtistCat.artistsJson, false, false);
        ArtistCat.progressBar.setVisibility(View.GONE);
        ArtistCat.swipeRefresh.setRefreshing(false);
    }

    ArtistHideLoadingTask(CategoryFetchRunnable categoryfetchrunnable)
    {
        super();
        fetchRunnable = categoryfetchrunnable;
    }
}
