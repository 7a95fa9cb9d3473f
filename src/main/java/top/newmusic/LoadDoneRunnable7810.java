package top.newmusic;

import android.view.View;

/**
 * Main-thread step after the category 7810 fetch. A non-null body goes to
 * SwipeyFragment.loadTab0Posts. For null, online clears the list with a no-content message, while
 * offline with an adapter keeps its items and only toasts.
 */
class LoadDoneRunnable7810 implements Runnable {
    final Category7810Loader holder;

    LoadDoneRunnable7810(Category7810Loader holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.loading = false;
        holder.adapter.notifyDataSetChanged();

        if(holder.responseData != null){
            SwipeyFragment.loadTab0Posts(holder.responseData,false,false);
            if(!holder.loaded){
                // loaded is only ever set to true here.
                holder.loaded = true;
            }
        }else{
            if(config.isNetworkConnected()){
                holder.adapter.clear();
                holder.emptyText.setText(config.appContext.getString(R.string.NoContentsAccessable));
                holder.emptyLayout.setVisibility(View.VISIBLE);
                holder.emptyLayout.setAnimation(holder.showAnimation);
            }else{
                if(holder.adapter != null){
                    ToastHelper.show(config.appContext,config.appContext.getString(R.string.offlineerror),false);
                }else{
                    holder.emptyText.setText(config.appContext.getString(R.string.offlineerror));
                    holder.emptyLayout.setVisibility(View.VISIBLE);
                    holder.emptyLayout.setAnimation(holder.showAnimation);
                }
            }
        }

        // Both loaders stop on every path.
        holder.swipeLayout.setRefreshing(false);
        holder.progressView.setVisibility(View.GONE);
    }
}
