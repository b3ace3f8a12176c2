/*
 * A plain Serializable holder for three double amounts. No serialVersionUID is declared, so the
 * JVM derives one from the class shape, and adding or renaming a field stops previously serialized
 * copies from loading.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;

/**
 * 金额
 */
public class BalanceBean implements Serializable {

    /**
     * balance : 14
     * allrecharge : 14
     * allcost : 0
     */

   private double balance;//余额
   private double allrecharge;//已充值
   private double allcost;//总消费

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
