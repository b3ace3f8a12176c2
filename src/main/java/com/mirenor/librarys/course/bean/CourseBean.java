/*
 * Holds one course or goods entry parsed from JSON and shown in a multi-type RecyclerView list.
 * Gson maps several possible JSON key names onto each field, so goods, collection and live-class
 * payloads can all fill the same bean. Lombok's @Data supplies setters, equals, hashCode and
 * toString, while the hand-written getters replace the generated ones. getPattern derives a label
 * from watchType, and getItemType limits the adapter's view types to the four known course kinds.
 */
package com.mirenor.librarys.course.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description 课程实体
 */
@Data
public class CourseBean  implements Serializable, MultiItemEntity {
    //课程类型：0 - 独立课程、1 - 专项课程、2 - 套餐课程、3 - 直播
    public static final int COURSE_ITEM_TYPE_INDEPENDENT = 0;
    public static final int COURSE_ITEM_TYPE_SPECIAL = 1;
    public static final int COURSE_ITEM_TYPE_PRACTICE = 2;
    public static final int COURSE_ITEM_TYPE_LIVE = 3;
    /**
     * Returned by getItemType for any stored itemType outside 0 to 3, so the adapter can give
     * unknown entries a fallback layout.
     */
    public static final int COURSE_ITEM_TYPE_UNSUPPORT = 1101;

    /**
     * 1、直播课程：
     * 1、直播中
     * 2、直播预告
     * 3、直播回放
     * 4、直播结束，回放生成中
     */
    public static final int LIVE_STATUS_ING = 1;
    /**
     * Values expected in liveStatus.
     */
    public static final int LIVE_STATUS_FORECAST = 2;
    public static final int LIVE_STATUS_PLAYBACK = 3;
    public static final int LIVE_STATUS_NO_PLAYBACK = 4;

    /**
     * 直播课：
     * 1-未预约，2-已预约，3-已观看
     * */
    public static final int STATUS_UNREGISTER = 1;
    /**
     * Values expected in signStatus.
     */
    public static final int STATUS_REGISTERED = 2;
    public static final int STATUS_WATCH = 3;

    /**
     * 课程类型
     */
    public static final int COURSE_TYPE_INDEPENDENT = 0;
    public static final int COURSE_TYPE_SPECIAL = 1;
    public static final int COURSE_TYPE_PRACTICE = 2;

    /**
     * Gson reads either key, so goods payloads that send goodsPic fill the same field as payloads
     * that send originPath.
     */
    @SerializedName(value = "originPath", alternate = "goodsPic")
    private String originPath;
    @SerializedName(value = "price", alternate = "presentPrice")
    private String presentPrice;
    @SerializedName(value = "originPrice", alternate = "originalPrice")
    private String originalPrice;
    @SerializedName(value = "name", alternate = "goodsName")
    private String name;
    /*** 排课类型： 0-点播+直播，1-直播，2-点播 */
    private String pattern;
    /**
     * The id can come from any of three keys, so a collection entry and a goods entry both end up
     * with a usable id.
     */
    @SerializedName(value = "id", alternate = {"collectionId", "goodsId"})
    private String id;
    private String label;
    private String thumbPath;
    /**
     * 商品的分类ID,用于播放视频时记录：用户正在学习的商品
     */
    private int categoryId;
    @SerializedName(value = "goodRecomment", alternate = "introduction")
    private String goodRecomment;
    private int goodsType;// 商品类型：1.专项 2.套餐 3.独立课程 4.实务练兵
    /**
     * Defaults to -1 when the JSON has no watchType. Then no branch in getPattern matches and
     * pattern stays as parsed.
     */
    private int watchType = -1;//播放渠道：0-点播和直播 1- 直播 2-点播
    /**
     * 直播课 -- 直播ID
     */
    private String classPlanLiveId;
    /**
     * 直播课类型：1（直播）、2（有预告）、3（回放）、4（无预告）
     */
    @SerializedName(value = "liveStatus", alternate = "liveType")
    private int liveStatus;
    /**
     * 直播开始时间
     */
    @SerializedName(value = "liveStartTime", alternate = "startTime")
    private long liveStartTime;
    /**
     * 直播结束时间
     */
    @SerializedName(value = "liveEndTime", alternate = "endTime")
    private long liveEndTime;
    /**
     * 直播预约状态：1.未预约 2.已预约 3.已观看
     */
    @SerializedName(value = "signStatus", alternate = "status")
    private int signStatus;

    /**
     * 购买后课程到期时间
     * 0：无限制，其他时间戳
     */
    private long expiredTime;
    /**
     * 收藏类型: 1-独立课程、2-专项课程、3-课程包
     */
    private int collectionType;
    /*** RecyclerView  Section 分组 */
    private int itemType;


    public String getOriginPath() {
        return originPath;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getGoodRecomment() {
        return goodRecomment;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getWatchType() {
        return watchType;
    }

    /**
     * A non-empty pattern from the server is returned unchanged. Otherwise a label is derived from
     * watchType and written back into the field. For example, watchType 2 with a null pattern
     * stores "录播", and later calls return that stored value even if watchType is changed
     * afterwards.
     */
    public String getPattern() {
        if (TextUtils.isEmpty(pattern)) {
            if (watchType == 0) {
                pattern = "直播+录播";
            } else if (watchType == 1) {
                pattern = "直播";
            } else if (watchType == 2) {
                pattern = "录播";
            }
        }
        return pattern;
    }

    public String getClassPlanLiveId() {
        return classPlanLiveId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public int getCollectionType() {
        return collectionType;
    }

    /**
     * The MultiItemEntity view type for the adapter. An itemType of 2 is returned as 2, while 7
     * becomes COURSE_ITEM_TYPE_UNSUPPORT.
     */
    public int getItemType() {
        if (this.itemType == COURSE_ITEM_TYPE_INDEPENDENT
                || this.itemType == COURSE_ITEM_TYPE_SPECIAL
                || this.itemType == COURSE_ITEM_TYPE_PRACTICE
                || this.itemType == COURSE_ITEM_TYPE_LIVE) {
            return this.itemType;
        }
        return COURSE_ITEM_TYPE_UNSUPPORT;
    }

    /**
     * Returns the stored itemType without the range check, for code that needs the value as it was
     * set or parsed.
     */
    public int getRealItemType() {
        return this.itemType;
    }
}
