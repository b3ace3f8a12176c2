/*
 * Submits a question with a tip amount, resubmits an existing question with a new amount, and
 * loads the tip options and balance text for the view. TopicDashangUp checks the balance and
 * stores its arguments in fields. With no pictures it goes straight to uploadInfo. With pictures
 * it starts compression, and the "compressPicS" handler registered in rxManageOn uploads the files
 * and then calls uploadInfo using those stored fields. uploadInfo posts the question, announces
 * "chat_topic_refurbish", and subtracts the tip from the cached balance. Every request
 * subscription is added to rxManage.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import android.app.Activity;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class DaShangPresenter extends RxPresenterImpl<DaShangContract.View> implements DaShangContract.Presenter{

    /**
     * Injected collaborators; activityContext is only used to turn throwables into user-facing
     * messages through ThrowableUtils.
     */
    private StudentApplication app;
    private PicStorage picStorage;
    private HttpMethods httpMethods;
    private Activity activityContext;

    /**上传话题需要的参数*/
    private String content;
    /**
     * These fields hold the last TopicDashangUp arguments because the compression callback
     * receives only file paths and must rebuild the full submission from them.
     */
    private String industry_id;
    private String channel_type;
    private HashMap tkMap;
    private String tips_id;
    private String tips_name;
    private String device_id;
    /**
     * uploadInfo reads this field instead of taking the amount as a parameter, so TopicDashangUp
     * sets it before either submission path can reach uploadInfo.
     */
    private int money;

    @Inject
    public DaShangPresenter(StudentApplication app, Activity activityContext
            , HttpMethods httpMethods, PicStorage picStorage) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.picStorage = picStorage;
    }

    /**
     * This handler only works for a submission already started by TopicDashangUp, since it reads
     * the fields stored there rather than data carried by the event.
     */
    @Override
    public void rxManageOn() {
        /**图片压缩完成后的回调，上传图片*/
        rxManage.on("compressPicS", new Action1<ArrayList<Object>>() {
            @Override
            public void call(ArrayList<Object> paths) {

                String json = "";
                // tkMap is serialized and URL-encoded before being handed to the multipart
                // builder; if encoding fails the view gets an error, json stays empty and the code
                // carries on.
                try {
                    json = URLEncoder.encode(JsonUtils.BeanTojson(tkMap,HashMap.class),"UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    mView.sumbitError(app.getString(R.string.topic_input_submit_error));
                    e1.printStackTrace();
                }

                Map<String,String> parms= FileUtils.getUpMultipartS(paths,json);

                // A null result from getUpMultipartS is the only failure signal here, and it stops
                // the upload before any request is made.
                if(parms==null){
                    mView.sumbitError(app.getString(R.string.upload_file_error));
                }else{
                    Subscription rxSubscription = httpMethods.uploadFiles(app.getAccess_token(),paths,parms)
                            .compose(RxUtil.rxSchedulerHelper())
                            .compose(RxUtil.httpResult())
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String jsonFils) {

                                    // The string returned by the upload becomes the "files" value
                                    // of the question, in place of the "[]" used when there are no
                                    // pictures.
                                    uploadInfo(content, industry_id, channel_type, tkMap
                                            , tips_id, tips_name, jsonFils, device_id);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.sumbitError(ThrowableUtils.overallThrowable(throwable,activityContext));
                                }
                            });
                    rxManage.add(rxSubscription);
                }
            }
        });

    }

    @Override
    public void loadDashangMoneyData() {

        // The balance line is set only when a balance object is present; the tip options load
        // either way.
        if(app.getUserInfo().getBalance()!=null)
        mView.setYuer("您当前余额 "+app.getUserInfo().getBalance().getBalance()+" 元");

        // The server's tip options go straight to the view; a failure only shows a toast and
        // leaves the options empty.
        Subscription rxSubscription = httpMethods.tipType(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<DaShangMoneyBean>>() {
                    @Override
                    public void call(List<DaShangMoneyBean> daShangMoneyBeanList) {


                        mView.initializationMoney(daShangMoneyBeanList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        mView.showToast( ThrowableUtils.overallThrowable(throwable,activityContext), 0);
                    }
                });

        rxManage.add(rxSubscription);
    }

    @Override
    public void TopicUpAgain(String topic_id,int money) {
        // The amount is sent as text, so a tip of 5 is sent as "5".
        Subscription rxSubscription = httpMethods.reSubmit_v200(app.getAccess_token(), topic_id,""+money)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // The refresh event is posted before the view is told, so other screens
                        // reload the topic list on success only.
                        rxManage.post("chat_topic_refurbish", true);

                        mView.topicUpResult(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.topicUpResult(false);
                        mView.showToast( ThrowableUtils.overallThrowable(throwable,activityContext), 0);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void TopicDashangUp(String content, String industry_id, String channel_type
            , HashMap tkMap, String tips_id, String tips_name, String device_id, int money) {

        // When the balance is too low, balanceOK has already told the view, so nothing is stored
        // or sent.
        if(balanceOK(money)){
            this.content = content;
            this.industry_id = industry_id;
            this.channel_type = channel_type;
            this.tkMap = tkMap;
            this.tips_id = tips_id;
            this.tips_name = tips_name;
            this.device_id  =device_id;
            this.money = money;

            // No pictures: skip compression and upload, sending "[]" as the file list.
            if(picStorage.getDataList().size()==0){   //没有图片
                uploadInfo(content, industry_id, channel_type, tkMap, tips_id, tips_name, "[]", device_id);
            }else{
                    try {//压缩并上传图片
                        // Compression finishes later through the "compressPicS" event; only
                        // exceptions thrown while starting it are reported here, with their own
                        // message.
                        FileUtils.compressPic(activityContext, picStorage.getDataList());
                    } catch (Exception e) {
                        mView.sumbitError(e.getMessage());
                    }

            }
        }

    }

    /**
     * Builds an eight-key map of the question data, serializes it to JSON, URL-encodes it, and
     * submits it together with the stored money field.
     */
    private void uploadInfo(String content, String industry_id, String channel_type, HashMap tkMap
            , String tips_id, String tips_name, String jsonFils, String device_id) {

        Map json = new HashMap();
        json.put("content",content);
        json.put("files",jsonFils);
        json.put("industry_id",industry_id);
        json.put("channel_type",channel_type);
        json.put("tkMap",tkMap);
        json.put("tips_id",tips_id);
        json.put("tips_name",tips_name);
        json.put("device_id",device_id);

        String jsonString="";
        try {
            jsonString = URLEncoder.encode(JsonUtils.BeanTojson(json,HashMap.class),"UTF-8");
        } catch (UnsupportedEncodingException e1) {
            mView.sumbitError(app.getString(R.string.topic_input_submit_error));
            e1.printStackTrace();
        }

        Subscription rxSubscription = httpMethods.topicsSumbit(app.getAccess_token(), jsonString,""+money)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String topicSumitBean) {

                            try {
                                rxManage.post("chat_topic_refurbish", true);
                                // The refresh event is posted before parsing; if the response
                                // lacks topic_id, the JSONException is only printed, so neither
                                // sumbitOk nor the balance deduction happens.
                                JSONObject jsonObject = new JSONObject(topicSumitBean);
                                String topic_id = jsonObject.getString("topic_id");
                                mView.sumbitOk(topic_id);


                                //直接消费
                                SaveBaseUserInfo userInfo = app.getUserInfo();
                                // The cached balance is reduced locally without refetching, e.g.
                                // 20.0 minus a tip of 5 gives 15.0, and saving it means later
                                // balanceOK checks see the lower figure.
                                double b = userInfo.getBalance().getBalance();
                                userInfo.getBalance().setBalance(b-money);
                                app.setUserInfo(userInfo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.sumbitError( ThrowableUtils.overallThrowable(throwable,activityContext));
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**判断余额是否足够，够 可以继续*/
    @Override
    public boolean balanceOK(int money) {
        // An amount equal to the balance passes; with a balance of 10.0, a tip of 10 returns true,
        // while 11 calls balanceNo("11", "10.0") and returns false.
        boolean isBalance = true;
        if(money>app.getUserInfo().getBalance().getBalance()){
            mView.balanceNo(""+money ,""+app.getUserInfo().getBalance().getBalance());
            isBalance =false;
        }
        return isBalance;
    }
}
