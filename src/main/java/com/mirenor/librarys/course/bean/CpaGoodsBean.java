/*
 * Holds a product bundle record as nested data classes: the top level carries share data and a
 * list of goods, and each goods entry lists its single goods. Lombok generates the accessors,
 * equals, hashCode and toString.
 */
package com.mirenor.librarys.course.bean;

import com.mirenor.librarys.base.bean.http.ShareBean;

import java.util.List;

import lombok.Data;

@Data
public class CpaGoodsBean {

    private String xiaoNengUrl;
    private String originPath;
    private ShareBean shareBean;
    private String name;
    private String id;
    private String thumbPath;
    private List<GoodsListBean> goodsList;

    @Data
    public static class GoodsListBean {

        private int singleGoodsCount;
        /**
         * Prices are boxed Double, so they stay null when absent, while the int counts default to
         * 0.
         */
        private Double presentPrice;
        private Double originalPrice;
        private String name;
        private String id;
        private int buyLimitCount;
        private List<SingleGoodsListBean> singleGoodsList;

        @Data
        public static class SingleGoodsListBean {

            private Double presentPrice;
            private Double originalPrice;
            private String name;
            private String id;
        }
    }
}
