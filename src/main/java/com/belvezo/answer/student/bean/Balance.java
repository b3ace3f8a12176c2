/*
 * Serializable holder for an account's balance, allrecharge and allcost, all doubles, with plain
 * getters and setters.
 */
package com.belvezo.answer.student.bean;

import java.io.Serializable;

/**
 * 账户余额
 */

public class Balance implements Serializable {
    private double balance;    //余额
    private double allrecharge;
    private double allcost;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAllrecharge() {
        return allrecharge;
    }

    public void setAllrecharge(double allrecharge) {
        this.allrecharge = allrecharge;
    }

    public double getAllcost() {
        return allcost;
    }

    public void setAllcost(double allcost) {
        this.allcost = allcost;
    }


}
