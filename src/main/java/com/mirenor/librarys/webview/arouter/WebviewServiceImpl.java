/*
 * Routes the app to its in-app web pages through ARouter. For general pages it first checks
 * whether the X5 browser kernel is available. goToWebviewQsBank opens the question-bank page
 * directly. goCommonWebview checks the kernel version and storage permissions, and may first show
 * one of three SampleDialogs (permission request, kernel upgrade, debug-tool download) before
 * handing off to toCommonWebview. The dialogs and the progress counters jindu and jinduDownload
 * are instance fields, so a dialog built once is reused on later calls and its progress carries
 * over between taps.
 */
package com.mirenor.librarys.webview.arouter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mobstat.StatService;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.bean.em.WebviewTypeEnum;
import com.mirenor.librarys.base.ui.view.dialog.SampleDialog;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.ThrowableUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsDownloader;
import com.tencent.smtt.sdk.TbsListener;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path so callers look it up as a WebviewService provider;
 * ARouter calls init with a context when it first creates the provider.
 */
@Route(path = "/webview/WebviewService", name = "初始化浏览器模块服务")
public class WebviewServiceImpl implements WebviewService {

    private SampleDialog perDialog;//权限弹窗
    private SampleDialog upDialog;//升级弹窗
    private SampleDialog downloadDialog;//下载对话框
    /**
     * Set only by init and used for the empty-url toast in goToWebviewQsBank.
     */
    private Context mContext;
    /**
     * Kernel upgrade state read by the upgrade button: 0 means not started, 1 to 99 is download
     * percent, -1 means preparing after download code 110, and 100 means done and waiting for a
     * restart.
     */
    private int jindu = 0;
    /**
     * Percent of the debug-tool file downloaded through OkGo; it is reset to 0 whenever the
     * existing download dialog is shown again.
     */
    private int jinduDownload = 0;


    @Override
    public void init(Context context) {
        mContext = context;
    }

    @Override
    public void goToWebviewQsBank(String url, int qsBankType) {
        // Passes a null activity and zero transparent height, so ARouter navigates from its own
        // context.
        goToWebviewQsBank(null, url, qsBankType, 0);
    }

    /**
     * 跳转题库
     *
     * @param url                           题库地址
     * @param qsBankType                    题库类型
     * @param webviewQsBankTransparentTitle 题库透明标题高度
     */
    @Override
    public void goToWebviewQsBank(Activity activity, String url, int qsBankType, int webviewQsBankTransparentTitle) {
        // A null or empty url shows a toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(mContext, "暂时无法做题");
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/base/QsBankX5Activity")//
                .withString("url", url)//
                .withInt("transparentHeight", webviewQsBankTransparentTitle)
                .withInt("type", qsBankType);
        // Only the live-stream type gets the slide-up-from-bottom transition; the check compares
        // enum ordinals, so it depends on the declaration order of WebviewTypeEnum.
        if (qsBankType == WebviewTypeEnum.题库类型_直播.ordinal()) {
            postcard.withTransition(R.anim.base_anim_bottom_enter, R.anim.base_anim_activity_none);
        }
        // When an activity is given, the launch is started from it; otherwise ARouter uses the
        // context it was initialised with.
        if (activity != null) {
            postcard.navigation(activity);
        } else {
            postcard.navigation();
        }
    }


