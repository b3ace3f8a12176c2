package com.mirenor.librarys.downloader;

/**
 * The states of the earlier downloader's tasks, with the numbers stored for them (the same as
 * downloadnew.DownloadStatusNew's).
 */
public enum DownloadStatus {
    DEFAULT(0), WAITING(1), READY(2), ING(3), STOP(4), SUCCESS(5), ERROR(6);

    private final int status;

    DownloadStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
