/*
 * Presenter for the student app's main tab screen. It reacts to named events from rxManage: tab
 * switches, the drawer, the unread badge, logout, photo uploads and socket drops. Startup data
 * loads as a chain: userInfo, then loadCurrencyBalance, then getXiaoquData. If a step fails,
 * loadDataAgain retries after a delay, guided by three completion flags. It also checks for app
 * updates and downloads them with resume support, keeping the byte offset in shared preferences
 * under the update's md5. Other calls refresh ads, H5 links, question-bank settings and message
 * counts. Every subscription goes into rxManage.
 */
package com.belvezo.answer.student.ui.maintab;

import android.app.Activity;
import android.widget.Toast;

import cn.udesk.UdeskSDKManager;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.Balance;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.bean.db.province.ProvinceDB;
import com.belvezo.answer.student.bean.db.xiaoqu.XiaoQuDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.ActivityScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.http.download.DownloadAPI;
import com.belvezo.answer.student.http.download.DownloadProgressListener;
import com.belvezo.answer.student.modelbean.ADbean;
import com.belvezo.answer.student.modelbean.CheckBean;
import com.belvezo.answer.student.modelbean.LoginUserInfoBean;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.modelbean.XiaoQuListBean;
import com.belvezo.answer.student.service.SocketHelper;
import com.belvezo.answer.student.utils.CLog;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.JsonUtils;
import com.belvezo.answer.student.utils.NotifyUtil;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import udesk.core.UdeskCallBack;

/**
 * Activity-scoped presenter. The injected collaborators are kept for the presenter's lifetime.
 * Network results reach the view through mView, and network subscriptions are registered with
 * rxManage.
 */
@ActivityScope
public class MainTabPresenter extends RxPresenterImpl<MainTabContract.View> implements MainTabContract.Presenter {

    /**
     * Holds the latest retry timer from loadDataAgain. Each call overwrites it, and the timer is
     * also added to rxManage.
     */
    private Subscription timerSubscription;
    /**
     * The three load flags are set to true only by the success paths of userInfo,
     * loadCurrencyBalance and update. Nothing here sets them back to false, so each marks a step
     * that has succeeded at least once.
     */
    private boolean loadUserInfo = false;
    private boolean loadBalance = false;
    private boolean loadXiaoQu = false;
    /**
     * Becomes true only in the push registration success callback, so XGregister registers at most
     * once after a success but tries again after a failure.
     */
    private boolean XGregisterOk = false;

    private StudentApplication app;
    private HttpMethods httpMethods;
    private Activity activityContext;
    private SharepreferenceUtil sharepreferenceUtil;
    private SocketHelper socketHelper;
    private NotifyUtil notifyUtil;
    private DbMethods dbMethods;

    /**
     * Receives all dependencies by injection. Every collaborator is stored unchanged for the
     * methods below.
     */
    @Inject
    public MainTabPresenter(StudentApplication app, HttpMethods httpMethods, Activity activityContext, SharepreferenceUtil sharepreferenceUtil, SocketHelper socketHelper, NotifyUtil notifyUtil, DbMethods dbMethods) {
        this.app = app;
        this.httpMethods = httpMethods;
        this.activityContext = activityContext;
        this.sharepreferenceUtil = sharepreferenceUtil;
        this.socketHelper = socketHelper;
        this.notifyUtil = notifyUtil;
        this.dbMethods = dbMethods;
    }

    @Override
    public void cheakErrorFinish() {
        // The "error_finish" preference defaults to false, so a fresh install never triggers the
        // cache clean. Only a stored true, written through setErrorFinish, does.
        boolean b = (boolean) sharepreferenceUtil.getObject("error_finish", false);
        if (b) {
            dbMethods.cleanChcheAll();
        }
    }

    @Override
    public void setErrorFinish(boolean b) {
        // commit is called right after put so the flag is persisted and is visible to
        // cheakErrorFinish on the next start.
        sharepreferenceUtil.put("error_finish", b);
        sharepreferenceUtil.commit();
    }

