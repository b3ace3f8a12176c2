/*
 * Write-only container for locally saved question-bank entries. Callers fill count and the
 * key/detail pairs, and Gson turns it into JSON for the web page, so the field names become the
 * JSON keys.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

/**
 * 题库本地保存的数据, 以Gson转成json交给网页
 */
public class TiKuSaveBean {

    private int count;
    private List<DataEntity> data;

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String key;
        private String detail;

        public void setKey(String key) {
            this.key = key;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
