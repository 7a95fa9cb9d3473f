/*
 * Runs on the main thread after CategoriesLoadThread's request. It hands the fetched JSON to the
 * right-hand menu or, when the thread's settings flag is set, to the categories settings screen,
 * and then stops the refresh spinner.
 */
package top.newmusic;

class CategoriesApplyResultTask
    implements Runnable
{

    final CategoriesLoadThread thread;

    CategoriesApplyResultTask(CategoriesLoadThread categoriesloadthread)
    {
        super();
        thread = categoriesloadthread;
    }

    public void run()
    {
        if (thread.categoriesJson != null)
        {
            if (!thread.settings)
            {
                rightmenu.loadCategories(thread.categoriesJson);
            } else
            {
                categoriessettings.loadSettings(thread.categoriesJson);
            }
        } else
        if (config.preferences.getString("LAST_CATEGORIES_LIST", "") != "")
        {
            if (!thread.settings)
            {
                rightmenu.loadCategories(thread.categoriesJson);
            } else
            {
                categoriessettings.loadSettings(thread.categoriesJson);
            }
        }
        // The spinner is stopped whichever branch ran, including when nothing was loaded.
        thread.refresher.setRefreshing(false);
    }
}
