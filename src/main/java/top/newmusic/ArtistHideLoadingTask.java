package top.newmusic;

class ArtistHideLoadingTask
    implements Runnable
{

    final CategoryFetchRunnable fetchRunnable;

    public void run()
    {
        // Handles the response for the current category first, then hides both indicators; 8 is
        // View.GONE.
        ArtistCat.handleResponse(ArtistCat.categoryName, false, false);
        ArtistCat.progressBar.setVisibility(8);
        ArtistCat.swipeRefresh.setRefreshing(false);
    }

    ArtistHideLoadingTask(CategoryFetchRunnable categoryfetchrunnable)
    {
        super();
        fetchRunnable = categoryfetchrunnable;
    }
}
