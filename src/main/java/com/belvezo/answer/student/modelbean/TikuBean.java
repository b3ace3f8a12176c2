/*
 * Groups two lists: plain strings in tikuLimitList, and name and url pairs in the nested
 * TikuListEntity type. Both lists are stored and returned by reference with no copying or null
 * checks. toString prints each element through that element's own toString, and a list that was
 * never set prints as null.
 */
package com.belvezo.answer.student.modelbean;

import java.util.List;

public class TikuBean {


    private List<String> tikuLimitList;
    private List<TikuListEntity> tikuList;

    public List<String> getTikuLimitList() {
        return tikuLimitList;
    }

    public void setTikuLimitList(List<String> tikuLimitList) {
        this.tikuLimitList = tikuLimitList;
    }

    public List<TikuListEntity> getTikuList() {
        return tikuList;
    }

    public void setTikuList(List<TikuListEntity> tikuList) {
        this.tikuList = tikuList;
    }

    @Override
    public String toString() {
        return "TikuBean{" +
                "tikuLimitList=" + tikuLimitList +
                ", tikuList=" + tikuList +
                '}';
    }

    /**
     * A static nested class, so it can be created without an outer TikuBean. Each instance holds
     * one name with its url and prints both in toString.
     */
    public static class TikuListEntity {

        private String name;
        private String url;

        @Override
        public String toString() {
            return "TikuListEntity{" +
                    "name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
