/*
 * Holds the version-update response as read-only strings. must_up and shuould_up stay raw version
 * lists and are not parsed here, so all version matching is left to the caller.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 版本更新信息
 */
public class CheckBean {

    private String must_up;//必须升级的版本号,如 "1,2-4"
    private String shuould_up;//建议升级的版本号
    private String file_name_new;//新安装包文件名
    private String download;//下载链接
    private String md5;//安装包md5
    private String update_detail;//更新简介

    public String getMust_up() {
        return must_up;
    }

    public String getShuould_up() {
        return shuould_up;
    }

    public String getFile_name_new() {
        return file_name_new;
    }

    public String getDownload() {
        return download;
    }

    public String getMd5() {
        return md5;
    }

    public String getUpdate_detail() {
        return update_detail;
    }
}
