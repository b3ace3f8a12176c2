/*
 * Holds the detail data of one goods item as a plain data bean: Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString, and Serializable marks it for Java
 * serialization. Prices and the expiry time are boxed Double and Long, so they stay null until
 * set, while the int and boolean fields default to zero and false.
 */
package com.mirenor.librarys.base.bean.http;

import com.mirenor.librarys.course.bean.CouponsBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 商品详情数据
 */
@Data
public class GoodsInfoBean implements Serializable {

    /**
     * 商品种类ID
     */
    private int categoryId;

    /**
     * 课程详情行信息
     */
    private String courseCountInfo;

    /**
     * 课程更新行信息
     */
    private String courseStudyInfo;

    /**
     * 信息颜色
     */
    private String courseInfoColor;

    /**
     * 课程是否支持试听
     */
    private boolean courseIsListen;

    /**
     * 是否免费试学
     */
    private boolean freeLearning;

    /**
     * 商品是否支持试听
     */
    private boolean goodsIsListen;

    /**
     * 商品类型
     */
    private int goodsType;

    /**
     * 是否加入过学习
     */
    private boolean hasBoughtGoods;

    /**
     * 商品ID
     */
    private String id;

    /**
     * 商品是否收藏
     */
    private boolean isCollected;

    /**
     * 商品名称
     */
    private String name;

    /**
     * 商品图片路径
     */
    private String originPath;

    /**
     * 商品图片缩略图路径
     */
    private String thumbPath;

    /**
     * 商品原价
     */
    private Double originalPrice;

    /**
     * 授课模式
     */
    private String pattern;

    /**
     * 点播 课id
     */
    private String polyvName;

    /**
     * 商品现价
     */
    private Double presentPrice;

    /**
     * 点播 视频id
     */
    private String vid;

    /**
     * 分享信息实体
     */
    private ShareBean shareBean;

    /**
     * 商品支持xiaonengurl
     */
    private String xiaoNengUrl;

    /**
     * 商品有效期
     */
    private Long expiredTime;

    /**
     * Service rows for this goods item; the field stays null until a list is set, because none is
     * created here.
     */
    private List<GoodsServiceBean> goodsServiceList;

    /**
     * 录播课数量
     */
    private int recordGoodsCount;

    /**
     * 直播课数量
     */
    private int liveGoodsCount;

    /**
     * 学习时间
     */
    private int learningTime;

    /**
     * 有效期天数
     */
    private int dayValidity;

    /**
     * 面授课数量
     */
    private int faceGoodsCount;

    /**
     * 商品优惠券信息
     */
    private List<CouponsBean> couponsList;

    @Data
    public class GoodsServiceBean implements Serializable {
        private String name;
        private String remark;
    }

}
