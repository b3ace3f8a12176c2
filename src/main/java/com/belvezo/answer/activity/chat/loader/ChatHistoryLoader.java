/*
 * Requests a question's chat by its id, together with the stored user's access token. It calls the
 * listener once: with a TopicChat parsed from the answer's "data" field when "code" is 1, and with
 * null for any other code or when the request fails. ChatActivity.loadHistory treats null as a
 * load failure.
 */
package com.belvezo.answer.activity.chat.loader;

import android.content.Context;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.chat.TopicChat;
import com.belvezo.answer.utils.HttpForRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Loads a question's chat (getTopicsInfo: the question, its state and its replies) for the chat screen.
 */
public class ChatHistoryLoader {

    /** Gets the question's chat, or null when it could not be had. */
    public interface Listener {
        void onLoaded(TopicChat topic);
    }

    private final Context context;

    public ChatHistoryLoader(Context context) {
        this.context = context;
    }

    public void load(String topicId, final Listener listener) {
        // The token is read when load is called, so a user must already be stored in the
        // application at that point.
        HttpForRequest.getTopicsInfo(topicId, AnchorApplication.getInstance().getUserInfo().getAccess_token(),
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The body is read as a generic object first so that "code" can be checked
                        // before "data" is mapped. An error answer whose "data" has another shape,
                        // for example {"code":0,"data":""}, still gives null instead of a mapping
                        // error.
                        JsonObject json = JsonParser.parseString(responseInfo.result).getAsJsonObject();
                        listener.onLoaded(json.get("code").getAsInt() == 1
                                ? new Gson().fromJson(json.get("data"), TopicChat.class) : null);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        listener.onLoaded(null);
                    }
                });
    }
}
