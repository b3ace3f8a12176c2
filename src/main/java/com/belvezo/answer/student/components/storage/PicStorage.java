/*
 * Keeps picture entries in one list with the newest at index 0. addPic caps the list at five,
 * addPicNoRemove adds with no cap, and getTruePicNum discounts marker entries from Constant.
 */
package com.belvezo.answer.student.components.storage;

import com.belvezo.answer.student.utils.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片存储类
 */
public class PicStorage {

    private ArrayList<Object> mDataList = new ArrayList<>();

    public void addPic(Object pic) {
        // Trims only at exactly five: adding at index 0 gives six, and remove(5) drops the former
        // last entry. A list already past five through addPicNoRemove keeps growing here.
        if (mDataList.size()== 5) {     //如果长度大于五张，把多余的删除
            mDataList.add(0, pic);
            mDataList.remove(5);
        } else {
            mDataList.add(0, pic);
        }

    }


    public void addPicNoRemove(Object pic) {//没有限制长度的添加方法

        mDataList.add(0, pic);    //在集合指定位置添加元素

    }

    //删除图片
    public void delPic(int pic) {
        mDataList.remove(pic);
    }

    //增加图片列表
    public void addPicList(List<Object> picList) {
        for (Object pic : picList) {
            addPic(pic);
        }
    }

    /**
     * Returns the live list, so caller edits change this storage.
     */
    public ArrayList<Object> getDataList() {
        return mDataList;
    }

    /**
     * Subtracts one when the add marker is present, two when both markers are; the max marker
     * alone subtracts nothing.
     */
    public int getTruePicNum() {
        return mDataList.indexOf(Constant.TOPIC_ICON_ADDPIC) > -1 ?
                (mDataList.indexOf(Constant.TOPIC_PIC_MAX_ICON) > -1 ? mDataList.size() - 2 : mDataList.size() - 1)
                :
                mDataList.size();
    }

    public void clean() {
        mDataList.clear();
    }

}
