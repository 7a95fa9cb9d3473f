package top.newmusic;

import android.view.View;

/**
 * Runs on the main thread after the fetch. A non-null response goes to
 * SwipeyFragment.loadTab1Posts. For null, online clears the list and shows a no-content message,
 * while offline with an adapter keeps its items and only toasts.
 */
class HideLoaderRunnable implements Runnable {
    final CategoryPostsLoader holder;

    HideLoaderRunnable(CategoryPostsLoader holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.loading = false;
        if(holder.adapter != null){
            holder.adapter.notifyDataSetChanged();
        }

        if(holder.responseData != null){
            SwipeyFragment.loadTab1Posts(holder.responseData,false,false);
            if(!holder.loaded){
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
