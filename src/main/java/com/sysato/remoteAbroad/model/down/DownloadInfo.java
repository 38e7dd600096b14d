package com.sysato.remoteAbroad.model.down;

/**
 * State of one download: the file's name and bytes received so far out of the total.
 */
public class DownloadInfo {
    private final String fileName;
    private long total;
    private long progress;

    public DownloadInfo(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }

    void setTotal(long total) {
        this.total = total;
    }

    void setProgress(long progress) {
        this.progress = progress;
    }
}
