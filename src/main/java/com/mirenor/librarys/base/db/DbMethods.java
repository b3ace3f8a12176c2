/*
 * Wraps one SQLite database with three tables. Two hold offline viewing rows that the insert
 * methods write, the query methods read back per user, and the clean methods wipe as a whole. The
 * third keeps a running watched total in milliseconds per user and lesson. Both viewing tables
 * share one column list, so the values() helper fills either one, and the SeeAi table always
 * stores 0 for is_record_course. The database is opened by the helper on the first
 * getReadableDatabase or getWritableDatabase call, and every method goes through that helper.
 */
package com.mirenor.librarys.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mirenor.librarys.base.bean.db.OffLineVodDetailDB;
import com.mirenor.librarys.base.bean.db.OffLineVodDetailSeeAiDB;
import com.mirenor.librarys.base.constants.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * The newer version's database: the offline viewings of downloaded videos, kept until the server
 * has them (live replays and SeeAi courses apart).
 */
public class DbMethods {
    private static final String VOD = "off_line_vod_detail";
    private static final String VOD_SEEAI = "off_line_vod_detail_seeai";
    private static final String WATCH_TIME = "live_watch_time";
    /**
     * Column order matters. The query methods select every column and read by index 0 to 9, so
     * reordering or inserting a column here shifts every read.
     */
    private static final String COLUMNS = "(video_id TEXT, user_id INTEGER, user_mobile TEXT, video_start_time INTEGER,"
            + " video_end_time INTEGER, video_total_time INTEGER, look_start_time INTEGER, look_end_time INTEGER,"
            + " is_offlive INTEGER, is_record_course INTEGER)";

    private final SQLiteOpenHelper helper;

