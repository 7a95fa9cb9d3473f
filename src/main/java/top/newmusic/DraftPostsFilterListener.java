/*
 * Closes the filter dialog, sets config.editMode to 3, resets the category filter to "all" and
 * restarts SwipeyFragment's post list from page one with a new PostsLoader.
 */
package top.newmusic;

import android.app.Dialog;
import android.view.View;

class DraftPostsFilterListener implements View.OnClickListener {
    private final Dialog dialog;

    DraftPostsFilterListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        config.editMode = 3;
        config.cancelNotification(20);
        PostsLoader task = new PostsLoader();
        task.setAdapter(SwipeyFragment.postsAdapter);
        task.setHideAnimation(SwipeyFragment.slideOutAnimation);
        task.setShowAnimation(SwipeyFragment.slideInAnimation);
        config.categoryFilter = "all";
        task.setEmptyText(rightmenu.headerText);
        task.setEmptyLayout(SwipeyFragment.listMsgZone);
        task.setResult(rightmenu.pendingQuery);
        SwipeyFragment.pageNumber = 1;
        task.setRefreshLayout(SwipeyFragment.mainSwipeLayout);
        task.setProgressView(SwipeyFragment.loadingProgress);
        config.categoryFilterValue = "";
        // The page number, end flag and both filter fields are all set before start(), so the
        // loader thread starts from the new state.
        SwipeyFragment.endReachedFlag = false;
        task.setLoading(SwipeyFragment.unusedFlag.booleanValue());
        task.start();
        main.menu.toggle(true);
    }
}
