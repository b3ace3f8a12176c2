/*
 * Dagger module created with the ChongZhiActivity that it stores for this screen's component.
 */
package com.belvezo.answer.student.ui.dashang.chongzhi;

import dagger.Module;

@Module
public class ChongZhiMoudle {

    private ChongZhiActivity chongZhiActivity;

    public ChongZhiMoudle(ChongZhiActivity chongZhiActivity) {
        this.chongZhiActivity = chongZhiActivity;
    }

}
