package com.sysato.remoteAbroad.model.down;

/**
 * Receives a download's progress, then its end or failure; the latest state stays in downloadInfo
 * for onComplete.
 */
public abstract class DownLoadObserver {
    protected DownloadInfo downloadInfo;

    public void onNext(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public abstract void onComplete();

    /** The download failed and its partial file is gone. */
    public void onError() {
    }
}
