/*
 * Serializable record of one download's state, holding its URL, downloader class, status, file
 * type, total length, current position, local path, error message, extension string, and create
 * and update times.
 */
package com.mirenor.librarys.downloader.db;

import com.mirenor.librarys.downloader.DownloadStatus;

import java.io.Serializable;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over every field.
 */
@Data
public class DownloadResponse implements Serializable{

    /**
     * 下载链接
     */
    private String url;

    /**
     * 下载的类
     */
    private Class downloadClass;

    /**
     * 下载状态
     */
    private DownloadStatus downloadStatus;

    /**
     * 文件类型
     */
    private int fileType;

    /**
     * 下载的长度 or length
     */
    private long length;

    /**
     * 当前下载进度
     */
    private long point;

    /**
     * 本地地址
     */
    private String localPath;

    /**
     * 错误消息
     */
    private String msg;

    /**
     * extension
     */
    private String jsonExtension;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     * 更新时间
     */
    private long updateTime;

}
