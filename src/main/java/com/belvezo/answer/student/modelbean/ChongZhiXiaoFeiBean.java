/*
 * Wraps the list of recharge and spending records. data is null unless filled, and money stays a
 * String, so sums or sign checks need parsing by the caller.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

/**
 * 充值/消费记录
 */
public class ChongZhiXiaoFeiBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {

        private String memo;//类型说明
        private String create_time;//时间
        private String money;//金额

        public String getMemo() {
            return memo;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
