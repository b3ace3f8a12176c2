/*
 * A Serializable option with an id, a whole-number money value and a label;
 * TopicsloginApis.getTipType returns a list of these inside HttpResult.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * 打赏金额的
 * _id : 598ed537a660fdf917081e7c
 * currency_type_money : 1
 * currency_type_text :
 */
public class DaShangMoneyBean implements Serializable {
    private String _id;
    /**
     * Because no serialVersionUID is declared, changing this field's int type also changes the
     * derived id, and copies serialized earlier then fail to load.
     */
    private int currency_type_money;
    private String currency_type_text;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getCurrency_type_money() {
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
}
