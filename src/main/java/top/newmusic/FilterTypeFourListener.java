package top.newmusic;

import android.app.Dialog;
import android.view.View;

class FilterTypeFourListener implements View.OnClickListener {
    private final Dialog dialog;

    FilterTypeFourListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Selects filter type 4 and reloads the list. The category becomes "all" and the search
        // value is cleared. Page 1 and a cleared end flag restart paging. The dialog closes first
        // and the menu last.
        dialog.dismiss();
        config.filterType = 4;
        config.cancelNotification(20);
        PostsLoader task = new PostsLoader();
        task.setAdapter(SwipeyFragment.postsAdapter);
        task.setOutAnimation(SwipeyFragment.slideOutAnimation);
        task.setInAnimation(SwipeyFragment.slideInAnimation);
        config.categoryFilter = "all";
        task.setHeaderView(rightmenu.headerText);
        task.setMessageZone(SwipeyFragment.listMsgZone);
        task.setPendingQuery(rightmenu.pendingQuery);
        SwipeyFragment.pageNumber = 1;
        task.setSwipeLayout(SwipeyFragment.mainSwipeLayout);
        config.categoryFilterValue = "";
        SwipeyFragment.endReachedFlag = false;
        task.setUnusedFlag(SwipeyFragment.unusedFlag.booleanValue());
        task.start();
        main.menu.toggle(true);
    }
}
