/*
 * Holds two levels of question tags as parsed from a response: each first-level tag has a name and
 * its second-level tags. Only select is writable, and it records a choice made on the device.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

/**
 * 提问标签: 一级标签及其二级标签
 */
public class TopicInputTipsbean {

    private String tip_name;
    private List<SecondTipBean> second_tip;

    public String getTip_name() {
        return tip_name;
    }

    public List<SecondTipBean> getSecond_tip() {
        return second_tip;
    }

    public static class SecondTipBean {

        private int _id;
        private String tip_name;
        /**
         * Defaults to false after parsing, so nothing starts selected.
         */
        private boolean select;//是否选中(本地)

        public int get_id() {
            return _id;
        }

        public String getTip_name() {
            return tip_name;
        }

        public boolean getSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