    //检测用户不合法登录
    @Override
    public void checkUserIsNotNull() {
        // A missing in-memory user is treated as an invalid session. All preferences are wiped
        // before the view is sent to login, so no stale token or setting survives.
        if (app.getUserInfo() == null) {
            sharepreferenceUtil.clear();
            mView.goLogin();
        }
    }

    @Override
    public int getHongdian() {
        // Badge value read from preferences. It is 8 when nothing is stored; event 6 stores 0 and
        // event 7 stores 8 again.
        return (int) sharepreferenceUtil.getObject("hongdian", 8);
    }

    //打开socket连接
    @Override
    public void scoket() {
        // The busy flag is reset before checking, so SocketCheck below runs even if an earlier
        // check left it set.
        socketHelper.IsSocketCheckBusy = false;
        // Connect is called only when the helper reports no connection. Setting the connected flag
        // first stops a second scoket call from starting a parallel connect.
        if (!socketHelper.isConected()) {
            socketHelper.setConected(true);
            socketHelper.Connect();
        }

        // SocketCheck runs whether or not a new connection was started.
        socketHelper.SocketCheck();
    }

    @Override
    public void rxManageOn() {
        // Integer codes from the "maintab_go" event. Codes 0 to 4 select a tab, 10 and 11 open or
        // close the drawer, 12 closes the drawer and opens the subscription page, 5 opens campus
        // selection and starts location, 6 and 7 set the badge, 8 refreshes the unread count, and
        // -1 logs out. Other values do nothing.
        rxManage.on("maintab_go", new Action1<Integer>() {
            @Override
            public void call(Integer result) {
                // The range check catches only 0 to 4. Code 5 falls through to its own branch,
                // where it opens campus selection instead of a tab.
                if (result >= 0 && result < 5)
                    mView.goTab(result);
                else if (result == 10)
                    mView.showDrawer(true);
                else if (result == 11)
                    mView.showDrawer(false);
                else if (result == 12) {
                    mView.showDrawer(false);
                    mView.goDingYue();
                } else if (result == 5) {
                    mView.showChooseXiaoQu(dbMethods);
                    app.startDingWei();
                    app.requestDingWei();
                } else if (result == 6) {
                    // Badge changes update the view and preferences together, so getHongdian
                    // returns the same value after a restart.
                    mView.setHongdian(0);
                    sharepreferenceUtil.put("hongdian", 0);
                    sharepreferenceUtil.commit();
                } else if (result == 7) {
                    sharepreferenceUtil.put("hongdian", 8);
                    sharepreferenceUtil.commit();
                    mView.setHongdian(8);
                } else if (result == 8) {
                    unReadCount();
                } else if (result == -1) {
                    CLog.e("ktkt", "RX_MainTab_Go_TUICHU");
                    XGPushManager.registerPush(activityContext.getApplicationContext(), "*");
                    XGPushManager.deleteTag(activityContext.getApplicationContext(), "" + app.getUserInfo().getPriv());
                    XGPushManager.deleteTag(activityContext.getApplicationContext(), "" + app.getUserInfo().getSchool_code());
                    XGPushManager.deleteTag(activityContext.getApplicationContext(), "system:android");
                    //后台也关闭服务,清除DUdesk推送tag
                    setSdkPush(activityContext, "off");
                    //退出Udesk登录(主要是清除Udesk的SdkToken和reg_id).
                    UdeskSDKManager.getInstance().logoutUdesk();
                    // Push and customer-service sessions are ended before local state is cleared,
                    // then the socket service is stopped. This way no messages arrive for the
                    // logged-out account.
                    unRegisterXGPush();
                    socketHelper.destroyService();
                    sharepreferenceUtil.clear();
                    sharepreferenceUtil.commit();
                    // After the in-memory user is cleared, checkUserIsNotNull would also send the
                    // user to login. The database is cleaned last, then the login screen is shown.
                    app.setUserInfo(null);

                    dbMethods.clean();
                    mView.goLogin();
                }
            }
        });

        rxManage.on("maintab_tel", new Action1<List<String>>() {
            @Override
            public void call(List<String> phoneList) {
                mView.showTelDialog(phoneList);
            }
        });

        rxManage.on("compressPic", new Action1<String>() {
            @Override
            public void call(String path) {
                // A compressed image path is uploaded only while the isRusume flag is true, so a
                // "compressPic" event arriving while the flag is false is dropped.
                if (isRusume)
                    uploadHeadPic(path);
            }
        });

        rxManage.on("socket", new Action1<String>() {
            @Override
            public void call(String result) {
                try {
                    // Only the exact "socket_disconnected" message starts a reconnect through
                    // scoket. The try block keeps an exception, such as a null result, from
                    // reaching the subscriber.
                    if (result.equals("socket_disconnected"))
                        scoket();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //注销信鸽推送服务
    public void unRegisterXGPush() {
        // The unregister result is only logged, and logout goes on whether it succeeds or fails.
        XGPushManager.unregisterPush(app.getApplicationContext(),
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object o, int i) {
                        CLog.e("MainTabPresenter", "信鸽注销成功: ");
                    }

                    @Override
                    public void onFail(Object o, int i, String s) {
                        CLog.e("MainTabPresenter", "信鸽注销失败: " + s);
                    }
                });
    }


    //开启关闭udesk推送服务
    @Override
    public void setSdkPush(Activity context, String status) {
        // Every Udesk setting (domain, app key, SDK token, register id, app id) is read from the
        // SDK for the given context, and the status string ("off" at logout) is passed through
        // unchanged.
        UdeskSDKManager.getInstance().setSdkPushStatus(UdeskSDKManager.getInstance().getDomain(context), UdeskSDKManager.getInstance().getAppkey(context), UdeskSDKManager.getInstance().getSdkToken(context), status, UdeskSDKManager.getInstance().getRegisterId(context), UdeskSDKManager.getInstance().getAppId(context), new UdeskCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        try {
                            JSONObject object = new JSONObject(message);
                            // Success is logged only when the reply JSON has a "code" field equal
                            // to "1000". Any other reply is ignored, and unparsable JSON only
                            // prints a stack trace.
                            if (object.has("code") && object.getString("code").equals("1000")) {
                                //成功
                                LogUtil.e("setSdkPush", "关闭udesk推送服务成功");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtil.e("setSdkPush", "关闭udesk推送服务失败: " + message);
                    }
                }

        );
    }


    //获取用户信息
    @Override
    public void userInfo() {
        // First step of the startup chain. On success it merges the server profile into the stored
        // user and continues to the balance step; on failure it shows a toast and schedules a
        // retry.
        Subscription rxSubscription = httpMethods.getBaseInfo(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<LoginUserInfoBean>() {
                    @Override
                    public void call(LoginUserInfoBean loginUserInfoBean) {

                        loadUserInfo = true;

                        // Fields are copied onto the existing user object, not a new one, so
                        // fields the server call does not set (such as the balance) are kept.
                        // is_school_student is stored as a string by prefixing "".
                        SaveBaseUserInfo userInfo = StudentApplication.getInstance().getUserInfo();
                        userInfo.setIs_school_student("" + loginUserInfoBean.getIs_school_student());
                        userInfo.set_id(loginUserInfoBean.get_id());
                        userInfo.setPic(loginUserInfoBean.getPic());
                        userInfo.setVip(loginUserInfoBean.getVip());
                        userInfo.setAc(loginUserInfoBean.getAc());
                        userInfo.setNick_name(loginUserInfoBean.getNick_name());
                        userInfo.setPriv(loginUserInfoBean.getPriv());
                        userInfo.setSchool_code(loginUserInfoBean.getSchool_code());
                        userInfo.setSchool_telephone(loginUserInfoBean.getSchool_telephone());
                        userInfo.setSchool_name(loginUserInfoBean.getSchool_name());
                        userInfo.setSchool_latitude(loginUserInfoBean.getSchool_latitude());
                        userInfo.setSchool_longitude(loginUserInfoBean.getSchool_longitude());
                        userInfo.setTopic_num(loginUserInfoBean.getTopic_num());
                        // The user must be stored before XGregister, because registration reads
                        // the id, priv and school_code from app.getUserInfo().
                        app.setUserInfo(userInfo);

                        XGregister();
                        mView.refreshPic(loginUserInfoBean.getPic());
                        mView.refreshMenu(null);
                        // Chain step two starts only after the profile has loaded.
                        loadCurrencyBalance();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        // Any failure in this step arms the 10-second retry timer. loadUserInfo is
                        // still false, so the retry calls userInfo again.
                        loadDataAgain();
                    }
                });
        rxManage.add(rxSubscription);
    }

    //Udesk注册信鸽
    @Override
    public void XGregister() {
        // registerPush uses the user id as the account. On success the returned token is handed to
        // Udesk as its register id, and tags for privilege, school code and platform are added;
        // event -1 deletes these same three tags. The empty onFail leaves XGregisterOk false.
        if (!XGregisterOk)
            XGPushManager.registerPush(activityContext.getApplicationContext(), String.valueOf(app.getUserInfo().get_id()), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int flag) {
                    XGregisterOk = true;
                    UdeskSDKManager.getInstance().setRegisterId(activityContext, (String) data);
                    XGPushManager.setTag(activityContext.getApplicationContext(), "" + app.getUserInfo().getPriv());
                    XGPushManager.setTag(activityContext.getApplicationContext(), "" + app.getUserInfo().getSchool_code());
                    XGPushManager.setTag(activityContext.getApplicationContext(), "system:android");
                    CLog.e("TPush", "注册信鸽推送成功");
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                }
            });
    }

    //更新余额
    @Override
    public void loadCurrencyBalance() {
        // Second chain step. It runs after userInfo succeeds or from the retry timer, and on
        // success it continues to getXiaoquData.
        Subscription rxSubscription = httpMethods.getCurrencyBalance(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<Balance>() {
                    @Override
                    public void call(Balance balance) {
                        loadBalance = true;

                        SaveBaseUserInfo userInfo = StudentApplication.getInstance().getUserInfo();
                        // The balance is turned into a string, passed through
                        // StringUtils.twoPoint, and parsed back into a Double. Its format is
                        // whatever twoPoint returns.
                        balance.setBalance(Double.valueOf(StringUtils.twoPoint("" + balance.getBalance())));
                        userInfo.setBalance(balance);
                        app.setUserInfo(userInfo);
                        mView.refreshMenu(null);
                        // getXiaoquData is reached only after a successful balance load. That is
                        // why a retry for a missing campus load starts again from the balance
                        // step.
                        getXiaoquData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        loadDataAgain();
                    }
                });
        rxManage.add(rxSubscription);
    }

    //10秒后重新加载未完成的数据
    @Override
    public void loadDataAgain() {
        // Schedules one attempt after 10 seconds. In onNext the first unfinished flag, in order
        // user info, balance, campus data, decides which step runs again. Each failing step calls
        // this method again, so retries continue every 10 seconds until the chain gets through.
        timerSubscription = Observable.timer(10, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long number) {
                        // Example: if the profile loaded but the balance failed, loadUserInfo is
                        // true and loadBalance is false, so only loadCurrencyBalance runs, and its
                        // success continues the chain. If only loadXiaoQu is false, the balance
                        // step runs and leads to getXiaoquData.
                        if (!loadUserInfo)
                            userInfo();
                        else if (!loadBalance)
                            loadCurrencyBalance();
                        else if (!loadXiaoQu)
                            loadCurrencyBalance();
                    }
                });
        rxManage.add(timerSubscription);
    }


    /**************************************图片压缩并上传**************************************************************/
    //上传头像
    @Override
    public void uploadHeadPic(String path) {
        // An empty path shows an upload error toast and sends no request.
        if (StringUtils.isNotEmpty(path)) {
            Subscription rxSubscription = httpMethods.uploadFile(app.getAccess_token(), path, FileUtils.getUpMultipart(path))
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.httpResult())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String jsonFils) {
                            Map<?, ?> subMap = JsonUtils.jsonToMap(jsonFils);
                            // The upload reply is parsed as a JSON map. Its "absolute_url" value
                            // becomes the new picture address sent to updateUserInfo, which also
                            // sends the current name field.
                            updateUserInfo(subMap.get("absolute_url").toString());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                        }
                    });
            rxManage.add(rxSubscription);
        } else {
            // Same error toast as yasuoPic uses for an empty path.
            mView.showToast(app.getString(R.string.chat_upload_pic_err), Toast.LENGTH_SHORT);
        }
    }

    //压缩图片
    private String name;

    @Override
    public void yasuoPic(String path) {
        // The single-argument form clears the shared name field, so a later updateUserInfo sends
        // an empty name with the new picture.
        name = "";
        if (StringUtils.isNotEmpty(path))
            FileUtils.compressPic(activityContext, path);
        else {
            mView.showToast(app.getString(R.string.chat_upload_pic_err), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void yasuoPic(String path, String name) {
        // The name is stored first because updateUserInfo reads it later, after compression and
        // upload finish.
        this.name = name;
        if (StringUtils.isNotEmpty(path))
            FileUtils.compressPic(activityContext, path);
        else {
            // With no picture, the profile is updated at once with the stored name and an empty
            // picture path, and no upload happens.
            updateUserInfo("");
        }
    }

    //个人修改信息
    @Override
    public void updateUserInfo(String path) {
        // Sends the name field and the given picture path together. On success it reloads the
        // profile through userInfo, so the menu and avatar pick up the server's values.
        Subscription rxSubscription = httpMethods.updateUserInfo(app.getAccess_token(), name, path)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Calling userInfo again also runs the balance and campus steps again on
                        // success, because that method starts the chain.
                        userInfo();
                        mView.refreshMenu(null);
                        mView.showToast(app.getString(R.string.upload_ok), Toast.LENGTH_SHORT);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    //获取题库
    @Override
    public void getTikuData() {
        Subscription rxSubscription = httpMethods.getTikuUrl(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<TikuBean>() {
                    @Override
                    public void call(TikuBean tikuBean) {

                        //只取第一个题库
                        sharepreferenceUtil.put("tikuLimitList", tikuBean.getTikuLimitList().toString());
                        // Only entry 0 of the question-bank list is stored, as its url and name.
                        // The limit list is stored as its toString form.
                        sharepreferenceUtil.put("tikuListUrl", tikuBean.getTikuList().get(0).getUrl());
                        sharepreferenceUtil.put("tikuListName", tikuBean.getTikuList().get(0).getName());
                        sharepreferenceUtil.commit();
                        mView.refreshMenu(tikuBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }


    //检查更新
    @Override
    public void checkUp() {
        Subscription rxSubscription = httpMethods.getCheckUp(app.getUser_id())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<CheckBean>() {
                    @Override
                    public void call(CheckBean checkBean) {
                        // Update check: the installed version code is looked up in two lists from
                        // the server. The must-update list wins over the should-update list, and
                        // if the code is in neither, no dialog is shown.
                        int thisCode = SystemUtil.getVersionCode(activityContext);
                        // StringUtils.zhuanhuan turns the server fields into integer lists, and
                        // indexOf with the autoboxed thisCode compares the values.
                        List<Integer> mustList = StringUtils.zhuanhuan(checkBean.getMust_up());
                        List<Integer> shouldList = StringUtils.zhuanhuan(checkBean.getShuould_up());
                        // These three fields are the only inputs to download(), so download is
                        // meaningful only after checkUp has succeeded.
                        apkname = checkBean.getFile_name_new();
                        download = checkBean.getDownload();
                        md5 = checkBean.getMd5();
                        String jianjie = checkBean.getUpdate_detail();

                        // Dialog mode 0 is used for must_up and 1 for shuould_up. Example: with
                        // version code 12, must_up giving [10, 11] and shuould_up giving [12], the
                        // must list does not match and the should list does, so the view gets mode
                        // 1.
                        if (mustList.indexOf(thisCode) != -1) {
                            mView.showUpDialog(jianjie, 0);
                        } else if (shouldList.indexOf(thisCode) != -1) {
                            mView.showUpDialog(jianjie, 1);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * Set by checkUp. md5 is passed to the installer and is also used as the preference key for
     * the resume offset.
     */
    private String download, apkname, md5;
    private DownloadAPI downloadAPI;
    /**
     * Byte offset the current download resumes from. It is read from preferences under the md5 key
     * before the request starts.
     */
    private long surplus;

    //下载更新文件
    @Override
    public void download() {
        // Downloading needs all three values from checkUp. If any is empty, the view gets the
        // server error toast instead.
        if (!StringUtils.isEmpty(md5) && !StringUtils.isEmpty(download) && !StringUtils.isEmpty(apkname)) {
            // The partial download and the finished package sit side by side in the same folder
            // and differ only by extension; onCompleted renames the first to the second.
            final String temp = FileUtils.getSDPATH() + "/kuaiDa/" + apkname + ".temp";
            final String apk = FileUtils.getSDPATH() + "/kuaiDa/" + apkname + ".apk";

            File downloadDir = new File(FileUtils.getSDPATH() + "/kuaiDa/");
            // Both target paths are resolved and must stay inside the download folder. Otherwise,
            // for example if apkname holds path separators that lead out of the folder, the
            // download is refused with the same toast.
            if (!isInsideFolder(downloadDir, new File(temp)) || !isInsideFolder(downloadDir, new File(apk))) {
                mView.showToast(app.getString(R.string.check_up_error_fwq), Toast.LENGTH_SHORT);
                return;
            }

            // An existing finished package is installed at once without downloading. The offset is
            // reset so that a later download starts from zero.
            if (FileUtils.isFileExist(apk)) {
                File file = new File(apk);
                FileUtils.anZhuang(md5, file, activityContext);
                cleanSpMd5();
            } else {
                // With no partial file on disk, any stored offset would skip bytes that were never
                // written, so it is reset to 0 before being read.
                if (!FileUtils.isFileExist(temp)) {
                    cleanSpMd5();
                }

                // The stored offset defaults to 0. Example: if an earlier attempt stopped after
                // 500 bytes, surplus is 500 and the download API is given 500 as its starting
                // point.
                surplus = Long.valueOf("" + sharepreferenceUtil.getObject(md5, Long.valueOf("0")));

                // The listener is passed in here. It reports progress relative to this request,
                // and surplus is added back in the listener.
                downloadAPI = new DownloadAPI("http://api.update-server.example/", surplus, downloadProgressListener);
                Subscription subscription = downloadAPI.download(download, new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        try {
                            FileUtils.createFile(temp);
                            File file = new File(temp);
                            // The whole response stream is written to the partial file through
                            // FileUtils.writeFile. An IOException is rethrown as a
                            // RuntimeException, so the subscription's onError runs.
                            FileUtils.writeFile(inputStream, file, true);
                            // The offset is reset once the stream has been written in full.
                            cleanSpMd5();
                        } catch (IOException e) {
                            e.printStackTrace();
                            throw new RuntimeException(e);
                        }
                    }
                }, new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // After completion the partial file becomes the package and is installed
                        // with the md5 from checkUp.
                        FileUtils.renameFile(temp, apk);
                        File file = new File(apk);
                        FileUtils.anZhuang(md5, file, activityContext);
                        cleanSpMd5();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(ThrowableUtils.overallThrowable(e, app), Toast.LENGTH_SHORT);
                        e.printStackTrace();
                        // On a failure the partial file is deleted and the offset reset, so the
                        // next attempt starts from the beginning.
                        new File(temp).delete();
                        cleanSpMd5();
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
                rxManage.add(subscription);
            }
        } else
            mView.showToast(app.getString(R.string.check_up_error_fwq), Toast.LENGTH_SHORT);
    }

    /**
     * Field initializer, created with the presenter. It reads md5 and surplus when each callback
     * runs, so it always uses the values of the current download.
     */
    DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
        @Override
        public void update(long byteRead, long contentLength, boolean done) {
            // Example: with surplus 500 and 200 bytes read in this request, 700 is stored under
            // the md5 key, and a later restart resumes from there.
            sharepreferenceUtil.put(md5, surplus + byteRead);
            sharepreferenceUtil.commit();
            // The notification gets totals that include the resumed offset. With surplus 500 and a
            // content length of 1500, the progress shown is 700 of 2000.
            notifyUtil.sendUpNotify(app.getString(R.string.app_name), surplus + contentLength, surplus + byteRead, 99);
        }
    };

    //更新小区信息
    @Override
    public void getXiaoquData() {
        // Asks only for campus data changed since the stored sync time. "0" is sent when nothing
        // has been synced yet.
        Subscription rxSubscription = httpMethods.getSchoolList("" + sharepreferenceUtil.getObject("sync_time", "0"))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<XiaoQuListBean>() {
                    @Override
                    public void call(XiaoQuListBean xiaoQuListBean) {
                        // An empty or missing province list leaves the local tables and sync_time
                        // unchanged, and loadXiaoQu stays false.
                        if (xiaoQuListBean != null && xiaoQuListBean.getProvincelist() != null && xiaoQuListBean.getProvincelist().size() > 0) {
                            topicDBUpdate(xiaoQuListBean);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    //h5地址信息刷新
    @Override
    public void getH5() {
        Subscription rxSubscription = httpMethods.getH5List()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<List<H5DB>>() {
                    @Override
                    public void call(List<H5DB> h5BeanList) {
                        // The received H5 list is handed to dbMethods.insertH5 as it is.
                        dbMethods.insertH5(h5BeanList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    //获取未读消息
    @Override
    public void unReadCount() {
        Subscription rxSubscription = httpMethods.getUnReadCount(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // The reply string is parsed with Integer.valueOf and shown as the unread
                        // message count.
                        mView.showMess(Integer.valueOf(str));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    //消息已读
    @Override
    public void readMsglist() {
        Subscription rxSubscription = httpMethods.getReadMsglist(app.getAccess_token())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        // Once the server confirms, the unread count shown is 0.
                        mView.showMess(0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), Toast.LENGTH_SHORT);
                    }
                });
        rxManage.add(rxSubscription);
    }

    //********************************************************************广告区******************************************************************************
    private boolean isRusume;

    /**
     * Sets the flag the "compressPic" handler checks before uploading.
     */
    @Override
    public void isRusume(boolean isRusume) {
        this.isRusume = isRusume;
    }

    @Override
    public void getAdData() {
        // Uses rxSchedulerAllioHelper rather than the scheduler helper used by the other requests
        // here.
        Subscription rxSubscription = httpMethods.getAData(app.getAccess_token())
                .compose(RxUtil.rxSchedulerAllioHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<ADbean>() {
                    @Override
                    public void call(ADbean dbean) {

                        // The picture URL is replaced by the local file path from ImgManager
                        // before it is stored.
                        dbean.setPic(ImgManager.getFilePath(activityContext, dbean.getPic()).getPath());

                        // The ad is stored only when is_show is 1. In every other case the picture
                        // and url preferences are blanked, but the countdown is still saved.
                        if (dbean != null && dbean.getIs_show() == 1) {
                            sharepreferenceUtil.put("adviertisement_pic", dbean.getPic());
                            sharepreferenceUtil.put("adviertisement_url", dbean.getUrl());
                            sharepreferenceUtil.put("adviertisement_countdown", dbean.getCountdown());
                            sharepreferenceUtil.commit();
                        } else {
                            sharepreferenceUtil.put("adviertisement_pic", "");
                            sharepreferenceUtil.put("adviertisement_url", "");
                            sharepreferenceUtil.put("adviertisement_countdown", dbean.getCountdown());
                            sharepreferenceUtil.commit();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Ad failures are ignored with no toast, so the preferences from the last
                    // successful load stay as they were.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        rxManage.add(rxSubscription);
    }

    /**************************************小区数据**************************************************************/
    private void topicDBUpdate(final XiaoQuListBean xiaoQuListBean) {
        // The campus table rebuild runs on an io thread. It emits no items and only completes, so
        // the subscriber's onNext is never used.
        Subscription rxSubscription = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                update(xiaoQuListBean);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the rebuild go only to ThrowableUtils.overallThrowable. Its
                        // result is not shown, and loadXiaoQu stays false.
                        ThrowableUtils.overallThrowable(e, app);
                    }

                    @Override
                    public void onNext(String s) {

                    }
                });
        rxManage.add(rxSubscription);
    }

    private void update(XiaoQuListBean xiaoQuListBean) {
        List<XiaoQuListBean.ProvincelistEntity> lis = xiaoQuListBean.getProvincelist();
        List<ProvinceDB> ss = new ArrayList<>();
        List<XiaoQuDB> dbll = new ArrayList<>();
        // i numbers provinces and x numbers campuses across all provinces, and these counters
        // become the row ids.
        long i = 0, x = 0;

        // Both tables are cleared before the rebuild. Exceptions from the deletes are swallowed,
        // so inserting is still attempted.
        try {
            dbMethods.deleteAllProvince();
        } catch (Exception e) {
        }
        try {
            dbMethods.deleteAllXiaoQu();
        } catch (Exception e) {
        }

        for (XiaoQuListBean.ProvincelistEntity l : lis) {
            ProvinceDB provinceDB = new ProvinceDB();
            provinceDB.setCode(l.getCode());
            provinceDB.setId(i);
            provinceDB.setName(l.getName());
            provinceDB.setNc_id(l.getNc_id());
            provinceDB.setProvince_id(l.get_id());
            ss.add(provinceDB);
            // lis.get((int) i) is the same element as l, because i counts loop passes starting at
            // 0. Each campus row gets its province's name, not its id.
            for (XiaoQuListBean.ProvincelistEntity.SchoollistEntity xiao : lis.get((int) i).getSchoollist()) {

                XiaoQuDB yy = new XiaoQuDB();
                yy.setCode(xiao.getCode());
                yy.setNc_id(xiao.getNc_id());
                yy.setName(xiao.getName());
                // Example: with provinces holding 2 and 3 campuses, the provinces get ids 0 and 1
                // and the campuses ids 0, 1, 2, 3, 4 in order.
                yy.setId(x);
                yy.setProvince(l.getName());
                yy.setXiaoqu_id(xiao.get_id());
                yy.setLatitude(xiao.getLocation().getLatitude());
                yy.setLongitude(xiao.getLocation().getLongitude());
                yy.setTelephones(xiao.getTelephones().toString());

                dbll.add(yy);
                x++;
            }
            i++;
        }
        // Rows are inserted in two batches after the lists are built. sync_time is written only
        // once both inserts have returned.
        dbMethods.insertProvince(ss);
        dbMethods.insertXiaoQu(dbll);

        // The new sync time is what getXiaoquData sends next time, so later syncs ask only for
        // newer changes.
        sharepreferenceUtil.put("sync_time", "" + xiaoQuListBean.getSynctime());
        sharepreferenceUtil.commit();
        loadXiaoQu = true;
    }

    /**
     * Stores 0 under the current md5 key, so the next download of this version starts from the
     * beginning.
     */
    private void cleanSpMd5() {
        sharepreferenceUtil.put(md5, Long.valueOf("0"));
        sharepreferenceUtil.commit();
    }

    /**
     * Both paths are resolved to canonical form, so "..", symbolic links and duplicate separators
     * are resolved before comparing. Any IOException during resolution counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended to the base before the prefix test. Example: base
            // "/sd/kuaiDa" becomes "/sd/kuaiDa/", so "/sd/kuaiDa2/x.apk" is rejected, while
            // "/sd/kuaiDa/x.apk" passes.
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

}
