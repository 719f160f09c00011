package com.callenia.luyan.main.model;

/**
 * Progress of the APK download, posted on the EventBus by UpdateDialogHelper.DownLoadReceiver.
 */
public class UpdateStatus {
    private int progress;
    private boolean isFinish;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
