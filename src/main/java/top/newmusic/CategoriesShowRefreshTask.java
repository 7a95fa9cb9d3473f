/*
 * Turns on a CategoriesLoadThread's refresh spinner on the main thread before its request runs.
 */
package top.newmusic;

class CategoriesShowRefreshTask
    implements Runnable
{

    final CategoriesLoadThread thread;

    CategoriesShowRefreshTask(CategoriesLoadThread categoriesloadthread)
    {
        super();
        thread = categoriesloadthread;
    }

    public void run()
    {
        thread.refresher.setRefreshing(true);
    }
}
