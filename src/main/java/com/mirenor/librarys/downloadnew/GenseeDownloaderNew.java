/*
 * Wraps the Gensee VOD downloader as a process-wide singleton and turns its callbacks into JSON
 * status messages on the RxBus "download_info" channel. start() first asks VodSite for the
 * recording's details, then issues the download from a TimerUtils callback. Size, duration and
 * progress callbacks update the bean last passed to start() or setDownloadInfoGenseeBean(). Each
 * change goes through onStatusChange, which serializes the bean and posts it on the main thread.
 * startedBeans keeps every started request by vod ID so onDLFinish can still mark a download done
 * after a newer start() has replaced the current bean.
 */
package com.mirenor.librarys.downloadnew;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.gensee.common.GenseeConfig;
import com.gensee.common.ServiceType;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.vod.VodSite;
import com.google.gson.Gson;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.mirenor.librarys.base.utils.FileUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.TimerUtils;
import com.mirenor.librarys.base.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenseeDownloaderNew implements VodDownLoader.OnDownloadListener, VodSite.OnVodListener {

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static GenseeDownloaderNew instance;

    /**
     * Application context, so the singleton holds no Activity.
     */
    private Context app;
    private VodDownLoader vodDownLoader;
    /**
     * Target of every SDK callback except onDLFinish, whatever vodId the callback carries; a
     * second start() redirects progress of an earlier download to the new bean.
     */
    private DownloadInfoGenseeBean nowDownloadInfoGenseeBean;
    /**
     * Keyed by vod ID; entries are added in start() and removed only in onDLFinish, and SDK
     * threads may touch it, hence the synchronized wrapper.
     */
    private final Map<String, DownloadInfoGenseeBean> startedBeans = Collections.synchronizedMap(new HashMap<String, DownloadInfoGenseeBean>());
    /**
     * Bound to the main looper so RxBus subscribers always receive updates on the UI thread.
     */
    private Handler mainHandler;

    /**
     * The context is only used on the first call; later calls return the existing instance and
     * ignore the argument.
     */
    public static GenseeDownloaderNew getInstance(Context app) {
        if (instance == null) {
            synchronized (GenseeDownloaderNew.class) {
                if (instance == null) {
                    instance = new GenseeDownloaderNew(app.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private GenseeDownloaderNew(Context Context) {
        app = Context;
        mainHandler = new Handler(Context.getMainLooper());
        //初始化vodSite
        VodSite.init(Context, null);
        //聊天数据保存
        GenseeConfig.isNeedChatMsg = true;
        //初始化下载
        vodDownLoader = VodDownLoader.instance(Context, this, getCacheDir());
        //设置不自动下载列表中的其它视频
        vodDownLoader.setAutoDownloadNext(false);
    }

    /**
     * 获取保存目录
     */
    public String getCacheDir() {
        return FileUtils.getGenseeDownloaderPath() + File.separator;
    }

    /**
     * 开始下载
     */
    public boolean start(DownloadInfoGenseeBean request) {
        // A null request returns false before any bean or map state changes.
        if (request == null) {
            return false;
        }
        getInitParam(request);
        setDownloadInfoGenseeBean(request);
        // A repeated vod ID replaces the earlier bean, so onDLFinish will update the newer object.
        startedBeans.put(request.getVodId(), request);
        // The download call runs from the timer's onNext, so start() returns true before the
        // downloader reports any status; failures appear only as ERROR messages.
        TimerUtils.timerCountdown(1000, new TimerUtils.ITimerUtils() {
            @Override
            public void onNext(Long aLong) {
                //下载，返回状态
                int status = vodDownLoader.download(request.getVodId());
                // Return codes 0 and 1 both count as downloading; any other code is published as
                // ERROR with that code as errorCode.
                switch (status) {
                    case 0:
                        onStatusChange(request, DownloadStatusNew.ING, status);
                        break;
                    case 1:
                        onStatusChange(request, DownloadStatusNew.ING, status);
                        break;
                    default:
                        //其它返回值均视为下载出错
                        onStatusChange(request, DownloadStatusNew.ERROR, status);
                        break;
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        return true;

    }

    /**
     * 获取用户配置信息
     */
    private void getInitParam(DownloadInfoGenseeBean request) {
        // A fresh VodSite is made on each request, with this class as its listener so onVodDetail
        // can fill in size and duration.
        VodSite vodSite = new VodSite(app);
        InitParam initParam = new InitParam();
        initParam.setDownload(true);
        try {

            // The domain is set before parsing the uid, so a non-numeric uid still leaves the
            // domain set but skips the user ID and nickname.
            initParam.setDomain(request.getGenseeDomainName());
            // 用户ID加上固定前缀
            initParam.setUserId(Integer.valueOf(request.getUid()) + 10000000 * 100);
            // The nickname is read back from this same InitParam; when it is empty "someone" is
            // used instead.
            String nickName = initParam.getNickName();
            if (!TextUtils.isEmpty(nickName)) {
                initParam.setNickName(nickName);
            } else {
                // 昵称为空时使用 "someone"
                initParam.setNickName("someone");

            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // 账号、密码均为空
        initParam.setLoginAccount("");
        initParam.setLoginPwd("");
        initParam.setVodPwd("");
        initParam.setServiceType(ServiceType.WEBCAST);
        initParam.setK(request.getK());
        initParam.setLiveId(request.getVodId());
        vodSite.setVodListener(this);
        vodSite.getVodObject(initParam);
        vodSite.getVodDetail(request.getVodId());
    }


    //获取回放信息 返回视频大小和长度
    @Override
    public void onVodDetail(VodObject vodObject) {
        LogUtils.d("GenseeDownloaderNew-vodObject");
        LogUtils.d("GenseeDownloaderNew-vodObject" + vodObject.toString());
        // Zero size or duration is skipped so a value already stored, e.g. from onRecordInfo, is
        // not wiped.
        if (vodObject.getStorage() != 0) {
            //视频大小
            nowDownloadInfoGenseeBean.setVedioSizeAll(vodObject.getStorage());
        }
        if (vodObject.getDuration() != 0) {
            //视频时长 ms
            nowDownloadInfoGenseeBean.setVedioDuration(vodObject.getDuration());
        }
    }

    public boolean stop() {
        // Acts on the current bean only and publishes STOP at once with code 0, without waiting
        // for onDLStop.
        vodDownLoader.stop(getDownloadInfoGenseeBean().getVodId());
        onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.STOP, 0);
        return true;
    }

    /**
     * All IDs go to the downloader in a single call; no status message is published and
     * startedBeans is left unchanged.
     */
    public boolean delete(List<DownloadInfoGenseeBean> list) {
        List<String> vodIds = new ArrayList<>();
        for (DownloadInfoGenseeBean genseeBean : list) {
            vodIds.add(genseeBean.getVodId());
        }
        vodDownLoader.delete(vodIds);
        return true;
    }

    /**
     * Shared exit point for all status changes; a null bean is logged and then ignored.
     */
    protected void onStatusChange(DownloadInfoGenseeBean download, DownloadStatusNew newStatus, int errorCode) {
        LogUtils.d("GenseeDownloaderNew-newStatus-" + newStatus.toString());
        LogUtils.d("GenseeDownloaderNew-onStatusChange-" + errorCode);
        if (download == null) {
            return;
        }
        // The enum's ordinal is stored, so reordering DownloadStatusNew changes the numbers
        // subscribers see.
        download.setVedioState(newStatus.ordinal());
        Gson gson = new Gson();
        // Serializing here, on the calling thread, captures the bean's fields at this moment even
        // if later callbacks change it before the post runs.
        final String json = gson.toJson(download);
        LogUtils.d("GenseeDownloaderNew-json-" + json);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                RxBus.getInstance().post("download_info", json);
            }
        });
    }

    public void setDownloadInfoGenseeBean(DownloadInfoGenseeBean nowDownloadInfoGenseeBean) {
        this.nowDownloadInfoGenseeBean = nowDownloadInfoGenseeBean;
    }

    public DownloadInfoGenseeBean getDownloadInfoGenseeBean() {
        return nowDownloadInfoGenseeBean;
    }

    /**
     * 当下载完成时会触发该回调
     *
     * @param vodId    视频点播编号
     * @param filePath 文件所在的路径
     */
    @Override
    public void onDLFinish(String vodId, String filePath) {
        LogUtils.d("GenseeDownloaderNew-onDLFinish-vodId" + vodId);
        LogUtils.d("GenseeDownloaderNew-onDLFinish-localPath" + filePath);
        // Removed first so a finished ID is forgotten whichever branch runs below.
        DownloadInfoGenseeBean finished = startedBeans.remove(vodId);
        //验证key是否相等
        if (nowDownloadInfoGenseeBean.getVodId().equals(vodId)) {
            nowDownloadInfoGenseeBean.setVodLocalPath(filePath);
            onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.SUCCESS, 0);
        } else if (finished != null) {
            finished.setVodLocalPath(filePath);
            onStatusChange(finished, DownloadStatusNew.SUCCESS, 0);
        } else {
            onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.ERROR, 0);
            ToastUtils.showToast(app, "下载失败，请删除后重新下载");
        }
    }

    /**
     * These VodSite callbacks are ignored; in particular an onVodErr code leaves the bean's state
     * unchanged.
     */
    @Override
    public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {

    }

    @Override
    public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {

    }

    @Override
    public void onVodObject(String s) {

    }

    @Override
    public void onVodErr(int i) {

    }

    /**
     * 当下载恢复准备工作时会触发该回调
     *
     * @param vodId 视频点播编号
     */
    @Override
    public void onDLPrepare(String vodId) {
        LogUtils.d("GenseeDownloaderNew-onDLPrepare-vodId" + vodId);
        onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.READY, 0);
    }

    /**
     * 当下载进度更新时会触发该回调
     *
     * @param vodId    视频点播编号
     * @param position 当前的进度
     */
    @Override
    public void onDLPosition(String vodId, int position) {
        LogUtils.d("GenseeDownloaderNew-onDLPosition-vodId" + vodId);
        LogUtils.d("GenseeDownloaderNew-onDLPosition-position" + position);
        //进度百分比 最大100
        nowDownloadInfoGenseeBean.setVedioSizeDownload(nowDownloadInfoGenseeBean.getVedioSizeAll() * position / 100);
        onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.ING, 0);
    }

    /**
     * 当下载开始时会触发该回调
     *
     * @param vodId 视频点播编号
     */
    @Override
    public void onDLStart(String vodId) {
        LogUtils.d("GenseeDownloaderNew-onDLStart-vodId" + vodId);
        onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.ING, 0);
    }

    /**
     * 当下载停止时会触发该回调
     *
     * @param vodId 视频点播编号
     */
    @Override
    public void onDLStop(String vodId) {
        LogUtils.d("GenseeDownloaderNew-onDLStop-vodId" + vodId);
        onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.STOP, 0);
    }

    /**
     * 当下载过程中出现问题时会触发该回调
     *
     * @param vodId 视频点播编号
     * @param code  错误编号
     */
    @Override
    public void onDLError(String vodId, int code) {
        LogUtils.d("GenseeDownloaderNew-onDLError-vodId" + vodId);
        LogUtils.d("GenseeDownloaderNew-onDLError-errorCode" + code);
        onStatusChange(nowDownloadInfoGenseeBean, DownloadStatusNew.ERROR, code);
    }

    /**
     * 当读取下载视频信息时会触发该回调
     *
     * @param vodId     视频点播编号
     * @param startTime 录制时间
     * @param storage   文件大小
     * @param duration  时长
     */
    @Override
    public void onRecordInfo(String vodId, long startTime, long storage, long duration) {
        LogUtils.d("GenseeDownloaderNew-onRecordInfo-vodId" + vodId);
        LogUtils.d("GenseeDownloaderNew-onRecordInfo-startTime" + startTime);
        LogUtils.d("GenseeDownloaderNew-onRecordInfo-storage" + storage);
        LogUtils.d("GenseeDownloaderNew-onRecordInfo-duration" + duration);
        //视频大小
        if (storage != 0) {
            nowDownloadInfoGenseeBean.setVedioSizeAll(storage);
        }
        //视频时长
        if (duration != 0) {
            nowDownloadInfoGenseeBean.setVedioDuration(duration);
        }
    }
}
