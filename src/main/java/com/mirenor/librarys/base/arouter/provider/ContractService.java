package com.mirenor.librarys.base.arouter.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirenor.librarys.base.http.impl.IBaseResponse;

/**
 * The study centre's service, found through ARouter at /studyCenter/ContractService.
 */
public interface ContractService extends IProvider {
    /** The homework page (url) of a lesson's phase. */
    void getStudyTasksHomeworkData(Context context, String token, String classplanLiveId, String phaseId, int courseFk, IBaseResponse<String> response);
}
