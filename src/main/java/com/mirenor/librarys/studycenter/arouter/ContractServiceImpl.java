/*
 * Implements the study centre's ARouter-routed ContractService, whose one request fetches a study
 * task's homework. The GET goes to the study-centre host with SSOTOKEN, classplanLiveId, phaseId
 * and courseFk as parameters and is tagged with the caller's context. On success the envelope's
 * data string goes to the caller's IBaseResponse. On failure the caller gets the Throwable that
 * ThrowableUtils builds from the response.
 */
package com.mirenor.librarys.studycenter.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.mirenor.librarys.base.arouter.provider.ContractService;
import com.mirenor.librarys.base.http.BaseResponse;
import com.mirenor.librarys.base.http.callback.JsonCallback;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.utils.ThrowableUtils;

/**
 * 学习中心服务--具体实现
 */
@Route(path = "/studyCenter/ContractService", name = "初始化学习中心服务")
public class ContractServiceImpl implements ContractService {
    /** 学习任务的作业 */
    static final String STUDY_TASKS_HOMEWORK_GET = "learningCenter/app/studyTasks/homework";

    /**
     * No set-up, since the provider keeps no state.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void getStudyTasksHomeworkData(Context context, String token, String classplanLiveId, String phaseId, int courseFk, IBaseResponse<String> response) {
        // No cache mode is set on this request, unlike the start module's constant-value request.
        OkGo.<BaseResponse<String>>get(IPHelper.getInstance().getStudyCenterHost() + STUDY_TASKS_HOMEWORK_GET)
                .params("SSOTOKEN", token)
                .params("classplanLiveId", classplanLiveId)
                .params("phaseId", phaseId)
                .params("courseFk", courseFk)
                .tag(context)
                .execute(new JsonCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(Response<BaseResponse<String>> r) {
                        // Only the envelope's data string is passed on.
                        response.onSuccess(r.body().data);
                    }

                    @Override
                    public void onError(Response<BaseResponse<String>> r) {
                        response.onError(ThrowableUtils.overallThrowable(r, context));
                    }
                });
    }
}
