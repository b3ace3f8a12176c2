/*
 * Answers messages from a hosted H5 page. Each process method takes the payload for one path, as a
 * JSON object or a raw string, and does one of three things: returns a JSON reply string, changes
 * the container's own views, or opens another screen through ARouter services. Many of those
 * screens are Flutter routes reached through MainKjService. The fields hold state that lasts
 * between calls: the SeeAi material download target, its dialog and the list of downloaded
 * materials, plus the consult URL. processDownloadMaterialStart and
 * processDownloadMaterialGetstatus both read and publish the material list, which is stored under
 * the "material_data" preference key and sent on the RxManage "material" channel.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.CourseService;
import com.mirenor.librarys.base.arouter.provider.MainKjService;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.arouter.provider.StartService;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.bean.em.DownClassTypeEnum;
import com.mirenor.librarys.base.bean.em.MaintabEnum;
import com.mirenor.librarys.base.bean.em.PrepareFileEnum;
import com.mirenor.librarys.base.bean.em.VideoEnterTypeEnum;
import com.mirenor.librarys.base.bean.em.WebviewTypeEnum;
import com.mirenor.librarys.base.bean.http.ConstantValueBean;
import com.mirenor.librarys.base.bean.http.ShareBean;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.ICacheResponse;
import com.mirenor.librarys.base.http.impl.IDownloadStudyMaterialsResponse;
import com.mirenor.librarys.base.http.impl.IPlayingResponse;
import com.mirenor.librarys.base.rxbus.RxBus;
import com.mirenor.librarys.base.rxbus.RxManage;
import com.mirenor.librarys.base.ui.view.dialog.DownloadLoadingDialog;
import com.mirenor.librarys.base.ui.view.dialog.ShareDialog;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.DownLoadUtils;
import com.mirenor.librarys.base.utils.FileUtils;
import com.mirenor.librarys.base.utils.JsonUtils;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.main.fboost.DownloadMethodCall;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;
import com.mirenor.librarys.webview.bean.http.SeeAiMaterialBean;
import com.mirenor.librarys.x5webview.WebViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Keeps no view or context references in fields. Callers pass the activity, fragment, views and
 * helper objects on each call, and only the download and consult state below outlives a call.
 */
public class WebContainerPathProcessor {

    /**
     * Set near the start of each processDownloadMaterialStart call. The download callback's
     * onSuccess reads fileName from this field when the download finishes, not from a copy taken
     * when it started.
     */
    private String destFileDir = "";
    private String fileName = "";
    /**
     * Filled by loadConsultUrl from the constant list. It keeps its value between calls, so a
     * later request can open the page straight from the cached list.
     */
    private String consultUrl;
    /**
     * Static, so the in-progress flag is shared by every instance. A request made while any
     * download is running only shows a toast. The flag is cleared in both onSuccess and onError of
     * the download callback.
     */
    private static boolean isDownloadNow = false;
    /**
     * In-memory copy of the JSON list stored under "material_data". It is replaced at the start of
     * each download request and whenever the status is read.
     */
    private List<SeeAiMaterialBean> seeAiMaterialBeanLocal;//材料本地数据
    /**
     * Kept in a field so that the cancel listener and the progress callbacks can reach the dialog
     * after this method has returned.
     */
    private DownloadLoadingDialog downloadLoadingDialog;

    /**
     * 用户信息
     */

