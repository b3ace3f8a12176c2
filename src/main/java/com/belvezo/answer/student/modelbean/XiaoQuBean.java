/*
 * Holds the campus home page: menu entries and carousel pictures. The outer class and both nested
 * entries implement Serializable so the whole object can be cached in one piece. Any nested type
 * added later must also be Serializable, or serializing the cache fails.
 */
package com.belvezo.answer.student.modelbean;

import java.io.Serializable;
import java.util.List;

/**
 * 校区首页, 缓存时整体序列化
 */
public class XiaoQuBean implements Serializable {

    private List<MenuListEntity> menu_list;//菜单
    private List<PicListEntity> pic_list;//轮播图

    public List<MenuListEntity> getMenu_list() {
        return menu_list;
    }

    public List<PicListEntity> getPic_list() {
        return pic_list;
    }

    public static class MenuListEntity implements Serializable {

        private String menu_title;
        private String menu_icon;
        /**
         * Read together with menu_action, which holds either an address or prompt text.
         */
        private int menu_type;//XiaoQuType
        private String menu_action;//网址或提示文字

        public String getMenu_title() {
            return menu_title;
        }

        public String getMenu_icon() {
            return menu_icon;
        }

        public int getMenu_type() {
            return menu_type;
        }

        public String getMenu_action() {
            return menu_action;
        }
    }

    public static class PicListEntity implements Serializable {

        private String pic_url;//图片
        private String url;//点击跳转地址

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
        }
    }
}
