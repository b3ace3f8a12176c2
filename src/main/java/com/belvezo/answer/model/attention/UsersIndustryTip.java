package com.belvezo.answer.model.attention;

/**
 * A tag the user chose: the same as model.tips.UsersIndustryTip.
 */
public class UsersIndustryTip extends com.belvezo.answer.model.tips.UsersIndustryTip {
    private static final long serialVersionUID = 1L;
}
