/*
 * Describes one download (a URL, a Downloader subclass, a status, a record and an extension
 * string), assembled through the nested Builder and checked once at construction. Each Builder
 * setter stores one value and returns the builder for chaining. build() passes the builder to the
 * constructor, which copies the builder's fields. Lombok's @Data adds getters, setters, equals,
 * hashCode and toString over the fields.
 */
package com.mirenor.librarys.downloader;

import android.text.TextUtils;

import com.mirenor.librarys.downloader.db.DownloadResponse;

import lombok.Data;

@Data
public final class DownloadRequest<T extends Downloader> {

    /**
     * Copies first and validates afterwards: a null or empty url throws IllegalArgumentException,
     * so no instance with a missing url is ever returned. sortIndex is not taken from the builder
     * and starts at 0.
     */
    public DownloadRequest(Builder builder) {
        this.url = builder.url;
        this.downloaderClass = builder.cls;
        this.status = builder.downloadStatus;
        this.jsonExtension = builder.jsonExtension;
        this.record = builder.record;

        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("The url should not be null or empty.");
        }
    }

    public static class Builder {
        String url;
        Class cls;
        DownloadStatus downloadStatus;
        DownloadResponse record;
        String jsonExtension;

        /**
         * Seeds the builder from an existing request so one value can be changed before build().
         * sortIndex is not carried over, so the new request starts it at 0.
         */
        public Builder request(DownloadRequest downloadRequest) {
            url = downloadRequest.url;
            cls = downloadRequest.downloaderClass;
            record = downloadRequest.record;
            downloadStatus = downloadRequest.status;
            jsonExtension = downloadRequest.jsonExtension;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public <T extends Downloader> Builder downloaderClass(Class<T> cls) {
            this.cls = cls;
            return this;
        }

        public Builder downloadStatus(DownloadStatus status) {
            this.downloadStatus = status;
            return this;
        }

        public Builder downloadRecord(DownloadResponse record) {
            this.record = record;
            return this;
        }

        public Builder jsonExtension(String jsonExtension) {
            this.jsonExtension = jsonExtension;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }

    private String url;

    private Class<T> downloaderClass;

    private long sortIndex;

    private DownloadStatus status;

    private DownloadResponse record;

    private String jsonExtension;

}