    /**
     * 通用WebView跳转
     *
     * @param context     上下文
     * @param url         链接
     * @param webViewType 链接类型
     */
    @Override
    public void goCommonWebview(Context context, String url, int webViewType, boolean navigation) {
        // With no caller context, the activity currently on top in FlutterBoost is used for the
        // permission check and the dialogs.
        Context context_ = context;
        if (context_ == null) {
            context_ = FlutterBoost.instance().currentActivity();
        }
        // Ad and push links skip the kernel check entirely.
        if (webViewType == WebviewTypeEnum.广告页.ordinal() || webViewType == WebviewTypeEnum.推送.ordinal()) {
            //广告和推送直接跳转到应用内现有的webview
            toCommonWebview(context_, url, webViewType, navigation);
            return;
        }
        // A nonzero kernel version means X5 is already installed, so no upgrade prompt is needed.
        if (QbSdk.getTbsVersion(context_) != 0) {
            toCommonWebview(context_, url, webViewType, navigation);
            return;
        }
        // The upgrade paths run only when both storage permissions are granted; otherwise the
        // permission dialog further down is used.
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        if (EasyPermissions.hasPermissions(context_, perms)) {
            //如果是调试工具连接，强制升级
            if (url.equals("https://debugtbs.qq.com/")) {
                // The existing download dialog is reused if its owner activity is unknown or still
                // alive; reshowing it resets progress to 0, so the next upgrade tap starts a new
                // download.
                Activity owner = downloadDialog == null ? null : downloadDialog.getOwnerActivity();
                if (downloadDialog != null && (owner == null || !(owner.isFinishing() || owner.isDestroyed()))) {
                    if (!downloadDialog.isShowing()) {
                        jinduDownload = 0;
                        downloadDialog.show();
                    }
                    return;
                }
                // Values are copied into finals so the anonymous listeners can capture them.
                final String finalUrl = url;
                final Context mContext = context_;
                final int finalWebViewType = webViewType;
                final boolean finalNavigation = navigation;
                downloadDialog = new SampleDialog(context_, "您的浏览器调试工具需要升级，建议请您立即升级", context_.getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadDialog.dismiss();
                        // Cancelling still opens the page, just without the upgrade.
                        toCommonWebview(mContext, finalUrl, finalWebViewType, finalNavigation);
                    }
                }, "升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // At 100 the tap only closes the dialog, between 1 and 99 it shows a wait
                        // toast, and at 0 it starts the download.
                        if (jinduDownload == -1) {
                            ToastUtils.showToast(mContext, "正在更新，请耐心等待");
                        } else if (jinduDownload == 100) {
                            downloadDialog.dismiss();
                        } else if (jinduDownload > 0) {
                            ToastUtils.showToast(mContext, "正在更新，请耐心等待");
                        } else {
                            // The file is saved to a tbs folder under the app's external files
                            // directory.
                            String fileDir = mContext.getExternalFilesDir(null).getPath() + "/" + "tbs";
                            LogUtils.w("ktkt-destFileDir-" + fileDir);
                            // Tagging with the context lets requests be cancelled by that tag.
                            OkGo.<File>get("http://download.example/app/x5tbs/start44176/x5.tbs.apk")
                                    .tag(mContext)//指定调用者，用于自动关闭
                                    .cacheMode(CacheMode.NO_CACHE)//禁用缓存和磁盘缓存
                                    .execute(new FileCallback(fileDir, "x5.tbs.apk") {

                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            // Once the file is written, the dialog closes and the
                                            // original page opens.
                                            downloadDialog.dismiss();
                                            toCommonWebview(mContext, finalUrl, finalWebViewType, finalNavigation);
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            ThrowableUtils.overallThrowable(response, context);
                                        }

                                        @Override
                                        public void downloadProgress(Progress progress) {
                                            // The percent is computed in long arithmetic and then
                                            // turned into an int through a string, for example 512
                                            // of 2048 bytes gives 25.
                                            jinduDownload = Integer.valueOf("" + progress.currentSize * 100 / progress.totalSize);
                                            downloadDialog.setTvRightString("进度:" + jinduDownload + "%");
                                        }
                                    });
                        }
                    }
                });
                downloadDialog.show();
            } else {
                // After the first upgrade dialog exists it is never rebuilt: if it is hidden the
                // page opens directly, and if it is showing nothing happens.
                if (upDialog != null) {
                    if (!upDialog.isShowing()) {
                        toCommonWebview(context_, url, webViewType, navigation);
                    }
                    return;
                }
                final String finalUrl1 = url;
                final Context mContext1 = context_;
                final int finalWebViewType1 = webViewType;
                final boolean finalNavigation1 = navigation;
                // Tapping cancel opens the page without an upgrade; tapping upgrade drives the
                // state machine kept in jindu.
                upDialog = new SampleDialog(context_, "您的浏览器内核版本太旧，建议请您立即升级", context_.getString(R.string.cencel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        upDialog.dismiss();
                        toCommonWebview(mContext1, finalUrl1, finalWebViewType1, finalNavigation1);
                    }
                }, "升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jindu == -1) {
                            ToastUtils.showToast(mContext1, "正在更新，请耐心等待");
                        } else if (jindu == 100) {
                            upDialog.dismiss();
                            // At 100 the app is restarted so the new kernel is loaded.
                            AppUtils.restartApplication(mContext1);
                        } else if (jindu > 0) {
                            ToastUtils.showToast(mContext1, "正在更新，请耐心等待");
                        } else {
                            // The listener is registered before any download starts, so every
                            // callback updates this dialog and jindu.
                            QbSdk.setTbsListener(new TbsListener() {

                                /**
                                 * onDownloadFinish 下载完成回调
                                 */
                                @Override
                                public void onDownloadFinish(int i) {
                                    LogUtils.i("ktkt-onDownloadFinish-" + i);
                                    // Code 110 moves the dialog to a preparing state; if the
                                    // kernel version is still 0, a download is started unless one
                                    // is already running; otherwise the upgrade is marked complete
                                    // and the button offers a restart.
                                    if (i == 110) {
                                        jindu = -1;
                                        if (upDialog != null && upDialog.isShowing()) {
                                            upDialog.setTvRightString("准备中");
                                        }
                                        //获取不到版本号，需主动更新
                                        if (QbSdk.getTbsVersion(mContext1) == 0) {
                                            //判断是否正在下载更新
                                            boolean isDownloading = TbsDownloader.isDownloading();
                                            LogUtils.i("ktkt-isDownloading=" + isDownloading);
                                            LogUtils.i("ktkt-QbSdk.getTbsVersion(mContext)=" + QbSdk.getTbsVersion(mContext1));
                                            if (!isDownloading) {
                                                //重新下载x5
                                                LogUtils.i("ktkt-startDownload");
                                                TbsDownloader.startDownload(mContext1);
                                            }
                                        } else {
                                            jindu = 100;
                                            if (upDialog != null && upDialog.isShowing()) {
                                                upDialog.setTvContentString("浏览器内核更新完成，点击重启按钮，自动重启APP后即可正常使用");
                                                upDialog.setTvRightString("重启");
                                            }
                                        }
                                    } else if (i == 200) {
                                        LogUtils.i("ktkt-onDownloadFinish-" + i);
                                    } else if (i != 100) {
                                        //错误码
                                        Throwable t = new Throwable("X5浏览器加载失败错误码:" + i);
                                        // Codes other than 100, 110 and 200 are reported to Baidu
                                        // statistics as an exception and shown to the user.
                                        StatService.recordException(mContext1, t);
                                        ToastUtils.showToast(mContext1, "浏览器内核升级失败错误码" + i);
                                    }
                                }


                                /**
                                 * onInstallFinish 安装完成回调
                                 */
                                @Override
                                public void onInstallFinish(int i) {
                                    // Any install-finish callback, whatever its code, marks the
                                    // upgrade complete and switches the dialog to the restart
                                    // prompt.
                                    LogUtils.i("ktkt-onInstallFinish-" + i);
                                    //提示用户重启
                                    jindu = 100;
                                    if (upDialog != null && upDialog.isShowing()) {
                                        upDialog.setTvContentString("浏览器内核更新完成，点击重启按钮，自动重启APP后即可正常使用");
                                        upDialog.setTvRightString("重启");
                                    }
                                }

                                /**
                                 * onDownloadProgress 下载进度回调
                                 */
                                @Override
                                public void onDownloadProgress(int i) {
                                    LogUtils.i("ktkt-onDownloadProgress-" + i);
                                    // The raw TBS percentage is shown as is; values from 1 to 99
                                    // block repeated taps.
                                    jindu = i;
                                    if (upDialog != null && upDialog.isShowing()) {
                                        upDialog.setTvRightString("进度:" + jindu + "%");
                                    }
                                }
                            });
                            //判断是否正在下载更新
                            boolean isDownloading = TbsDownloader.isDownloading();
                            LogUtils.i("ktkt-isDownloading=" + isDownloading);
                            LogUtils.i("ktkt-QbSdk.getTbsVersion(mContext)=" + QbSdk.getTbsVersion(mContext1));
                            // The kernel may already be present by the time the user taps, in
                            // which case the dialog goes straight to the restart prompt.
                            if (QbSdk.getTbsVersion(mContext1) != 0) {
                                jindu = 100;
                                if (upDialog != null && upDialog.isShowing()) {
                                    upDialog.setTvContentString("浏览器内核更新完成，点击重启按钮，自动重启APP后即可正常使用");
                                    upDialog.setTvRightString("重启");
                                }
                            } else {
                                // Checking isDownloading avoids starting a second concurrent
                                // download.
                                if (!isDownloading) {
                                    LogUtils.i("ktkt-startDownload");
                                    //重新下载x5
                                    TbsDownloader.startDownload(mContext1);
                                }
                            }
                        }

                    }
                });
                upDialog.show();
            }
        } else {
            // Uses the same reuse rule as the upgrade dialog: once it exists, later calls open the
            // page directly unless the dialog is on screen.
            if (perDialog != null) {
                if (!perDialog.isShowing()) {
                    toCommonWebview(context_, url, webViewType, navigation);
                }
                return;
            }
            final String finalUrl2 = url;
            final Context mContext2 = context_;
            final int finalWebViewType2 = webViewType;
            final boolean finalNavigation2 = navigation;
            perDialog = new SampleDialog(context_, "您的浏览器内核版本太旧，建议请您立即升级，升级需获取读写权限，请您同意后重试", context_.getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    perDialog.dismiss();
                    toCommonWebview(mContext2, finalUrl2, finalWebViewType2, finalNavigation2);
                }
            }, "获取权限", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    perDialog.dismiss();
                    // Casting to Activity means the context used here must be an Activity; the
                    // page is not opened on this path, so the rationale text asks the user to tap
                    // again after granting.
                    EasyPermissions.requestPermissions((Activity) mContext2, "您的浏览器内核版本太旧，升级需要获取读写权限，请您授权后重现点击进入", 0, perms);
                }
            });
            perDialog.show();
        }
    }

    /**
     * Opens the shared web container page; a webViewType of -1 leaves out the type extra.
     */
    private void toCommonWebview(Context context, String url, int webViewType, boolean navigation) {
        // 通用webView页面
        Postcard postcard = ARouter.getInstance().build("/base/WebContainerActivity")
                .withString("url", url)
                .withBoolean("navigation", navigation);
        if (webViewType != -1) {
            postcard.withInt("type", webViewType);
        }
        postcard.navigation();
    }

}