    public DbMethods(Context context) {
        // The schema is version 1 and onUpgrade does nothing. onCreate runs only when the database
        // file is first made, so editing COLUMNS or a table here does not alter a database that
        // already exists.
        helper = new SQLiteOpenHelper(context, Constants.DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + VOD + COLUMNS);
                db.execSQL("CREATE TABLE " + VOD_SEEAI + COLUMNS);
                db.execSQL("CREATE TABLE " + WATCH_TIME + " (user_id INTEGER, live_id TEXT, watched INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Values are passed positionally to values(), whose parameter order matches COLUMNS.
     * SQLiteDatabase.insert reports failure as -1 rather than throwing, and that result is not
     * returned to the caller.
     */
    public void insertOffLineVodDetail(OffLineVodDetailDB d) {
        helper.getWritableDatabase().insert(VOD, null, values(d.getVideoId(), d.getUserId(), d.getUserMobile(), d.getVideoStartTime(),
                d.getVideoEndTime(), d.getVideoTotalTime(), d.getLookStartTime(), d.getLookEndTime(), d.getIsOfflive(), d.getIsRecordCourse()));
    }

    public void insertOffLineVodDetailSeeAi(OffLineVodDetailSeeAiDB d) {
        // OffLineVodDetailSeeAiDB has no record-course field, so the last column is written as 0.
        helper.getWritableDatabase().insert(VOD_SEEAI, null, values(d.getVideoId(), d.getUserId(), d.getUserMobile(), d.getVideoStartTime(),
                d.getVideoEndTime(), d.getVideoTotalTime(), d.getLookStartTime(), d.getLookEndTime(), d.getIsOfflive(), 0));
    }

    /** The user's offline viewings of live replays. */
    public List<OffLineVodDetailDB> queryOffLineVodDetailForVodId(int userId) {
        List<OffLineVodDetailDB> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a read throws. With no matching rows the
        // loop never runs and an empty list is returned.
        try (Cursor c = query(VOD, userId)) {
            while (c.moveToNext()) {
                OffLineVodDetailDB d = new OffLineVodDetailDB();
                // Indexes follow COLUMNS order, from 0 for video_id through 9 for
                // is_record_course.
                d.setVideoId(c.getString(0));
                d.setUserId(c.getInt(1));
                d.setUserMobile(c.getString(2));
                d.setVideoStartTime(c.getInt(3));
                d.setVideoEndTime(c.getInt(4));
                d.setVideoTotalTime(c.getInt(5));
                d.setLookStartTime(c.getLong(6));
                d.setLookEndTime(c.getLong(7));
                d.setIsOfflive(c.getInt(8));
                d.setIsRecordCourse(c.getInt(9));
                list.add(d);
            }
        }
        return list;
    }

    /** The user's offline viewings of SeeAi courses. */
    public List<OffLineVodDetailSeeAiDB> queryOffLineVodDetailSeeAiForVodId(int userId) {
        List<OffLineVodDetailSeeAiDB> list = new ArrayList<>();
        try (Cursor c = query(VOD_SEEAI, userId)) {
            while (c.moveToNext()) {
                OffLineVodDetailSeeAiDB d = new OffLineVodDetailSeeAiDB();
                d.setVideoId(c.getString(0));
                d.setUserId(c.getInt(1));
                d.setUserMobile(c.getString(2));
                d.setVideoStartTime(c.getInt(3));
                d.setVideoEndTime(c.getInt(4));
                d.setVideoTotalTime(c.getInt(5));
                d.setLookStartTime(c.getLong(6));
                d.setLookEndTime(c.getLong(7));
                d.setIsOfflive(c.getInt(8));
                list.add(d);
            }
        }
        return list;
    }

    /**
     * Deletes every row for every user, not only one user's.
     */
    public void cleanOffLineVodDetailAll() {
        helper.getWritableDatabase().delete(VOD, null, null);
    }

    public void cleanOffLineVodDetailSeeAiAll() {
        helper.getWritableDatabase().delete(VOD_SEEAI, null, null);
    }

    /** Adds ms to the time the user has watched the lesson (live or recorded) and answers the total. */
    public long addWatchTime(int userId, String liveId, long ms) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // String.valueOf turns a null liveId into the text "null". The same text is used for
        // lookup, deletion and the stored row, so the three steps still match.
        String[] args = {String.valueOf(userId), String.valueOf(liveId)};
        long total = ms;
        // Only the first matching row is added. For example, a stored 120000 plus ms 30000 gives a
        // total of 150000.
        try (Cursor c = db.query(WATCH_TIME, new String[]{"watched"}, "user_id = ? AND live_id = ?", args, null, null, null)) {
            if (c.moveToFirst()) {
                total += c.getLong(0);
            }
        }
        // Deleting every matching row and inserting one new row leaves a single row per user and
        // lesson, even if duplicates existed before.
        db.delete(WATCH_TIME, "user_id = ? AND live_id = ?", args);
        ContentValues v = new ContentValues();
        v.put("user_id", userId);
        v.put("live_id", String.valueOf(liveId));
        v.put("watched", total);
        db.insert(WATCH_TIME, null, v);
        return total;
    }

    /**
     * Null columns select every column in table order, which the index-based reads rely on.
     */
    private Cursor query(String table, int userId) {
        return helper.getReadableDatabase().query(table, null, "user_id = ?", new String[]{String.valueOf(userId)}, null, null, null);
    }

    /**
     * Keys must match the column names in COLUMNS exactly, or the insert fails.
     */
    private static ContentValues values(String videoId, int userId, String mobile, int start, int end, int total,
                                        long lookStart, long lookEnd, int offlive, int recordCourse) {
        ContentValues v = new ContentValues();
        v.put("video_id", videoId);
        v.put("user_id", userId);
        v.put("user_mobile", mobile);
        v.put("video_start_time", start);
        v.put("video_end_time", end);
        v.put("video_total_time", total);
        v.put("look_start_time", lookStart);
        v.put("look_end_time", lookEnd);
        v.put("is_offlive", offlive);
        v.put("is_record_course", recordCourse);
        return v;
    }
}
