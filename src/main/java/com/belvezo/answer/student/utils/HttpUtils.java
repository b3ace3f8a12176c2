/*
 * Reads a remote file's size from the Content-Length header of a HEAD request and formats it with
 * FileUtils.getPrintSize, returning "" when the size is unknown or the request fails; the call
 * blocks on the network, so it must run off the main thread.
 */
package com.belvezo.answer.student.utils;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络文件工具
 */
public class HttpUtils {

    /**
     * 获取网络文件大小（如"1.25MB"），获取失败返回""。需在子线程调用。
     */
    public static String getSize(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            long length = conn.getContentLengthLong();
            // getContentLengthLong gives -1 when the server sends no Content-Length header.
            if (length < 0) {
                return "";
            }
            return FileUtils.getPrintSize(length);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
