package top.newmusic;

class LoginStartRunnable implements Runnable {
    private final LoginThread loader;

    LoginStartRunnable(LoginThread loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.progressView.start();
        loader.progressLayout.setVisibility(0);
        loader.formLayout.setVisibility(8);
    }
}
