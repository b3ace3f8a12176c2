/*
 * Gson target for the server's pay reply. The pay fields sit under a nested result object.
 */
package com.mirenor.librarys.base.bean.http;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** A WeChat pay order as the server creates it. */
@Data
public class WxPayBean {
    private ResultBean result;

    @Data
    public static class ResultBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the JSON key is mapped to packageValue.
         */
        @SerializedName("package")
        private String packageValue;
        private String sign;
    }
}
