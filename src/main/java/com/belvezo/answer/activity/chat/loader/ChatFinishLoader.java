package com.belvezo.answer.activity.chat.loader;

import android.content.Context;

import com.belvezo.answer.model.home.TopicEndTeacher;
import com.belvezo.answer.utils.HttpForRequest;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads what finishing a question shows (topic_end_teacher_info: the teacher who answered it and the
 * options of the evaluation).
 */
public class ChatFinishLoader {

    /** Gets the finish info, or null when it could not be had. */
    public interface Listener {
        void onLoaded(TopicEndTeacher.DataEntity info);
    }

    private final Context context;

    public ChatFinishLoader(Context context) {
        this.context = context;
    }

    public void load(String topicId, final Listener listener) {
        HttpForRequest.topic_end_teacher_info(topicId, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                TopicEndTeacher result = new Gson().fromJson(responseInfo.result, TopicEndTeacher.class);
                listener.onLoaded(result.getCode() == 1 ? result.getData() : null);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                listener.onLoaded(null);
            }
        });
    }
}
