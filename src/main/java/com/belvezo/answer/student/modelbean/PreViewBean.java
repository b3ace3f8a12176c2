/*
 * Models the material preview as a two-level expandable list. PreViewBean itself is not a list
 * row. Each TypeBean is a level-0 group of item type 0, and each DetailBean is a leaf of item type
 * 1. TypeBean does not override getSubItems, so detail must be added to its inherited sub-item
 * list before expanding shows the files.
 */
package com.belvezo.answer.student.modelbean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 资料预览: 资料分类(一级)及其文件(二级)
 */
public class PreViewBean {

    private String name;//资料名称
    private List<TypeBean> type;//分类

    public String getName() {
        return name;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public static class TypeBean extends AbstractExpandableItem<PreViewBean.TypeBean.DetailBean> implements MultiItemEntity {

        private String name;//分类名称
        private List<DetailBean> detail;//文件

        public String getName() {
            return name;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public int getLevel() {
            return 0;
        }

        public static class DetailBean implements MultiItemEntity {

            private String name;//文件名称
            private String url;//预览地址

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            @Override
            public int getItemType() {
                return 1;
            }
        }
    }
}
