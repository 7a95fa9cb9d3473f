package top.newmusic;

class LogoutStartRunnable implements Runnable {
    private final LogoutThread loader;

    LogoutStartRunnable(LogoutThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.progressLayout.setVisibility(0);
        loader.formLayout.setVisibility(8);
        loader.progressView.start();
    }
}
