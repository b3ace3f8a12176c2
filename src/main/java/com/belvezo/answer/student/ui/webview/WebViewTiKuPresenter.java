/*
 * Backs a web-based question bank page. It fetches the bank's entry URL, title and a list of limit
 * strings from the server, caches them in the injected SharepreferenceUtil, and tells the view to
 * set the title and load the page. Answers saved locally live in a separate preference store:
 * androidToSave writes entries parsed from a string, androidGetData returns them all as one JSON
 * object, and androidToRemove clears them. getTikuData fills the cache that firstLoad and needGo
 * read, and when the request fails it falls back to firstLoad and the cached values.
 */
package com.belvezo.answer.student.ui.webview;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.TiKuSaveBean;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class WebViewTiKuPresenter extends RxPresenterImpl<WebViewTiKuContract.View>
        implements WebViewTiKuContract.Presenter {
    private StudentApplication app;
    private SharepreferenceUtil sharepreferenceUtil;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private String name;
    private String url;
    /**
     * Separate store named tiKuSave with one entry per saved answer: the key parsed by
     * androidToSave maps to the raw detail text. androidToRemove empties it in one step.
     */
    private SharepreferenceUtil spTiKuSave;
    /**
     * mapSave, tiKuSaveBean and data are rebuilt on every androidGetData call, so they only ever
     * hold the result of the latest call.
     */
    private Map<String, Object> mapSave = new HashMap<>();
    private TiKuSaveBean tiKuSaveBean;
    private List<TiKuSaveBean.DataEntity> data;

    @Inject
    public WebViewTiKuPresenter(StudentApplication app, Activity activityContext, HttpMethods
            httpMethods, SharepreferenceUtil sharepreferenceUtil) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.sharepreferenceUtil = sharepreferenceUtil;
        spTiKuSave = new SharepreferenceUtil(app, "tiKuSave", 32768);
    }

    @Override
    public void rxManageOn() {
    }

    /*选择科目*/
    @Override
    public void chooseKeMu() {
        // Publishes the event "maintab_go" with payload 10 through rxManage and does not navigate
        // from here.
        rxManage.post("maintab_go", 10);
    }

    /**
     * 移除本地题库答案
     */
    @Override
    public void androidToRemove() {
        spTiKuSave.clear();
        spTiKuSave.commit();
    }

    @Override
    public int getVersionCode() {
        return SystemUtil.getVersionCode(activityContext);
    }

    /**
     * 保存本地题库答案
     */
    @Override
    public void androidToSave(String data) {
        // Key parsing relies on fixed positions. +2 skips the first colon and the quote after it,
        // and -1 drops the quote before the first comma. Example: {"k":"q1","detail":"x"} has its
        // first ':' at 4 and its first ',' at 9, so the key is substring(6, 8) = q1. Input without
        // a colon or comma makes substring throw StringIndexOutOfBoundsException.
        String key = data.substring(data.indexOf(":") + 2, data.indexOf(",") - 1);
        // 9 is the length of "detail": including both quotes and the colon, and length()-1 drops
        // the closing brace. For {"k":"q1","detail":"x"} this stores "x" with its quotes, because
        // the value is kept as raw JSON text.
        String detail = data.substring(data.indexOf("\"detail\":") + 9, data.length() - 1);
        spTiKuSave.put(key, detail);
        spTiKuSave.commit();
    }


    /**
     * 获取数据，返回Json
     */
    @Override
    public String androidGetData() {
        // getAll returns every stored entry. The casts here and below assume that every value is
        // the String written by androidToSave.
        mapSave = (Map<String, Object>) spTiKuSave.getAll();
        tiKuSaveBean = new TiKuSaveBean();
        data = new ArrayList<>();
        // With an empty store, count and data are never set and the serialized bean carries only
        // the bean's defaults.
        if (mapSave.size() > 0) {
            tiKuSaveBean.setCount(mapSave.size());
            Set<String> key = mapSave.keySet();
            for (String o : key) {
                TiKuSaveBean.DataEntity dataEntity = new TiKuSaveBean.DataEntity();
                dataEntity.setKey(o);
                dataEntity.setDetail((String) mapSave.get(o));
                data.add(dataEntity);
            }
            tiKuSaveBean.setData(data);
        }
        Gson gson = new Gson();
        String savejson = gson.toJson(tiKuSaveBean);
        return savejson;
    }

    @Override
    public void firstLoad() {
        // Appending "" turns whatever getObject returns into a String before the emptiness checks.
        name = sharepreferenceUtil.getObject("tikuListName", "") + "";
        url = sharepreferenceUtil.getObject("tikuListUrl", "") + "";
        // The page loads only when both a cached name and a cached URL exist. Otherwise the view
        // is left untouched.
        if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(url)) {
            mView.setTitle(name);
            mView.loadUrl(url);
        }
    }

    @Override
    public boolean needGo(String data) {
        String tilitList = sharepreferenceUtil.getObject("tikuLimitList", "") + "";
        // tikuLimitList was stored as the List's toString() form in getTikuData and is turned back
        // into a list here.
        List<String> strings = StringUtils.toStringToList(tilitList);
        for (String limit : strings) {
            // The match is a plain substring search, so a limit of "exam" matches "a/exam/3". An
            // empty list returns false.
            if (data.indexOf(limit) > -1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getTikuData() {
        Subscription rxSubscription = httpMethods.getTikuUrl(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<TikuBean>() {
                    @Override
                    public void call(TikuBean tikuBean) {
                        // Only the first entry of tikuList is cached and loaded. The commit
                        // follows all three puts so they are saved together.
                        sharepreferenceUtil.put("tikuLimitList", tikuBean.getTikuLimitList().toString());
                        sharepreferenceUtil.put("tikuListUrl", tikuBean.getTikuList().get(0).getUrl());
                        sharepreferenceUtil.put("tikuListName", tikuBean.getTikuList().get(0).getName());
                        sharepreferenceUtil.commit();
                        mView.loadUrl(tikuBean.getTikuList().get(0).getUrl());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On any request error, the page is rebuilt from previously cached values,
                        // which may be absent on first launch.
                        firstLoad();
                    }
                });
        // Registering the subscription with rxManage ties its lifetime to the presenter's managed
        // subscriptions.
        rxManage.add(rxSubscription);

    }
}
