/*
 * Keeps the earlier downloader's replays, lessons and courses in a SQLite file as Gson JSON, one
 * row per bean with its owner and key beside it. Each query reads the json column back through the
 * one private query helper into the bean class. The download service reads finished replays and,
 * at start, calls stopUnfinished to turn waiting, ready or running rows to stopped. The deletes
 * remove rows once they are taken over.
 */
package com.mirenor.librarys.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.base.bean.db.DownloadRecord;
import com.mirenor.librarys.downloader.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The earlier downloader's database of downloaded replays, lessons and their courses, per owner
 * (the user's SSO id). The download list takes them over and then deletes them here.
 */
public class DBHelper {
    /**
     * Process-wide instance, built on the first getInstance call and then shared by all callers.
     */
    private static DBHelper instance;
    private static final Gson GSON = new Gson();
    private final SQLiteOpenHelper helper;

    private DBHelper(Context context) {
        // The application context is kept rather than the caller's, so the singleton holds no
        // activity.
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "download.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Only the key columns are real columns; every other field lives inside the json
                // text, which is why status changes rewrite the whole JSON.
                db.execSQL("CREATE TABLE download_playback (owner_id TEXT, vod_id TEXT, json TEXT)");
                db.execSQL("CREATE TABLE download_record (owner_id TEXT, vid TEXT, json TEXT)");
                db.execSQL("CREATE TABLE download_course (owner_id TEXT, subject_id TEXT, json TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * Synchronized so two threads asking at once still get one helper and one database.
     */
    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DBHelper(context);
        }
        return instance;
    }

    public List<DownloadPlayback> queryAllDownloadPlayback(String ownerId) {
        return query("download_playback", "owner_id = ?", new String[]{ownerId}, DownloadPlayback.class);
    }

    public List<DownloadRecord> queryAllDownloadRecord(String ownerId) {
        return query("download_record", "owner_id = ?", new String[]{ownerId}, DownloadRecord.class);
    }

    /** The course, null if the owner has none with that id. */
    public DownloadCourse queryDownloadCourse(String subjectId, String ownerId) {
        // Should several rows share the course and owner, the first one read wins.
        List<DownloadCourse> list = query("download_course", "subject_id = ? AND owner_id = ?", new String[]{subjectId, ownerId}, DownloadCourse.class);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Either list may be null and is then skipped; both deletes run on the writable database one
     * row at a time.
     */
    public void deleteDownloadPlayback(List<DownloadPlayback> playbacks, List<DownloadRecord> records) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (playbacks != null) {
            for (DownloadPlayback p : playbacks) {
                db.delete("download_playback", "owner_id = ? AND vod_id = ?", new String[]{p.getOwnerId(), p.getVodId()});
            }
        }
        if (records != null) {
            for (DownloadRecord r : records) {
                // A lesson row is matched by its vid alone, so rows with that vid are removed for
                // every owner.
                db.delete("download_record", "vid = ?", new String[]{r.getVid()});
            }
        }
    }

    /** Marks every download still waiting, ready or running as stopped. */
    public void stopUnfinished() {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String table : new String[]{"download_playback", "download_record"}) {
            // rowid is read with the JSON so the update below hits exactly the row it came from.
            try (Cursor c = db.query(table, new String[]{"rowid", "json"}, null, null, null, null, null)) {
                while (c.moveToNext()) {
                    JsonObject row = GSON.fromJson(c.getString(1), JsonObject.class);
                    // A row without downloadStatus counts as 0 (DEFAULT) and is left as it is.
                    int status = row.has("downloadStatus") ? row.get("downloadStatus").getAsInt() : 0;
                    // Statuses 1, 2 and 3 become 4; for example a row at 3 (ING) is saved back
                    // with 4 (STOP), while 5 and 6 stay.
                    if (status == DownloadStatus.WAITING.getStatus() || status == DownloadStatus.READY.getStatus() || status == DownloadStatus.ING.getStatus()) {
                        row.addProperty("downloadStatus", DownloadStatus.STOP.getStatus());
                        ContentValues values = new ContentValues();
                        values.put("json", GSON.toJson(row));
                        db.update(table, values, "rowid = ?", new String[]{c.getString(0)});
                    }
                }
            }
        }
    }

    /**
     * Reads the json column of the matching rows and turns each into the given bean; no match
     * gives an empty list, never null.
     */
    private <T> List<T> query(String table, String where, String[] args, Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(table, new String[]{"json"}, where, args, null, null, null)) {
            while (c.moveToNext()) {
                list.add(GSON.fromJson(c.getString(0), type));
            }
        }
        return list;
    }
}
