package top.newmusic;

class LoadStartRunnable implements Runnable {
    private final PostsLoader loader;

    LoadStartRunnable(PostsLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.emptyLayout.setVisibility(8);
        loader.emptyLayout.setAnimation(loader.hideAnimation);
        loader.refreshLayout.setRefreshing(true);
        loader.progressView.setVisibility(0);
    }
}
