package com.belvezo.answer.student.http.download;

public interface DownloadProgressListener {
    /**
     * 下载进度监听
     *
     * @param read
     * @param count
     * @param done
     */
    void update(long read, long count, boolean done);

}
