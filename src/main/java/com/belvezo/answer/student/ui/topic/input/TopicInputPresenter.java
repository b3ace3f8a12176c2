/*
 * Drives the question-entry screen: it gathers question text (typed or dictated), attached
 * pictures and a chosen tag, then submits them. Dictation results come back through a recognizer
 * listener that updates the view's tip, timer and volume icon and merges result fragments into one
 * text. submitQuestion stores its arguments in fields and then takes one of three paths: hand
 * everything to sumbitGoShang when the stored free flag is 0, post directly when there are no
 * pictures, or pass the pictures to FileUtils.compressPic. The upload then continues in the
 * "compressPicS" handler registered by rxManageOn, which reads those fields. The canSubmit flag
 * lets stopSubmit halt that chain between steps.
 */
package com.belvezo.answer.student.ui.topic.input;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.components.storage.PicStorage;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.BiaoQianSection;
import com.belvezo.answer.student.modelbean.TopicFreeNumBean;
import com.belvezo.answer.student.modelbean.TopicInputTipsbean;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.Constant;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.JsonParser;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.belvezo.answer.student.utils.TimerUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ActivityScope
public class TopicInputPresenter extends RxPresenterImpl<TopicInputContract.View> implements TopicInputContract.Presenter {
    private HttpMethods httpMethods;
    private StudentApplication app;
    private Activity activityContext;
    private PicStorage picStorage;
    /**
     * True until the first non-null addPicData call, which builds the initial list with both
     * marker constants and calls InitializationPic; every later call goes through refurbishRePic.
     */
    private boolean first = true;
    /**
     * Set while a tag request is in flight so repeat calls are ignored; the success, empty-result
     * and error paths all reset it to false.
     */
    private boolean isGetBiaoQianSuccess;
    /**
     * Items shown in the picture grid: pictures from picStorage followed by the TOPIC_ICON_ADDPIC
     * and/or TOPIC_PIC_MAX_ICON constants.
     */
    private ArrayList<Object> listPic = new ArrayList<>();
    private Subscription rxSubscriptionTime;
    /**
     * Dictation fragments keyed by their "sn" field; the LinkedHashMap keeps arrival order, so
     * joining the values rebuilds the text in sequence. It is cleared at each startListening.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Cleared by stopSubmit and reset by submitQuestion. The compression handler checks it before
     * uploading files and again before posting the question; when it is false, the cancel toast is
     * shown instead.
     */
    private boolean canSubmit = true;
    /**
     * The next six fields are stored by submitQuestion so that the asynchronous compressPicS
     * handler can post the same data later.
     */
    private String content;
    private String industry_id;
    private String channel_type;
    private String tips_id;
    private String tips_name;
    private HashMap tkMap;
    private RecognizerListener mRecoListener;
    private String device_id;

    /**
     * Mirrors is_free from the last free-count response; submitQuestion decides using the copy
     * kept in the user info.
     */
    private boolean haveFreeQs = true;

    /**
     * Creates the dictation listener, stores the injected dependencies, configures the recognizer
     * and reads the device id once. submitQuestion refuses to submit while that id is empty.
     */
    @Inject
    public TopicInputPresenter(StudentApplication app, Activity activityContext, HttpMethods httpMethods, PicStorage picStorage) {
        mRecoListener = new RecognizerListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Every result updates the text and resets the icon to its lowest level; only the
                // final one also restores the timer label and the idle tip.
                showContent(results);
                soundShow(0);
                if (isLast) {
                    mView.initSoundSecond(TopicInputPresenter.this.app.getString(R.string.topic_input_sound_time_text));
                    mView.initSoundTip(R.color.colorXianBEColor, TopicInputPresenter.this.app.getString(R.string.topic_input_speak));
                }
            }

