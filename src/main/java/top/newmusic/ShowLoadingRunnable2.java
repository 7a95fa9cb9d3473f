package top.newmusic;

class ShowLoadingRunnable2 implements Runnable {
    ShowLoadingRunnable2(PasswordRecoveryThread paramPasswordRecoveryThread) {
        this.task = paramPasswordRecoveryThread;
    }

    public void run() {
        this.task.progress.start();
        this.task.loadingLayout.setVisibility(0);
        this.task.formLayout.setVisibility(8);
    }

    final PasswordRecoveryThread task;
}
