/*
 * A row of the response cache: a key, the serialized data and the time it was stored. The
 * no-argument constructor leaves every field empty, for code that fills them through the setters.
 */
package com.belvezo.answer.student.bean.db.cache;

/**
 * 接口数据缓存表
 */
public class CacheDB {
    private String id;//缓存的键, 一般为接口名加参数
    private String content;//序列化后的数据
    private long time;//缓存时间

    public CacheDB(String id, String content, long time) {
        this.id = id;
        this.content = content;
        this.time = time;
    }

    public CacheDB() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
