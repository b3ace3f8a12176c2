package com.mirenor.librarys.base.bean.http;

import lombok.Data;

/**
 * @Description: 课程表海报实体
 */
@Data
public class ShowPicBean {

    /**
     * 海报类型
     */
    private int picturePreviewType;

    /**
     * 图片链接
     */
    private String picturePreviewImgurl;

    /**
     * 是否是本地图片
     */
    private int picturePreviewIsLocalImage;

}
