/*
 * Dagger module that keeps a reference to the feedback-type activity and declares no provider
 * methods.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu.type;

import dagger.Module;

@Module
public class XiaoQuFanKuiTypeMoudle {

    private XiaoQuFanKuiTypeActivity xiaoQuFanKuiTypeActivity;

    public XiaoQuFanKuiTypeMoudle(XiaoQuFanKuiTypeActivity xiaoQuFanKuiTypeActivity) {
        this.xiaoQuFanKuiTypeActivity = xiaoQuFanKuiTypeActivity;
    }
}
