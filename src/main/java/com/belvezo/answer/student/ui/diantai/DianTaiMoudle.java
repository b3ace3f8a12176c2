/*
 * A module that keeps the DianTaiActivity it is built with and declares no providers.
 */
package com.belvezo.answer.student.ui.diantai;

import dagger.Module;

/**
 * 电台module
 */
@Module
public class DianTaiMoudle {
    private DianTaiActivity dianTaiActivity;

    public DianTaiMoudle(DianTaiActivity dianTaiActivity) {
        this.dianTaiActivity = dianTaiActivity;
    }
}
