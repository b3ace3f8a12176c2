/*
 * Module that holds a XiaoFeiActivity reference but declares no provider methods, so it adds no
 * bindings.
 */
package com.belvezo.answer.student.ui.dashang.xiaofei;

import dagger.Module;

@Module
public class XiaoFeiMoudle {
    private XiaoFeiActivity xiaoFeiActivity;

    public XiaoFeiMoudle(XiaoFeiActivity xiaoFeiActivity) {
        this.xiaoFeiActivity = xiaoFeiActivity;
    }

}
