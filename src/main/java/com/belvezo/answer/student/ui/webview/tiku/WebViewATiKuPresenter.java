/*
 * Backs the question-bank web page. It uploads a picture, registers the upload as a share picture,
 * and reports either a share link or an error to the view. An upload starts directly through
 * uploadPic, or from a "compressPic" event handled by the subscription that rxManageOn sets up.
 * Each network call passes through the scheduler and HTTP-result transformers and is added to
 * rxManage. A separate preferences store holds page save data, which androidToSave writes,
 * androidGetData returns as JSON and androidToRemove clears.
 */
package com.belvezo.answer.student.ui.webview.tiku;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.TiKuSaveBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@ActivityScope
public class WebViewATiKuPresenter extends RxPresenterImpl<WebViewATiKuContract.View> implements WebViewATiKuContract.Presenter {
    private Activity activityContext;

    private StudentApplication app;
    private HttpMethods httpMethods;
    private SharepreferenceUtil sharepreferenceUtil;
    /**
     * 主页面是否已暂停
     */
    private boolean isPause = false;

    private int ms = 0;

    public void setMainModeIsPause(boolean pause) {
        this.isPause = pause;
    }

    @Inject
    public WebViewATiKuPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, SharepreferenceUtil sharepreferenceUtil) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.sharepreferenceUtil = sharepreferenceUtil;
        // Save data lives in its own preferences file, "tiKuSave", apart from the injected
        // sharepreferenceUtil, so androidToRemove clears only this store.
        spTiKuSave = new SharepreferenceUtil(app, "tiKuSave", Context.MODE_APPEND);
    }

    @Override
    public void rxManageOn() {
        // The upload handler exists only after this method runs, so it must be called before any
        // compressed path arrives on "compressPic".
        rxManage.on("compressPic", new Action1<String>() {
            @Override
            public void call(final String localMedia) {
                uploadPic(localMedia);
            }
        });
    }

    @Override
    public void uploadPic(final String localMedia) {
        if (StringUtils.isNotEmpty(localMedia)) {
            // On success the response JSON's absolute_url becomes the share address, and the full
            // JSON is passed on as file info. An empty path skips the network and reports the
            // upload-error string.
            Subscription rxSubscription = httpMethods.uploadFile(app.getAccess_token(), localMedia, FileUtils.getUpMultipart(localMedia))
                    .compose(RxUtil.<String>rxSchedulerHelper())
                    .compose(RxUtil.<String>httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String jsonFils) {
                            Map<?, ?> subMap = JsonUtils.jsonToMap(jsonFils);
                            saveSharePic(subMap.get("absolute_url").toString(), jsonFils);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.share(false, ThrowableUtils.overallThrowable(throwable, app));
                        }
                    });
            rxManage.add(rxSubscription);
        } else {
            mView.share(false, app.getString(R.string.chat_upload_pic_err));
        }
    }

    @Override
    public void yasuoPic(String path) {
        if (StringUtils.isNotEmpty(path)) {

            // Nothing is returned here. An upload follows only if a path reaches the compressPic
            // handler registered in rxManageOn.
            FileUtils.compressPic(activityContext, path);
        } else {
            mView.share(false, app.getString(R.string.chat_upload_pic_err));
        }
    }

    @Override
    public void saveSharePic(String share_url, String file_info) {
        Subscription rxSubscription = httpMethods.getSaveSharePic(app.getAccess_token(), share_url, file_info)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .compose(RxUtil.<String>httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String jsonFils) {
                        // The returned string is appended as share_id to the share page address,
                        // and the view receives that address as the message.
                        mView.share(true, "http://api.tiku-share.example/html/share.html?share_id=" + jsonFils);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.share(false, ThrowableUtils.overallThrowable(throwable, app));
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public String getScreenshot() {
        return null;
    }

    @Override
    public void toLogin() {
        // Sends -1 on the maintab_go channel; nothing else happens here.
        rxManage.post("maintab_go", -1);
    }
    private SharepreferenceUtil spTiKuSave;
    private Map<String, Object> mapSave = new HashMap<>();

    private TiKuSaveBean tiKuSaveBean;

    private List<TiKuSaveBean.DataEntity> data;

    @Override
    public void androidToRemove() {
        spTiKuSave.clear();
        spTiKuSave.commit();
    }

    @Override
    public int getVersionCode() {
        return SystemUtil.getVersionCode(activityContext);
    }

    @Override
    public void androidToSave(String str) {
        // The string is cut by position, not parsed as JSON. For {"key":"abc","detail":{"x":1}},
        // the key runs from two characters after the first colon to one before the first comma,
        // giving abc. The detail runs from just after "detail": to before the last character,
        // giving {"x":1}. With no comma, the end index is -2 and substring throws.
        String key = str.substring(str.indexOf(":") + 2, str.indexOf(",") - 1);
        String s = str.substring(str.indexOf("\"detail\":") + 9, str.length() - 1);
        spTiKuSave.put(key, s);
        spTiKuSave.commit();
    }

    @Override
    public String androidGetData() {
        // The bean is rebuilt from every stored entry on each call, and count equals the number of
        // keys. When nothing is stored, count and data keep the bean's defaults before Gson
        // serializes it.
        mapSave = (Map<String, Object>) spTiKuSave.getAll();
        tiKuSaveBean = new TiKuSaveBean();
        data = new ArrayList<>();
        if (mapSave.size() > 0) {
            tiKuSaveBean.setCount(mapSave.size());
            for (String key : mapSave.keySet()) {
                TiKuSaveBean.DataEntity entity = new TiKuSaveBean.DataEntity();
                entity.setKey(key);
                entity.setDetail((String) mapSave.get(key));
                data.add(entity);
            }
            tiKuSaveBean.setData(data);
        }
        Gson gson = new Gson();
        String jsonStr = gson.toJson(tiKuSaveBean);
        return jsonStr;
    }
}
