package com.mirenor.librarys.base.arouter.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirenor.librarys.base.bean.db.DownloadRecord;
import com.mirenor.librarys.base.http.impl.IBaseResponse;

import java.util.List;

/**
 * The recorded-course module's service, found through ARouter at /record/RecordService.
 */
public interface RecordService extends IProvider {
    /** Sets up the PolyV player SDK. */
    void initPolyvCilent();

    /** The subjects of a course, with their lessons. */
    <T> void getCourseRecord(Context context, String token, String courseId, IBaseResponse<List<T>> response);

    /** The lessons of a subject. */
    void getRecordList(Context context, String token, String courseId, IBaseResponse<List<DownloadRecord>> response);

    /** Opens a course's lesson in the recorded-course player. */
    void goRecordActivity(Context context, String token, int type, String goodsId, String courseId, String recordId, IBaseResponse<String> response);

    /** Tells the server that a lesson is being played. */
    void sendPlayFlag(Context context, String token, String extra, String vodId, IBaseResponse<String> response);
}
