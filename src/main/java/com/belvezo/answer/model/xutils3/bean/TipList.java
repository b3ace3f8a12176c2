/*
 * Response bean for a tag list. The annotation makes xUtils hand the body to JsonResponseParser,
 * which Gson-maps the top-level code and data array onto these fields by name.
 */
package com.belvezo.answer.model.xutils3.bean;

import com.belvezo.answer.model.xutils3.httpResponse.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * 会答标签列表
 */
@HttpResponse(parser = JsonResponseParser.class)
public class TipList {

    /**
     * Left at 0 when the JSON has no code key, which cannot be told apart from a real 0.
     */
    private int code;
    /**
     * _id : 4
     * tip_name : 职场
     * is_select : false
     */

    private List<DataEntity> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<DataEntity> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TipList [code=" + code + ", data=" + data + "]";
    }

    /**
     * One tag. Field names must match the JSON keys exactly, because Gson maps by field name;
     * renaming _id or tip_name would leave them at their defaults.
     */
    public static class DataEntity {
        private int _id;
        private String tip_name;
        /**
         * Defaults to false when the key is absent; the getter isIs_select follows the boolean
         * bean naming pattern.
         */
        private boolean is_select;

        public void set_id(int _id) {
            this._id = _id;
        }

        public void setTip_name(String tip_name) {
            this.tip_name = tip_name;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public int get_id() {
            return _id;
        }

        public String getTip_name() {
            return tip_name;
        }

        public boolean isIs_select() {
            return is_select;
        }

        @Override
        public String toString() {
            return "DataEntity [_id=" + _id + ", tip_name=" + tip_name + ", is_select=" + is_select + "]";
        }
    }
}
