package com.mirenor.librarys.base.arouter.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The course module's service, found through ARouter at /course/CourseService.
 */
public interface CourseService extends IProvider {
    /** Opens the course page of the goods. */
    void jump2CourseDetailByGoodsId(String goodsId, int goodsOrigin, String from, String extra);
}
