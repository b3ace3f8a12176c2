/*
 * A plain holder for one amount option's id, cost, extra cost, money value and label. It
 * implements neither Parcelable nor Serializable, so it cannot go into an Intent or Bundle as it
 * is.
 */
package com.belvezo.answer.student.modelbean;

/**
 * 充值金额
 * _id : 5969d1bc41dc0f4e260f6c7c
 * currency_type_cost : 10
 * currency_type_cost_additional : 0
 * currency_type_money : 10
 * currency_type_text : 可提问社区答疑
 */
public class ChongZhiMoneyBean {
    private String _id;
    /**
     * Kept as a String while the money value is a float, so comparing or adding the two needs an
     * explicit parse first.
     */
    private String currency_type_cost;
    /**
     * An int, so only whole extra amounts fit here.
     */
    private int currency_type_cost_additional;
    /**
     * A float holds every whole amount up to 16777216 exactly, but a fraction such as 0.1 is only
     * approximated, so sums of these values can drift slightly.
     */
    private float currency_type_money;
    private String currency_type_text;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCurrency_type_cost() {
        return currency_type_cost;
    }

    public void setCurrency_type_cost(String currency_type_cost) {
        this.currency_type_cost = currency_type_cost;
    }

    public int getCurrency_type_cost_additional() {
        return currency_type_cost_additional;
    }

    public void setCurrency_type_cost_additional(int currency_type_cost_additional) {
        this.currency_type_cost_additional = currency_type_cost_additional;
    }

    public float getCurrency_type_money() {
        return currency_type_money;
    }

    public void setCurrency_type_money(int currency_type_money) {
        this.currency_type_money = currency_type_money;
    }

    public String getCurrency_type_text() {
        return currency_type_text;
    }

    public void setCurrency_type_text(String currency_type_text) {
        this.currency_type_text = currency_type_text;
    }

    @Override
    public String toString() {
        return "ChongZhiMoneyBean{" +
                "_id='" + _id + '\'' +
                ", currency_type_cost=" + currency_type_cost +
                ", currency_type_cost_additional=" + currency_type_cost_additional +
                ", currency_type_money=" + currency_type_money +
                ", currency_type_text='" + currency_type_text + '\'' +
                '}';
    }
}