    public String processUserInfo(UserInfoHelper userInfoHelper) {
        // A logged-in user gets code 200, path "info/user" and a data object holding token,
        // userId, mobileNo, name and nickName. Otherwise the reply holds only code 401. An
        // exception thrown partway is only printed, and the object built so far is still returned,
        // e.g. {"code":200,"path":"info/user"} with no data.
        JSONObject jsonObject = new JSONObject();
        try {
            if (userInfoHelper.isLogin()) {
                jsonObject.put("code", 200);
                jsonObject.put("path", "info/user");

                JSONObject info_user = new JSONObject();
                info_user.put("token", userInfoHelper.getAccess_token());
                info_user.put("userId", userInfoHelper.getUserInfo().getUid());
                info_user.put("mobileNo", userInfoHelper.getUserInfo().getMobileNo());
                info_user.put("name", userInfoHelper.getUserInfo().getName());
                info_user.put("nickName", userInfoHelper.getUserInfo().getNickName());

                jsonObject.put("data", info_user);

            } else {
                jsonObject.put("code", 401);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * app信息
     */
    public String processAppInfo(Context context) {
        // Reply shape:
        // {"code":200,"path":"info/app","data":{"platform":"android","versionName":...,"versionCode":...}},
        // with both version values read through AppUtils.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("code", 200);
            jsonObject.put("path", "info/app");

            jsonObject1.put("platform", "android");
            jsonObject1.put("versionName", AppUtils.getVersionName(context));
            jsonObject1.put("versionCode", AppUtils.getVersionCode(context));

            jsonObject.put("data", jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 关闭webview
     */
    public void processActionFinish(Activity activity) {
        // Closing the hosting activity ends the whole web container, not just the page.
        activity.finish();
    }

    /**
     * 获取定位权限
     */
    public void processActionLocation(Fragment fragment) {
        // Only the container fragment can ask for the location permission. Any other fragment type
        // makes this call do nothing.
        if (fragment instanceof WebContainerFragment) {
            ((WebContainerFragment) fragment).getLocationPermission();
        }
    }

    public void processSetTitle(TextView textView, JSONObject jsonObject) {
        // A null payload or view leaves the title unchanged. A payload without "title" sets empty
        // text, because optString returns "" for a missing key.
        if (jsonObject == null || textView == null) {
            return;
        }
        textView.setText(jsonObject.optString("title"));
    }

    /**
     * 跳转登录
     */
    public void processActionLogin(Activity activity) {
        MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
        mainKjService.jumpToFlutter("flutter://SINGLE_login", new HashMap<String, Object>());
    }

    public void processActionRefresh(WebContainerContract.View mView) {
        // The reload is delegated to the contract view, which decides how to refresh the page.
        mView.onRefresh();
    }

    /**
     * 显示分享按钮
     */
    public void processShowShareIcon(ImageView btnShare, JSONObject jsonObject, View.OnClickListener listener) {
        if (jsonObject == null) {
            return;
        }
        // A "visibility" of 0 shows the button, and so does a missing key, since optInt then
        // returns 0. For example, {} shows it and {"visibility":1} hides it. The icon and click
        // listener are set in both cases.
        btnShare.setVisibility(jsonObject.optInt("visibility") == 0 ? View.VISIBLE : View.GONE);
        btnShare.setImageResource(R.mipmap.webview_btn_share_black);
        btnShare.setOnClickListener(listener);
    }

    /**
     * 获取分享配置
     */
    public ShareBean processShareConfig(JSONObject jsonObject) {
        // Missing keys become "" for the strings and 0 for type. The page's "videoUrl" key is
        // stored through setVidioUrl.
        ShareBean shareBean = new ShareBean();
        shareBean.setImgUrl(jsonObject.optString("imgUrl"));
        shareBean.setDescription(jsonObject.optString("description"));
        shareBean.setTitle(jsonObject.optString("title"));
        shareBean.setType(jsonObject.optInt("type"));
        shareBean.setMusicUrl(jsonObject.optString("musicUrl"));
        shareBean.setVidioUrl(jsonObject.optString("videoUrl"));
        shareBean.setShareUrl(jsonObject.optString("shareUrl"));
        return shareBean;
    }

    /**
     * 显示分享dialog
     */
    public void processShareShow(Activity activity, ShareDialog shareDialog, ShareBean shareBean, boolean isDefaultShowCopyLink, View.OnClickListener listener) {

        // A dialog created here lives only for this call. Callers that pass null therefore get a
        // fresh dialog each time.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(activity);
        }
        // The bean and the listener are applied before the showing check, so they are set even
        // when the dialog is already visible and the method returns early.
        shareDialog.setShareBean(shareBean);
        if (listener != null) {
            shareDialog.setViewItemClickListener(listener);
        }
        if (shareDialog.isShowing()) {
            return;
        }
        shareDialog.show();
        // The copy-link entry is revealed only after show(), and only when the caller asks for it.
        if (isDefaultShowCopyLink) {
            shareDialog.showCopyLink();
        }
    }

    /**
     * 导航栏显示隐藏
     */
    public void processNavigationHide(Fragment fragment, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Same rule as the share icon: needHide 0, or a missing key, keeps the navigation bar
        // visible, and any other value hides it.
        int needHide = jsonObject.optInt("needHide");
        if (fragment instanceof WebContainerFragment) {
            ((WebContainerFragment) fragment).setVisible(needHide == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     *跳转主页题库之后调用方法
     * */
    public void processHomeJumpTiKu(UserInfoHelper userInfoHelper) {
        // A logged-in user opens the "/base/base" route with no url extra. Anyone else is sent to
        // the Flutter login.
        if (userInfoHelper.isLogin()) {
            ARouter.getInstance().build("/base/base").navigation();
        } else {
            MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
            mainKjService.jumpToFlutter("flutter://SINGLE_login", new HashMap<String, Object>());
        }
    }

    /**
     *题库跳转h5二级页
     * */
    public void processJumpTiKu(JSONObject jsonObject,UserInfoHelper userInfoHelper) {
        // A null payload keeps url null and needLogin true, so a logged-out user is sent to login.
        // With a payload, a missing "needLogin" gives false through optBoolean, which skips the
        // check. For example, {"url":"a"} from a logged-out user opens "/base/base" with url "a".
        String url = null;
        boolean needLogin = true;
        if (jsonObject != null) {
            url = jsonObject.optString("url");
            needLogin = jsonObject.optBoolean("needLogin");
        }
        if (needLogin && !userInfoHelper.isLogin()) {
            //登录
            MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
            mainKjService.jumpToFlutter("flutter://SINGLE_login", new HashMap<String, Object>());
        } else {
            ARouter.getInstance().build("/base/base").withString("url", url).navigation();
        }
    }

    /**
     *题库跳转h5的二级页（内部链接）
     * */
    public void processJumpTiKuLevel2Page(JSONObject jsonObject,UserInfoHelper userInfoHelper) {
        // Same login rules as processJumpTiKu. The target differs:
        // WebviewService.goToWebviewQsBank, with the ordinal of WebviewTypeEnum.题库类型 as the page
        // type.
        String url = null;
        boolean needLogin = true;
        if (jsonObject != null) {
            url = jsonObject.optString("url");
            needLogin = jsonObject.optBoolean("needLogin");
        }
        if (needLogin && !userInfoHelper.isLogin()) {
            //登录
            MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
            mainKjService.jumpToFlutter("flutter://SINGLE_login", new HashMap<String, Object>());
        } else {
           //专业题库
            WebviewService webviewService = (WebviewService) ARouter.getInstance().build("/webview/WebviewService").navigation();
            webviewService.goToWebviewQsBank(url,WebviewTypeEnum.题库类型.ordinal());
        }
    }

    /**
     * 首页跳转联考专区列表
     * @param context
     */
    public void processHomeJumpSchoolZone(Context context) {
        // Opens the Flutter route with an empty parameter map; the context is not passed along.
        MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
        Map<String,Object> paramsMap = new HashMap<>();
        mainKjService.jumpToFlutter("flutter://home_school_zone",paramsMap);
    }

    /**
     *跳转h5页面
     * */
    public void processJumpWebview(Context context,String str) {
        // The raw string is parsed here. Malformed JSON is only printed and nothing opens.
        // "navigation" defaults to true, so the title bar shows unless the page sends false.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String url = jsonObject.optString("url");
            boolean showTitle = jsonObject.optBoolean("navigation",true);
            ((WebviewService) ARouter.getInstance().build("/webview/WebviewService").navigation()).goCommonWebview(context, url, -1, showTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *跳转h5页面，兼容老的
     * */
    public void processJumpOldWebview(Context context,String str) {
        // Parsing and target are the same as in processJumpWebview, so the two paths behave alike.
        try {
            JSONObject jsonObject = new JSONObject(str);
            String url = jsonObject.optString("url");
            boolean showTitle = jsonObject.optBoolean("navigation",true);
            ((WebviewService) ARouter.getInstance().build("/webview/WebviewService").navigation()).goCommonWebview(context, url, -1, showTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *跳转直播
     * */
    public void processJumpLive(CourseService courseService,String str) {
        // Reads the id from "courseId" and always uses origin 1. processJumpCourseDetail instead
        // reads "id" and "goodsOrigin".
        try {
            JSONObject jsonObject = new JSONObject(str);
            String classId = jsonObject.optString("courseId");
            courseService.jump2CourseDetailByGoodsId(classId,1, null,null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     *跳转课程详情
     * */
    public void processJumpCourseDetail(CourseService courseService,String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            //课程id
            String classId = jsonObject.optString("id");
            // goodsOrigin falls back to 1 when the page omits it, matching the live path.
            int goodsOrigin = jsonObject.optInt("goodsOrigin",1);
            //跳转课程详情
            courseService.jump2CourseDetailByGoodsId(classId,goodsOrigin, null,null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转选课中心
     * @param str
     */
    public void processJumpCourseCenter(String str) {
        try {
            // A malformed string throws before the post, so the tab switch only happens when the
            // payload parses.
            JSONObject jsonObject = new JSONObject(str);
            long categoryId = jsonObject.optLong("categoryId");
            RxBus.getInstance().post("Maintab", MaintabEnum.选课.ordinal());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标签选择高亮栏目
     * @param channelId
     * @param officialWebsiteId
     */
    public void processChooseHomeChannel(int channelId, int officialWebsiteId) {
        // Negative channel ids are ignored, while 0 is accepted. The map posted on "homeChannel"
        // carries the keys "websiteId" and "from".
        if (channelId < 0) {
            return;
        }
        HashMap map = new HashMap();
        map.put("websiteId", channelId);
        map.put("from", officialWebsiteId);
        RxBus.getInstance().post("homeChannel",map);

    }

    /**
     * 选课跳我的课程
     */
    public void processJumpStudyCenter(Activity activity) {
        // The study tab index is posted on "Maintab" before the web activity closes.
        RxBus.getInstance().post("Maintab", MaintabEnum.学习.ordinal());
        activity.finish();
    }

    public void processJumpMyCourse(Activity activity) {
        // Shares the study-center behaviour: the same tab switch, then finish.
        processJumpStudyCenter(activity);
    }

    /**
     * 搜索
     *
     */
    public void processJumpSearchCourse() {
        // Search opens the Flutter route with no parameters.
        MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
        mainKjService.jumpToFlutter("flutter://search_course",new HashMap<String, Object>());
    }

    /**
     * 跳转立即购买页面 处理商品下单流程--通用页面
     *
     */
    public void processJumpGoodsGenOrder(Activity activity, JSONObject jsonObject) {
        // Missing ids become "" in the map. The soft_input entry passes the ADJUST_RESIZE window
        // constant along to the Flutter order page.
        if (jsonObject == null) {
            return;
        }
        String goodsId = jsonObject.optString("goodsId");
        String orderId = jsonObject.optString("orderId");
        String orderNo = jsonObject.optString("orderNo");

        MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();

        Map<String,Object> paramsMap = new HashMap();
        paramsMap.put("goods_id",goodsId);
        paramsMap.put("order_id",orderId);
        paramsMap.put("order_no",orderNo);
        paramsMap.put("soft_input", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mainKjService.jumpToFlutter("flutter://order_confirmOrder",paramsMap);
    }

    /**
     * 新的直播间
     *
     */
    public void processJumpNewLiveRoom(Activity activity, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        String shortId = jsonObject.optString("shortId");
        String recordCode = jsonObject.optString("recordCode");
        String verificationCode = jsonObject.optString("verificationCode");
        String thirdSysUid = jsonObject.optString("thirdSysUid");
        // type defaults to 1 as a long, and the string fields default to "".
        long type = jsonObject.optLong("type",1);

        MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();

        Map<String, Object> paramsMap = new HashMap();
        paramsMap.put("shortId", shortId);
        paramsMap.put("thirdSysUid", thirdSysUid);
        paramsMap.put("type", type);
        paramsMap.put("recordCode", recordCode);
        paramsMap.put("verificationCode", verificationCode);
        paramsMap.put("soft_input", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mainKjService.jumpToFlutter("flutter://live_room", paramsMap);
    }


    /**
     * 跳转厂商直播
     */
    public void processJumpGenseeLive(Activity activity, String str) {
        try {
            // The raw payload string is forwarded unparsed as LiveInfoJSON. The enum ordinal in
            // video_enter_type marks the WebView as the entry point.
            ARouter.getInstance().build("/base/LivePlayActivity")
                    .withString("LiveInfoJSON", str)
                    .withInt("video_enter_type", VideoEnterTypeEnum.WebView.ordinal())
                    .navigation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转厂商回放
     */
    public void processJumpGenseeBack(Activity activity, String str) {
        try {
            PlayBackService playBackService = (PlayBackService) ARouter.getInstance().build("/playback/PlayBackService").navigation();
            // The playback service answers in one of three ways: onSuccess with bean JSON, which
            // leads to the player; onWebview with a URL, which opens the common webview; or
            // onError, which shows a toast.
            playBackService.goPlayBackFromWebview(activity, str, new IPlayingResponse<String>() {
                @Override
                public void onSuccess(String playBackInfoBeanStr) {
                    final PlayBackInfoBean playBackActivityHelper = (PlayBackInfoBean) JsonUtils.jsonToBean(playBackInfoBeanStr,PlayBackInfoBean.class);
                    // downInfoId is the commodity id plus an enum name. The SeeAi check runs
                    // second, so when both live ids are set the SeeAi form wins. For example,
                    // commodity "12" with only classplanLiveId set gives "12" +
                    // DownClassTypeEnum.直播.name(), and with neither set it stays "".
                    String downInfoId = "";
                    //下载类型（直播、录播）
                    if (!TextUtils.isEmpty(playBackActivityHelper.getDownloadPojo().getClassplanLiveId())) {
                        downInfoId = playBackActivityHelper.getDownloadPojo().getCommodityId() + DownClassTypeEnum.直播.name();
                    }
                    //下载类型（SeeAi直播）
                    if (!TextUtils.isEmpty(playBackActivityHelper.getDownloadPojo().getSeeAiClassplanLiveId())) {
                        downInfoId = playBackActivityHelper.getDownloadPojo().getCommodityId() + DownClassTypeEnum.SeeAi.name();
                    }
                    // Looks up an earlier finished download for this vod. A non-empty local path
                    // is stored in the bean before it is serialized. Both branches open
                    // PlayBackActivity, so a failed lookup only loses the local path.
                    DownloadMethodCall.getInstance().isHaveDownloadSuccess(playBackActivityHelper.getVodId(), downInfoId, new IBaseResponse<String>() {
                        @Override
                        public void onSuccess(String localPath) {
                            if (!TextUtils.isEmpty(localPath)) {
                                playBackActivityHelper.setVodLocalPath(localPath);
                            }
                            ARouter.getInstance().build("/base/PlayBackActivity")
                                    .withString("PlayBackJSON", JsonUtils.BeanTojson(playBackActivityHelper, PlayBackInfoBean.class))
                                    .withInt("video_enter_type", VideoEnterTypeEnum.WebView.ordinal())
                                    .navigation();
                        }
                        @Override
                        public void onError(String msg) {
                            ARouter.getInstance().build("/base/PlayBackActivity")
                                    .withString("PlayBackJSON", JsonUtils.BeanTojson(playBackActivityHelper, PlayBackInfoBean.class))
                                    .withInt("video_enter_type", VideoEnterTypeEnum.WebView.ordinal())
                                    .navigation();

                        }
                    });

                }

                @Override
                public void onWebview(String url) {
                    WebviewService webviewService = (WebviewService) ARouter.getInstance()
                            .build("/webview/WebviewService")
                            .navigation();
                    webviewService.goCommonWebview(activity, url, -1, true);
                }

                @Override
                public void onError(String errorMessage) {
                    ToastUtils.showToast(activity,errorMessage);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转polyv全屏播放器
     */
    public void processJumpPolyvFull(Activity activity, JSONObject jsonObject) {
        // A null payload throws inside the try and is only printed. The player always gets
        // video_no_super_definition set to true.
        try {
            ARouter.getInstance().build("/base/RecordFullScreenActivity")
                    .withString("record_vid", jsonObject.optString("record_vid"))
                    .withBoolean("video_no_super_definition", true)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processWebviewClearcache(Activity activity) {
        try {
            // Any failure while clearing the webview cache is printed and otherwise ignored.
            WebViewUtil.clearCache(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void processWebviewActionDownload (Activity activity, JSONObject jsonObject) {
        try {
            // Only type "material" starts a download, and any other type does nothing. A null
            // payload throws and is caught. Progress updates are ignored, and errors surface as a
            // toast.
            String url = jsonObject.optString("url");
            String type = jsonObject.optString("type");
            if (type.equals("material")) {
                DownLoadUtils.downloadStudyMaterials(activity, (WebviewService) ARouter.getInstance()
                        .build("/webview/WebviewService")
                        .navigation(), url, PrepareFileEnum.默认预览页.ordinal(), new IDownloadStudyMaterialsResponse<File>() {
                    @Override
                    public void onError(String errorMessage) {
                        ToastUtils.showToast(activity, errorMessage);
                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始下载seeai材料
     */
    public void processDownloadMaterialStart(Activity activity, JSONObject jsonObject, SharepreferenceUtils sharepreferenceUtils) {
        try {
            // Order of steps: reset the list, parse the payload, load the saved list (the ""
            // default means nothing saved), build the target name, guard the path, check earlier
            // downloads, and only then download.
            seeAiMaterialBeanLocal = new ArrayList<>();
            final SeeAiMaterialBean seeAiMaterialBean = new Gson().fromJson(jsonObject.toString(), SeeAiMaterialBean.class);
            Object object = sharepreferenceUtils.getObject("material_data", "");
            String materialDate = object.toString();
            if (!TextUtils.isEmpty(materialDate)) {
                seeAiMaterialBeanLocal = new Gson().fromJson(materialDate, new TypeToken<List<SeeAiMaterialBean>>() {
                }.getType());
            }

            //目标文件路径
            destFileDir = FileUtils.getStudyMaterialsSeeAiPath();
            // The name is material_id + "_" + title. When FileUtils finds no type in that name,
            // the type of material_path is appended. For example, id "7", title "notes" and path
            // ".../a.pdf" give "7_notes.pdf".
            fileName = seeAiMaterialBean.getMaterial_id() + "_" + seeAiMaterialBean.getMaterial_title();
            String name = FileUtils.getFileType(fileName);
            String nameType = FileUtils.getFileType(seeAiMaterialBean.getMaterial_path());
            if (TextUtils.isEmpty(name)) {
                fileName = fileName + "." + nameType;
            }
            final String filePath = destFileDir + "/" + fileName;
            // Rejects names whose canonical path lands outside destFileDir, such as a title
            // containing "../" segments. The user sees the generic failure toast and nothing is
            // downloaded.
            if (!isInsideDir(destFileDir, filePath)) {
                ToastUtils.showToast(activity, "下载失败，请重试");
                return;
            }

            //比对下载过的文件
            for (SeeAiMaterialBean item : seeAiMaterialBeanLocal) {
                if (item.getMaterial_id().equals(seeAiMaterialBean.getMaterial_id())) {
                    //文件已经存在本地,直接打开
                    if (FileUtils.isFileExists(filePath)) {
                        LogUtils.i("本地存在，直接打开");
                        FileUtils.openFile(activity,filePath,seeAiMaterialBean.getMaterial_title(),false,PrepareFileEnum.默认预览页.ordinal());
                        new RxManage().post("material",seeAiMaterialBeanLocal);
                        return;
                    }//文件被删除
                    else {
                        LogUtils.i("本地文件被删除，正在重新下载");
                        ToastUtils.showToast(activity, "本地文件被删除，正在重新下载");
                        seeAiMaterialBeanLocal.remove(item);
                        new RxManage().post("material",seeAiMaterialBeanLocal);
                        break;
                    }
                }
            }

            LogUtils.i("开始下载逻辑");
            final String material_path = seeAiMaterialBean.getMaterial_path();
            // The literal string "null" is treated like an empty link.
            if (!TextUtils.isEmpty(material_path) && !material_path.equals("null")) {
                String[] property = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Without storage permission this call only requests it. Nothing downloads until
                // the page asks again after the permission is granted.
                if (!EasyPermissions.hasPermissions(activity, property)) {
                    EasyPermissions.requestPermissions(activity, activity.getString(R.string.permissions_download), 0, property);
                } else {
                    // The static flag blocks a second download from any instance until the running
                    // one succeeds or fails.
                    if (isDownloadNow) {
                        ToastUtils.showToast(activity, "资料下载中，请稍候");
                    } else {
                        isDownloadNow = true;
                        // Any old file at the target path is removed first, so the download writes
                        // a fresh file.
                        if (FileUtils.isFileExists(filePath)){
                            FileUtils.deleteFile(filePath);
                        }
                        // The cancel button cancels every OkGo request tagged with this activity.
                        // The cancelled request then reaches onError, where the "Socket is closed"
                        // text is shown as a cancellation. setCancelable(false) stops the back key
                        // from closing the dialog mid-download.
                        downloadLoadingDialog = new DownloadLoadingDialog(activity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                OkGo.getInstance().cancelTag(activity);
                                downloadLoadingDialog.dismiss();
                            }
                        });
                        downloadLoadingDialog.setCancelable(false);
                        downloadLoadingDialog.show();
                        OkGo.<File>get(material_path).tag(activity).cacheMode(CacheMode.NO_CACHE).execute(new FileCallback(destFileDir, fileName) {

                            @Override
                            public void onSuccess(Response<File> response) {
                                // On success: clear the flag, fill and close the dialog, mark the
                                // status "1", append the bean, save the list as JSON under
                                // "material_data", commit, broadcast, and open the file.
                                isDownloadNow = false;
                                downloadLoadingDialog.setprogress(100);
                                downloadLoadingDialog.dismiss();
                                ToastUtils.showToast(activity, "下载成功，即将打开");
                                //将下载信息缓存到sp
                                seeAiMaterialBean.setMaterial_status("1");
                                seeAiMaterialBeanLocal.add(seeAiMaterialBean);
                                sharepreferenceUtils.put("material_data", new Gson().toJson(seeAiMaterialBeanLocal));
                                sharepreferenceUtils.commit();
                                new RxManage().post("material",seeAiMaterialBeanLocal);
                                FileUtils.openFile(activity,filePath,fileName,false,PrepareFileEnum.默认预览页.ordinal());
                            }

                            @Override
                            public void onError(Response<File> response) {
                                LogUtils.e("onError" + response.getException().toString());
                                isDownloadNow = false;
                                downloadLoadingDialog.dismiss();
                                // A cancellation is recognised only by the exception text. Every
                                // other error gets the retry toast.
                                if (response.getException().toString().contains("Socket is closed")){
                                    ToastUtils.showToast(activity, "下载已取消");
                                    return;
                                }
                                ToastUtils.showToast(activity, "下载失败，请重试");
                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                if (downloadLoadingDialog != null) {
                                    // fraction runs from 0 to 1 and is scaled to a percent. For
                                    // example, 0.42 becomes 42.
                                    downloadLoadingDialog.setprogress((int) (progress.fraction * 100));
                                }
                            }
                        });
                    }
                }
            } else {
                ToastUtils.showToast(activity, "资料链接为空，无法下载");
            }
        } catch (Exception e){
            ToastUtils.showToast(activity, "下载失败，请重试");
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(String dir, String path) throws IOException {
        // Base and target are compared as canonical paths. The trailing separator keeps a sibling
        // such as "/x/abc2" from passing for base "/x/abc". The length check rejects the directory
        // itself.
        String base = new File(dir + File.separator).getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        String target = new File(path).getCanonicalPath();
        return target.startsWith(base) && target.length() > base.length();
    }

    /**
     * 获取seeai资料本地状态
     */
    public  void processDownloadMaterialGetstatus(Activity activity, JSONObject jsonObject, SharepreferenceUtils sharepreferenceUtils) {
        try {
            // When nothing is saved, the list from an earlier call is posted unchanged.
            Object o = sharepreferenceUtils.getObject("material_data", "");
            String materialDate = o.toString();
            if (!TextUtils.isEmpty(materialDate)) {
                seeAiMaterialBeanLocal = new Gson().fromJson(materialDate, new TypeToken<List<SeeAiMaterialBean>>() {
                }.getType());
            }
            new RxManage().post("material",seeAiMaterialBeanLocal);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void processJumpConsult(StartService startService,Activity mContext,UserInfoHelper userInfoHelper) {
        // The consult request starts in event mode, so a usable URL opens a page.
        loadConsultUrl(true,startService,mContext,userInfoHelper);
    }

    /**
     * In event mode (eventId true) the constants are read from cache when present, and a found URL
     * is opened. If the cached list has no URL, the method calls itself with false and fetches
     * from the network (NO_CACHE). That second call only updates consultUrl and never navigates.
     */
    public void loadConsultUrl(boolean eventId,StartService startService,Activity mContext,UserInfoHelper userInfoHelper) {
        if (startService == null) {
            return;
        }
        //常量配置
        startService.getConstantValueData(mContext, userInfoHelper.getAccess_token(), eventId ? CacheMode.IF_NONE_CACHE_REQUEST : CacheMode.NO_CACHE,
                new ICacheResponse<List<ConstantValueBean>>() {
                    @Override
                    public void onCache(List<ConstantValueBean> strings) {
                        // process runs before the eventId check, so both modes refresh consultUrl.
                        process(strings);
                        if (!eventId) {
                            return;
                        }
                        if (TextUtils.isEmpty(consultUrl)) {
                            loadConsultUrl(false,startService,mContext,userInfoHelper);
                        } else {
                            WebviewService webviewService = (WebviewService) ARouter.getInstance()
                                    .build("/webview/WebviewService")
                                    .navigation();
                            webviewService.goCommonWebview(mContext, consultUrl, -1, true);
                        }
                    }
                    @Override
                    public void onSuccess(List<ConstantValueBean> strings) {
                        process(strings);
                        if (!eventId) {
                            return;
                        }
                        if (!TextUtils.isEmpty(consultUrl)) {
                            WebviewService webviewService = (WebviewService) ARouter.getInstance()
                                    .build("/webview/WebviewService")
                                    .navigation();
                            webviewService.goCommonWebview(mContext, consultUrl, -1, true);
                        }
                    }
                    private void process(List<ConstantValueBean> strings) {
                        for(ConstantValueBean constantValueBean:strings){
                            // The first entry with key 1016 sets consultUrl. When no entry
                            // matches, the previous value stays.
                            if(constantValueBean.getCkey() == 1016){
                                consultUrl = constantValueBean.getCvalue();
                                break;
                            }
                        }
                    }
                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    /** 检测X5内核是否加载成功 */
    public String processWebviewCheckX5Ver(Activity activity, WebView webView) {
        // The loadX5Success code comes from three cases: 1 when the extension is present; 2 when
        // it is missing and storage permission is requested; 3 when it is missing even though
        // permission is already held, which also shows the restart toast.
        IX5WebViewExtension ix5WebViewExtension  = webView.getX5WebViewExtension();

        int loadX5Success = 1;
        if (ix5WebViewExtension == null) {
            LogUtils.e("X5浏览器加载失败");
            //x5加载失败时申请读写权限
            String[] property = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(activity, property)) {
                EasyPermissions.requestPermissions(activity, "需要获手机读写权限升级浏览器内核", 0, property);
                loadX5Success = 2;
            } else {
                ToastUtils.showToast(activity, "如需全屏播放，请尝试重启APP");
                loadX5Success = 3;
            }
        } else {
            LogUtils.e("X5浏览器加载成功" + ix5WebViewExtension);
        }
        // Reply shape: {"code":200,"path":"webview/checkX5Ver","data":{"loadX5Success":n}}. A
        // JSONException is only printed.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("code", 200);
            jsonObject.put("path", "webview/checkX5Ver");
            jsonObject1.put("loadX5Success", loadX5Success);
            jsonObject.put("data", jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     *跳转快答提问
     * */
    public void processTikuToAsk(Activity activity,JSONObject data,WebView mWebView) {
        // Posted to the WebView's queue, so the page capture and the navigation run on the thread
        // that owns the view.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String tkId = data.optString("tk_id");
                String tkContent = data.optString("content");
                String tkImage = "";
                String tkCommonId = data.optString("tk_comId");
                String tkKindId = data.optString("tk_kindId");
                String tkChapterId = data.optString("tk_chapterId");

                String tkMarkId = data.optString("remark");
                String tk_course_no = data.optString("tk_course_no");

                // The screenshot is saved under a random UUID name. If saving fails, tk_pic stays
                // "".
                File capture = FileUtils.saveBitmapFile(FileUtils.captureWebView(mWebView), FileUtils.getSendPicPath() + "/share_" + UUID.randomUUID().toString() + ".jpg");
                if (capture != null) {
                    tkImage = capture.getAbsolutePath();
                }
                Bundle bundle = new Bundle();
                bundle.putInt("showtype", 0);
                bundle.putInt("channel_type", 1);

                bundle.putString("tk_content", tkContent);
                bundle.putString("tk_pic", tkImage);
                bundle.putString("tk_id", tkId);

                bundle.putString("tk_com_id", tkCommonId);
                bundle.putString("tk_kind_id", tkKindId);
                bundle.putString("tk_chapter_id", tkChapterId);
                bundle.putString("tk_remark",tkMarkId);

                // tk_course_no is added only when the page sends a non-empty value.
                if(!TextUtils.isEmpty(tk_course_no)){
                    bundle.putString("tk_course_no", tk_course_no);
                }
                bundle.putLong("tk_timestamp", System.currentTimeMillis());

                //判断跳转
                if (initKuaDaSuccess(activity)){

                    // Runs only when the user has set up 快答. Otherwise initKuaDaSuccess has
                    // started setup and shown a toast, and the user must ask again.
                    Map<String,Object> paramsMap = new HashMap<>();

                    Map<String,Object> paramsChannelMap = new HashMap<>();
                    Set<String> keys = bundle.keySet();
                    // The bundle is copied into a plain map because the Flutter route takes Map
                    // parameters. It is nested under "tkMap".
                    for(String key : keys) {
                        paramsChannelMap.put(key,bundle.get(key));
                    }
                    paramsMap.put("tkMap",paramsChannelMap);
                    MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
                    mainKjService.jumpToFlutter("flutter://topic_similar_list",paramsMap);
                }
            }
        });
    }

    /**
     * 初始化快答判断是否开通快答
     * @return
     */
    public boolean initKuaDaSuccess(Activity activity) {
        UserInfoHelper userInfoHelper = AppUtils.getAppComponent(activity).getUserInfoHelper();
        // An init flag of 0 starts setup through MainKjService with the user's profile, then
        // returns false. Any other value returns true.
        if (userInfoHelper.getUserInfo().getInitKuaida() == 0) {
            MainKjService mainKjService = (MainKjService) ARouter.getInstance().build("/maintab/MainKjService").navigation();
            mainKjService.initKuaiDaInfo(userInfoHelper.getAccess_token(), userInfoHelper.getUserInfo().getAvatar(),
                    userInfoHelper.getUserInfo().getNickName(), userInfoHelper.getUserInfo().getGender(), userInfoHelper.getUserInfo().getEmail(),
                    AppUtils.getAppComponent(activity).notifyUtils());
            ToastUtils.showToast(activity, activity.getString(R.string.kuaida_need_init));
            return false;
        }

        return true;
    }

    //底部推荐课程banner
    @Deprecated
    public void processHomeBanner(String url, CourseService courseService) {
    }
}
