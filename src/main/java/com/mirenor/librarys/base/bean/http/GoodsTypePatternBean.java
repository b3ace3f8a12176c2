/*
 * Pairs a goods id with its course pattern code, which reads -1 until a pattern is set.
 */
package com.mirenor.librarys.base.bean.http;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 用于传递商品支持模式
 */
@Data
public class GoodsTypePatternBean implements Serializable {

    private String goodsId;

    /**
     * 课程模式，未设置时为-1
     */
    private int goodsTypePattern = -1;

}
