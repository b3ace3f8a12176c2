/*
 * Dagger module built around the WeiKeActivity it receives; it declares no provider methods.
 */
package com.belvezo.answer.student.ui.weike;

import dagger.Module;

@Module
public class WeiKeMoudle {

    private WeiKeActivity weiKeActivity;

    public WeiKeMoudle(WeiKeActivity weiKeActivity) {
        this.weiKeActivity = weiKeActivity;
    }

}