            @Override
            public void onError(SpeechError error) {
                error.getPlainDescription(true);
                // Errors return the icon, timer label and tip to the same idle state that a final
                // result leaves.
                soundShow(0);
                mView.initSoundSecond(TopicInputPresenter.this.app.getString(R.string.topic_input_sound_time_text));
                mView.initSoundTip(R.color.colorXianBEColor, TopicInputPresenter.this.app.getString(R.string.topic_input_speak));
            }

            @Override
            public void onBeginOfSpeech() {
                mView.initSoundTip(R.color.colorQianHong,TopicInputPresenter.this.app.getString(R.string.topic_input_speak_now));
            }

            @Override
            public void onEndOfSpeech() {
                mView.initSoundTip(R.color.colorXianBEColor,TopicInputPresenter.this.app.getString(R.string.topic_input_speak));
                soundShow(0);
            }

            @Override
            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                // The raw volume is bucketed into one of six icons by soundShow.
                soundShow(volume);
            }
        };
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.picStorage = picStorage;
        initSR();
        device_id = SystemUtil.getDeviceID(activityContext);
    }

    /**
     * Configures the recognizer once per presenter with the application context; these parameters
     * apply to every later startListening.
     */
    private void initSR() {
        mIat = SpeechRecognizer.createRecognizer(app, null);
        mIat.setParameter(SpeechConstant.DOMAIN, "iat");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        //后端点静音检测时间
        mIat.setParameter(SpeechConstant.VAD_EOS, "4000");
    }

    /**
     * Created by initSR from the constructor, so it is already set when any public method runs.
     */
    private SpeechRecognizer mIat;
    /**
     * Ensures the compressPicS handler is registered at most once until rxManageUn resets the
     * guard.
     */
    private boolean haveNoOn = true;

    @Override
    public void rxManageOn() {
        if (haveNoOn) {
            haveNoOn = false;
            // Receives the compressed picture paths. It serialises tkMap to URL-encoded JSON,
            // builds multipart parameters, uploads the files, and then posts the question with the
            // upload's reply string as the files value.
            rxManage.on("compressPicS", new Action1<ArrayList<Object>>() {
                @Override
                public void call(ArrayList<Object> paths) {
                    if (canSubmit) {
                        //压缩对象成功
                        String json = "";
                        try {
                            json = URLEncoder.encode(JsonUtils.BeanTojson(tkMap, HashMap.class), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            mView.sumbitError(app.getString(R.string.topic_input_submit_error));
                            e.printStackTrace();
                        }
                        Map<String, String> parms = FileUtils.getUpMultipartS(paths, json);
                        // A null map from FileUtils skips the upload entirely and shows the upload
                        // error text.
                        if (parms == null) {
                            mView.sumbitError(TopicInputPresenter.this.app.getString(R.string.upload_file_error));
                        } else {
                            Subscription rxSubscription = httpMethods.uploadFiles(TopicInputPresenter.this.app.getAccess_token(), paths, parms)
                                    .compose(RxUtil.rxSchedulerHelper()).compose(RxUtil.httpResult()).subscribe(new Action1<String>() {
                                        @Override
                                        public void call(String jsonFils) {
                                            // Checked again because stopSubmit may have been
                                            // called while the files were uploading.
                                            if (canSubmit) {
                                                uploadInfo(content, industry_id, channel_type, tkMap, tips_id, tips_name, jsonFils, device_id);
                                            } else {
                                                mView.showToast(TopicInputPresenter.this.app.getString(R.string.topic_cencel), 0);
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            mView.sumbitError(ThrowableUtils.overallThrowable(throwable, TopicInputPresenter.this.app));
                                        }
                                    });
                            rxManage.add(rxSubscription);
                        }
                    } else {
                        mView.showToast(TopicInputPresenter.this.app.getString(R.string.topic_cencel), 0);
                    }
                }
            });
        }
    }

    @Override
    public void rxManageUn() {
        // Removes the handler and clears the guard so that a later rxManageOn registers it again.
        rxManage.unregister("compressPicS");
        haveNoOn = true;
    }

    /**
     * Fetches the free-question status and shows its hint text. It stores is_free both in
     * haveFreeQs and in the saved user info, as 1 or 0, and opens the no-questions dialog when the
     * response's is_show flag is set. submitQuestion later reads that saved 1/0 value.
     */
    @Override
    public void getTopicsFreeNum() {
        Subscription rxSubscription = httpMethods.topicsFreeNum(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<TopicFreeNumBean>() {
                    @Override
                    public void call(TopicFreeNumBean topicFreeNumBean) {
                        mView.showHint(topicFreeNumBean.getFree_text());
                        haveFreeQs = topicFreeNumBean.isIs_free();
                        SaveBaseUserInfo userInfo = app.getUserInfo();
                        if (topicFreeNumBean.isIs_free()) {
                            userInfo.setHave_free_qs(1);
                        } else {
                            userInfo.setHave_free_qs(0);
                        }
                        app.setUserInfo(userInfo);
                        if (topicFreeNumBean.is_show()) {
                            mView.showNoQsDialog(topicFreeNumBean.getIs_show_text(), topicFreeNumBean.getIs_show_text_tip());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 1);
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void getTopicInputTipsV200() {
        if (!isGetBiaoQianSuccess) {
            isGetBiaoQianSuccess = true;
            mView.showToast("正在初始化标签，请稍后...", 0);
            Subscription rxSubscription = httpMethods.topicInputTipsV300(app.getAccess_token())
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.httpResult())
                    .subscribe(new Action1<ArrayList<TopicInputTipsbean>>() {
                        @Override
                        public void call(ArrayList<TopicInputTipsbean> listTopicInputTipsbean) {
                            // A null or empty list gives the tag error toast, and no dialog opens.
                            if (listTopicInputTipsbean == null || listTopicInputTipsbean.size() < 1) {
                                mView.showToast(activityContext.getString(R.string.biaoqian_err), 1);
                            } else {
                                generateData(listTopicInputTipsbean);
                            }
                            isGetBiaoQianSuccess = false;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            isGetBiaoQianSuccess = false;
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 1);
                        }
                    });
            rxManage.add(rxSubscription);
        }

    }

    /**
     * Flattens the two-level tag tree into one list for a sectioned dialog: each top tag becomes a
     * header entry built with true and its name, followed by one entry per second-level tag. For
     * example, A with children a1, a2 and B with child b1 gives A, a1, a2, B, b1.
     */
    @Override
    public void generateData(ArrayList<TopicInputTipsbean> listTopicInputTipsbean) {
        ArrayList<BiaoQianSection> list = new ArrayList<>();
        for (TopicInputTipsbean tipBean : listTopicInputTipsbean) {
            BiaoQianSection mySection1 = new BiaoQianSection(true, tipBean.getTip_name());
            list.add(mySection1);
            List<TopicInputTipsbean.SecondTipBean> secondTipList = tipBean.getSecond_tip();
            for (TopicInputTipsbean.SecondTipBean secondTip : secondTipList) {
                BiaoQianSection mySection2 = new BiaoQianSection(secondTip);
                list.add(mySection2);
            }
        }
        mView.showChooseBiaoqianDialog(list);
    }

    /**
     * Rebuilds listPic from picStorage on every call. A null argument only refreshes the view from
     * storage; a non-null list is added to storage first. The first non-null call appends both
     * markers and uses InitializationPic, while later calls pad through listPicSize and also pass
     * getTruePicNum.
     */
    @Override
    public void addPicData(List<Object> picList) {
        listPic.clear();
        if (picList == null) {
            listPic.addAll(picStorage.getDataList());
            listPicSize();
            mView.refurbishRePic(listPic, picStorage.getTruePicNum());
        } else {
            picStorage.addPicList(picList);
            listPic.addAll(picStorage.getDataList());
            if (first) {
                listPic.add(Constant.TOPIC_ICON_ADDPIC);
                listPic.add(Constant.TOPIC_PIC_MAX_ICON);
                mView.InitializationPic(listPic);
                first = false;
            } else {
                listPicSize();
                mView.refurbishRePic(listPic, picStorage.getTruePicNum());
            }
        }
    }

    @Override
    public void cleanPicData() {
        picStorage.clean();
    }

    /**
     * Ignored while already listening. Otherwise it clears old fragments, starts recognition and
     * starts a one-second ticker. The ticker's count (0 after the first second, then 1, 2, and so
     * on) is formatted by TimerUtils.getMinAndSec into the elapsed-time label.
     */
    @Override
    public void startListening() {
        if (!mIat.isListening()) {
            mIatResults.clear();
            mIat.startListening(mRecoListener);
            rxSubscriptionTime = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onCompleted() {
                            mView.initSoundSecond(app.getString(R.string.topic_input_sound_time_text));
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.initSoundSecond(app.getString(R.string.topic_input_sound_time_text));
                        }

                        @Override
                        public void onNext(Long number) {
                            mView.initSoundSecond(TimerUtils.getMinAndSec(number));
                        }
                    });
        }
    }

    /**
     * Stops recognition if it is active, ends the ticker and restores the timer label; the ticker
     * subscription comes from startListening.
     */
    @Override
    public void stopListening() {
        if (mIat.isListening()) {
            mIat.stopListening();
        }
        rxSubscriptionTime.unsubscribe();
        mView.initSoundSecond(app.getString(R.string.topic_input_sound_time_text));
    }

    /**
     * Tags are requested only when the text has at least 10 characters. Empty and short text get
     * different toasts; for example, 9 characters shows the length toast and 10 triggers the
     * request.
     */
    @Override
    public void clickSelectTip(String etText) {
        if (StringUtils.isEmpty(etText)) {
            mView.showToast(app.getString(R.string.topic_input_qs_null), 0);
        } else {
            if (etText.length() < 10) {
                mView.showToast(app.getString(R.string.topic_input_qs_length), 0);
            } else {
                getTopicInputTipsV200();
            }
        }
    }

    /**
     * Stores the arguments and re-enables submission, then chooses a path. An empty device id
     * produces an error. A stored free flag of 0 passes all the data to sumbitGoShang. No stored
     * pictures posts directly with "[]" as the files JSON. Otherwise the pictures are compressed,
     * and a thrown exception's message goes to sumbitError.
     */
    @Override
    public void submitQuestion(String content, String industry_id, String channel_type, HashMap tkMap, String tips_id, String tips_name) {
        this.content = content;
        this.industry_id = industry_id;
        this.channel_type = channel_type;
        this.tkMap = tkMap;
        this.tips_id = tips_id;
        this.tips_name = tips_name;
        this.canSubmit = true;
        if (StringUtils.isEmpty(device_id)) {
            mView.sumbitError(app.getString(R.string.permissions_tip_qs_deviceid));
        } else {
            if (app.getUserInfo().getHave_free_qs() == 0) {
                //表示没次数提交了
                mView.sumbitGoShang(content, industry_id, channel_type, tkMap, tips_id, tips_name, device_id);
            } else {
                if (picStorage.getDataList().size() == 0) {
                    uploadInfo(content, industry_id, channel_type, tkMap, tips_id, tips_name, "[]", device_id);
                } else {
                    try {
                        FileUtils.compressPic(activityContext, picStorage.getDataList());
                    } catch (Exception e) {
                        mView.sumbitError(e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public boolean getPermissions() {
        // Microphone, storage-read and phone-state permissions are requested together; the result
        // comes from SystemUtil.getPermissions.
        String[] perms = {Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        return SystemUtil.getPermissions(activityContext, perms, app.getString(R.string.permissions_tip_qs_record_pic));
    }

    /**
     * Only sets the flag. Work already under way keeps running, and the compression and
     * file-upload handlers check the flag before their next step.
     */
    @Override
    public void stopSubmit() {
        canSubmit = false;
    }

    /**
     * Pads the grid with markers. An empty list gets both constants, a list of 1 to 4 items gets
     * only the add marker, and 5 or more gets none; for example, 3 pictures become 4 entries
     * ending with TOPIC_ICON_ADDPIC.
     */
    private void listPicSize() {
        if (listPic.size() == 0) {
            listPic.add(Constant.TOPIC_ICON_ADDPIC);
            listPic.add(Constant.TOPIC_PIC_MAX_ICON);
        } else if (listPic.size() < 5) {
            listPic.add(Constant.TOPIC_ICON_ADDPIC);
        }
    }

    /**
     * Parses one fragment's text and reads its sn and ls fields, then stores the text under sn.
     * When ls is true, all stored fragments are joined in insertion order and shown. If the JSON
     * fails to parse, sn stays null and ls false, so the text is kept under a null key and nothing
     * is shown yet.
     */
    private void showContent(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        boolean ls = false;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
            ls = resultJson.getBoolean("ls");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);
        //得到完整的语音解析的东西
        if (ls) {
            StringBuffer resultBuffer = new StringBuffer();
            for (String key : mIatResults.keySet()) {
                resultBuffer.append(mIatResults.get(key));
            }
            mView.showContent(resultBuffer.toString());
        }
    }

    /**
     * Maps volume to one of six icons in steps of three: below 2 gives icon001, 2 to 4 gives
     * icon002, and so on up to 14 and above for icon006. For example, 9 is below 11 and shows
     * icon004, and callers pass 0 to reset.
     */
    private void soundShow(int volume) {
        if (volume < 2) {
            mView.setSoundShow(R.mipmap.topic_input_sound_icon001);
        } else if (volume < 5) {
            mView.setSoundShow(R.mipmap.topic_input_sound_icon002);
        } else if (volume < 8) {
            mView.setSoundShow(R.mipmap.topic_input_sound_icon003);
        } else if (volume < 11) {
            mView.setSoundShow(R.mipmap.topic_input_sound_icon004);
        } else if (volume < 14) {
            mView.setSoundShow(R.mipmap.topic_input_sound_icon005);
        } else {
            mView.setSoundShow(R.mipmap.topic_input_sound_icon006);
        }
    }


    /**
     * Puts all question fields and the files JSON into one map, serialises and URL-encodes it, and
     * posts it with a fixed "0" argument. The files value is "[]" on the picture-free path, or the
     * upload reply on the other.
     */
    private void uploadInfo(String content, String industry_id, String channel_type, HashMap tkMap, String tips_id, String tips_name, String jsonFils, String device_id) {
        CLog.e("ktkt", "industry_id=" + industry_id);
        Map json = new HashMap<>();
        json.put("content", content);
        json.put("files", jsonFils);
        json.put("industry_id", industry_id);
        json.put("channel_type", channel_type);
        json.put("tkMap", tkMap);
        json.put("tips_id", tips_id);
        json.put("tips_name", tips_name);
        json.put("device_id", device_id);

        String jsonString = "";
        try {
            jsonString = URLEncoder.encode(JsonUtils.BeanTojson(json, HashMap.class), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            mView.sumbitError(app.getString(R.string.topic_input_submit_error));
            e.printStackTrace();
        }
        Subscription rxSubscription = httpMethods.topicsSumbit(app.getAccess_token(), jsonString, "0")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String topicSumitBean) {
                        try {
                            // The refresh event is posted before topic_id is read, so it goes out
                            // even when the reply lacks that field.
                            rxManage.post("chat_topic_refurbish", true);
                            String topic_id = new JSONObject(topicSumitBean).getString("topic_id");
                            mView.sumbitOk(topic_id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.sumbitError(ThrowableUtils.overallThrowable(throwable, TopicInputPresenter.this.app));
                    }
                });
        rxManage.add(rxSubscription);
    }
}
