package top.newmusic;

/**
 * Turns on the artist list's loading indicators for a category fetch.
 */
class ArtistShowLoadingTask
    implements Runnable
{

    final CategoryFetchRunnable fetchRunnable;

    public void run()
    {
        // 0 is View.VISIBLE.
        ArtistCat.progressBar.setVisibility(0);
        ArtistCat.swipeRefresh.setRefreshing(true);
    }

    ArtistShowLoadingTask(CategoryFetchRunnable categoryfetchrunnable)
    {
        super();
        fetchRunnable = categoryfetchrunnable;
    }
}
