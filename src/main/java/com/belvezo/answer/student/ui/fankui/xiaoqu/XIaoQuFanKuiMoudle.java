/*
 * Dagger module that holds the activity passed to its constructor; it declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import dagger.Module;

@Module
public class XIaoQuFanKuiMoudle {
    private XIaoQuFanKuiActivity XIaoQuFanKuiActivity;

    public XIaoQuFanKuiMoudle(XIaoQuFanKuiActivity XIaoQuFanKuiActivity) {
        this.XIaoQuFanKuiActivity = XIaoQuFanKuiActivity;
    }
}
