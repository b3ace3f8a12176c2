/*
 * Opens the SQLite file hengqizaixian.db through a greenDAO DevOpenHelper and exposes insert,
 * delete, update and query helpers for the topic, cache, province, XiaoQu and H5 tables. The
 * session and context are static, so every instance shares them. At least one DbMethods must be
 * constructed before any method runs, or daoSession is still null.
 */
package com.belvezo.answer.student.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belvezo.answer.student.bean.db.TopicDB;
import com.belvezo.answer.student.bean.db.TopicDBDao;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.bean.db.cache.CacheDBDao;
import com.belvezo.answer.student.bean.db.cache.DaoMaster;
import com.belvezo.answer.student.bean.db.cache.DaoSession;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.bean.db.h5.H5DBDao;
import com.belvezo.answer.student.bean.db.province.ProvinceDB;
import com.belvezo.answer.student.bean.db.xiaoqu.XiaoQuDB;
import com.belvezo.answer.student.bean.db.xiaoqu.XiaoQuDBDao;

import java.util.List;

public class DbMethods {

    /**
     * Shared by all instances; each new DbMethods replaces it with a fresh session.
     */
    private static DaoSession daoSession;
    private static Context mContext;

    /**
     * The context is stored statically before init runs, because init reads it to build the open
     * helper.
     */
    public DbMethods(Context mContext) {
        DbMethods.mContext = mContext;
        init();
    }

    private void init() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "hengqizaixian.db", null);
        // Opens or creates the database file; Android throws an SQLiteException if the file cannot
        // be opened for writing.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    //清空表
    public void clean() {
        // Clears only the topic and cache tables; province, XiaoQu and H5 rows are kept.
        daoSession.getTopicDBDao().deleteAll();
        daoSession.getCacheDBDao().deleteAll();
    }

    //题表 增
    public void insertTopic(TopicDB topicDB) {
        // insertOrReplace overwrites any existing row that has the same key, so inserting the same
        // topic twice leaves one row.
        daoSession.getTopicDBDao().insertOrReplace(topicDB);
    }

    //题表 批量增
    public void insertTopic(List<TopicDB> topicDB) {
        // The whole list is written in one transaction, so if one row fails, the batch is rolled
        // back.
        daoSession.getTopicDBDao().insertOrReplaceInTx(topicDB);
    }

    //题表 删
    public void deleteTopic(String _id) {
        daoSession.getTopicDBDao().deleteByKey(_id);
    }

    public void deleteTopic(TopicDB topicDB) {
        daoSession.getTopicDBDao().delete(topicDB);
    }


    //题表 改
    public void updateTopic(TopicDB topicDB) {
        // Updates the row that matches this object's key; no row is inserted when none matches.
        daoSession.getTopicDBDao().update(topicDB);
    }

    //题表 查
    public TopicDB queryForId(String Id) {
        // unique() returns null when no topic has this id, and throws if more than one matches.
        return daoSession.getTopicDBDao().queryBuilder()
                .where(TopicDBDao.Properties.Id.eq(Id))
                .unique();
    }

    //题表 查全部
    public List<TopicDB> queryTopicAll() {
        return daoSession.getTopicDBDao().queryBuilder().list();
    }

    public void insertProvince(List<ProvinceDB> provinceDBs) {
        daoSession.getProvinceDBDao().insertOrReplaceInTx(provinceDBs);
    }

    public void insertXiaoQu(List<XiaoQuDB> xiaoQuDBs) {
        daoSession.getXiaoQuDBDao().insertOrReplaceInTx(xiaoQuDBs);
    }

    public void deleteAllProvince() {
        daoSession.getProvinceDBDao().deleteAll();
    }

    public void deleteAllXiaoQu() {
        daoSession.getXiaoQuDBDao().deleteAll();
    }

    public List<ProvinceDB> queryProvinceAll() {
        return daoSession.getProvinceDBDao().queryBuilder().list();
    }

    public List<XiaoQuDB> queryXiaoQuAll() {
        return daoSession.getXiaoQuDBDao().queryBuilder().list();
    }

    /**
     * Matches the province name exactly; a name with different spelling or spacing returns an
     * empty list.
     */
    public List<XiaoQuDB> queryXiaoQuList(String provinceName) {
        return daoSession.getXiaoQuDBDao().queryBuilder()
                .where(XiaoQuDBDao.Properties.Province.eq(provinceName))
                .list();
    }


    //校区表 改
    public void updateTopic(XiaoQuDB xiaoQuDB) {
        // Despite its name, this overload updates a XiaoQu row; Java picks it over the topic
        // overload by argument type.
        daoSession.getXiaoQuDBDao().update(xiaoQuDB);
    }

    //H5 插入
    public void insertH5(List<H5DB> h5DBList){
        daoSession.getH5DBDao().insertOrReplaceInTx(h5DBList);
    }


    //H5表 查
    public H5DB queryH5ForId(long id) {
        // Matches the H5 table's _id column; returns null when absent.
        return daoSession.getH5DBDao().queryBuilder()
                .where(H5DBDao.Properties._id.eq(id))
                .unique();
    }

    //清空H5表
    public void cleanH5All() {
        daoSession.getH5DBDao().deleteAll();
    }


    //插入缓存表
    public void insertChche(CacheDB cacheDB){
        daoSession.getCacheDBDao().insertOrReplace(cacheDB);
    }

    //根据ID查缓存
    public CacheDB queryChcheForId(String id) {
        return daoSession.getCacheDBDao().queryBuilder()
                .where(CacheDBDao.Properties.Id.eq(id))
                .unique();
    }


    //清空缓存表
    public void cleanChcheAll() {
        // Performs the same deletion as the second step of clean(), but leaves topic rows
        // untouched.
        daoSession.getCacheDBDao().deleteAll();
    }

}
