/*
 * Bridges an H5 page in an X5 WebView with native code. processJson parses a request JSON carrying
 * path, code and data, sends it by path to WebContainerPathProcessor, and returns either that
 * processor's reply or a serialized JsBean status. Later answers (location, material status, share
 * clicks) are built by WebContainerResultProcessor and pushed to the page through callWebViewJS,
 * which forwards to the view. The rx handlers registered in rxManageOn react to app-wide events
 * keyed "refresh", "DINGWEI" and "material". ARouter fills the services in the constructor, while
 * the fragment and user helper are set by field injection after construction.
 */
package com.mirenor.librarys.webview.ui.h5container.container;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mirenor.librarys.baidulocation.BDLocationBean;
import com.mirenor.librarys.baidulocation.LocationHelper;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.CourseService;
import com.mirenor.librarys.base.arouter.provider.StartService;
import com.mirenor.librarys.base.base.BaseRxPresenterImpl;
import com.mirenor.librarys.base.bean.http.ShareBean;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.ui.view.dialog.ShareDialog;
import com.mirenor.librarys.base.utils.LogUtils;
import com.mirenor.librarys.base.utils.SharepreferenceUtils;
import com.mirenor.librarys.webview.bean.http.SeeAiMaterialBean;
import com.mirenor.librarys.webview.webviewrule.JsBean;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WebContainerPresenter extends BaseRxPresenterImpl<WebContainerContract.View> implements WebContainerContract.Presenter {

    /**
     * Filled by ARouter.inject in the constructor from this route path; used by the home banner,
     * course detail and live jumps.
     */
    @Autowired(name = "/course/CourseService")
    CourseService courseService;

    /**
     * Filled the same way; used only by the consult jump.
     */
    @Autowired(name = "/start/StartService")
    StartService startService;

    /**
     * Both injected fields are assigned after the constructor returns, so neither may be used
     * inside the constructor.
     */
    @Inject
    UserInfoHelper userInfoHelper;

    @Inject
    Fragment fragment;

    /**
     * Set by the constructor; used as the context for most jumps and for the GPS check.
     */
    Activity activity;

    ShareDialog shareDialog;

    /**
     * Holds the last share configuration from share/config or share/showShareDialog. The
     * right-icon click reads it when tapped, so the page must configure sharing before the icon is
     * used.
     */
    ShareBean shareBean;

    WebContainerPathProcessor pathProcessor;

    WebContainerResultProcessor resultProcessor;

    /**
     * The same "material" preferences store is handed to both material download paths.
     */
    private SharepreferenceUtils spMaterial;

    @Inject
    public WebContainerPresenter(Activity activity) {
        this.activity = activity;
        pathProcessor = new WebContainerPathProcessor();
        resultProcessor = new WebContainerResultProcessor();
        // Must run here so courseService and startService are set before any processJson call.
        ARouter.getInstance().inject(this);

        spMaterial = new SharepreferenceUtils(this.activity, "material", 32768);

    }

    @Override
    public void rxManageOn() {
        // Any value on "refresh" reloads the page; the Boolean itself is ignored.
        rxManage.on("refresh", new Consumer<Boolean>() {
            @Override
            public void accept(Boolean refreshFlag) throws Exception {
                //刷新页面
                mView.reLoad();
            }
        });

        rxManage.on("DINGWEI", new Consumer<BDLocationBean>() {
            @Override
            public void accept(BDLocationBean bean) throws Exception {
                // Updates stop whatever the outcome. The page then gets code 200 with the reported
                // coordinates, or 202 with 0,0 when the fix failed, each with the current GPS
                // state.
                LocationHelper.getInstance().stopLocation();
                if(bean.isLocationState()) {
                    String json = resultProcessor.location(200, isGPSServiceEnabled(), Double.valueOf(bean.getLongitude()), Double.valueOf(bean.getLatitude()));
                    callWebViewJS(json);
                } else {
                    String json = resultProcessor.location(202, isGPSServiceEnabled(), 0, 0);
                    callWebViewJS(json);
                }
            }
        });

        // Each list received becomes one status message in which every listed material id maps to
        // 1.
        rxManage.on("material", new Consumer<List<SeeAiMaterialBean>>() {
            @Override
            public void accept(List<SeeAiMaterialBean> beanlist) throws Exception {
                String json = resultProcessor.material(beanlist);
                callWebViewJS(json);
            }
        });
    }

    /**
     * Handles one request from the page and returns the string passed back to JavaScript. Only
     * info/app, info/user and webview/checkX5Ver produce their own reply. Every other path,
     * including unknown paths that match no case, returns a JsBean with the path and code 200, or
     * code 500 plus the exception message when the switch throws.
     */
    public String processJson(String jsonString, WebView webView) {

        String result = null;
        JsBean object = new JsBean();
        try {

            LogUtils.e("processJson=" + jsonString);
            JSONObject jsonObject = new JSONObject(jsonString);
            final String path = jsonObject.optString("path");
            final String message = jsonObject.optString("message");
            final int code = jsonObject.optInt("code");
            // data stays an Object because paths expect different shapes: some cast it to
            // JSONObject, others call toString on it. A missing key gives null, so paths that use
            // it throw and end as code 500; a non-object value on a casting path throws
            // ClassCastException with the same result.
            final Object temp = jsonObject.opt("data");



            // Set before the switch so the path is echoed in the reply even when processing fails.
            object.setPath(path);
            switch (path) {
                case "info/app":
                    result = pathProcessor.processAppInfo(activity);
                    break;
                case "info/user":
                    result = pathProcessor.processUserInfo(userInfoHelper);
                    break;
                case "share/config":
                    // Only stores the configuration and shows nothing; a later showShareDialog or
                    // right-icon tap uses it.
                    shareBean = pathProcessor.processShareConfig((JSONObject) temp);
                    break;
                case "share/showShareDialog":
                    // Replaces shareBean with this request's data before showing, so the dialog
                    // reflects this request.
                    shareBean = pathProcessor.processShareConfig((JSONObject) temp);
                    pathProcessor.processShareShow(activity, shareDialog, shareBean, false, null);
                    break;
                case "share/showRightShareIcon":
                    // The listener runs later, on each tap of the top bar right image. It reads
                    // showCopyLink and the current shareBean at that moment.
                    pathProcessor.processShowShareIcon(mView.getTopBarRightImage(), (JSONObject) temp, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // optInt gives 0 when the flag is absent, so the copy-link option
                            // appears only when the value is exactly 1.
                            final int showCopyLink = ((JSONObject) temp).optInt("showCopyLink");

                            View.OnClickListener copyLinkListener = null;
                            if(showCopyLink == 1) {
                                // Reports the tapped share target to the page under path
                                // shareItemClickCallback with code 200. An id other than the three
                                // checked below leaves data as an empty object.
                                copyLinkListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //处理js回调 点击事件
                                        int weichat_id = v.getId();
                                        JSONObject jsonobject = new JSONObject();
                                        try {
                                            jsonobject.put("path","shareItemClickCallback");
                                            jsonobject.put("code",200);

                                            JSONObject data = new JSONObject();

                                            if(weichat_id == R.id.shareDialog_ll_WeChatFriend) {
                                                data.put("type","wechatFriend");
                                            } else if(weichat_id == R.id.shareDialog_ll_WeChatCircles) {
                                                data.put("type","weChatCircles");
                                            } else if(weichat_id == R.id.shareDialog_ll_copy) {
                                                data.put("type","copyLink");
                                            }
                                            jsonobject.put("data",data);

                                            //回调js
                                            callWebViewJS(jsonobject.toString());

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                            }
                            // The qualified this names the presenter, because plain this here is
                            // the anonymous listener.
                            pathProcessor.processShareShow(WebContainerPresenter.this.activity, shareDialog, shareBean,
                                    showCopyLink == 1, copyLinkListener);
                        }
                    });
                    break;
                case "webview/action/login":
                    pathProcessor.processActionLogin(activity);
                    break;
                case "webview/action/refresh":
                    pathProcessor.processActionRefresh(mView);
                    break;
                case "webview/action/setTitle":
                    pathProcessor.processSetTitle(mView.getTopBarTitle(), (JSONObject) temp);
                    break;
                case "jump/search/course":
                    pathProcessor.processJumpSearchCourse();
                    break;
                case "jump/webview":
                    pathProcessor.processJumpWebview(activity, temp.toString());
                    break;
                case "jump/oldwebview":
                    pathProcessor.processJumpOldWebview(activity, temp.toString());
                    break;
                case "jump/tiku":
                    pathProcessor.processJumpTiKu((JSONObject) temp, userInfoHelper);
                    break;
                case "jump/tikuLevel2Page":
                    pathProcessor.processJumpTiKuLevel2Page((JSONObject) temp, userInfoHelper);
                    break;
                case "navigation/needHide":
                    pathProcessor.processNavigationHide(fragment, (JSONObject) temp);
                    break;
                case "home/channel":  //首页跳转tab页
                    // optInt yields 0 for a missing key; the channel id is read from the "from"
                    // field.
                    int websiteId = ((JSONObject) temp).optInt("websiteId");
                    int chanelId = ((JSONObject) temp).optInt("from");
                    pathProcessor.processChooseHomeChannel(websiteId, chanelId);
                    break;
                case "home/jump/tiku":
                    pathProcessor.processHomeJumpTiKu(userInfoHelper);
                    break;
                case "home/jump/schoolzone":
                    pathProcessor.processHomeJumpSchoolZone(activity);
                    break;
                case "home/banner":
                    pathProcessor.processHomeBanner(temp.toString(), courseService);
                    break;
                case "home/jump/courseCenter":
                    pathProcessor.processJumpCourseCenter(temp.toString());
                    break;
                case "home/jump/courseInfo":
                    pathProcessor.processJumpCourseDetail(courseService, temp.toString());
                    break;
                case "home/jump/live":
                    pathProcessor.processJumpLive(courseService, temp.toString());
                    break;
                case "jump/newLive":
                    pathProcessor.processJumpNewLiveRoom(activity, (JSONObject) temp);
                    break;
                case "jump/genseeLive":
                    pathProcessor.processJumpGenseeLive(activity, temp.toString());
                    break;
                case "jump/genseeBack":
                    pathProcessor.processJumpGenseeBack(activity, temp.toString());
                    break;
                case "jump/toRecord":
                    pathProcessor.processJumpPolyvFull(activity, (JSONObject) temp);
                    break;
                case "jump/consult":
                    pathProcessor.processJumpConsult(startService, activity, userInfoHelper);
                    break;
                case "jump/studyCenter":
                    pathProcessor.processJumpStudyCenter(activity);
                    break;
                case "jump/myCourse":
                    pathProcessor.processJumpMyCourse(activity);
                    break;
                case "webview/action/finish":
                    pathProcessor.processActionFinish(activity);
                    break;
                case "goods/genOrder":
                    pathProcessor.processJumpGoodsGenOrder(activity, (JSONObject) temp);
                    break;
                case "action/location":
                    // No location is returned here; this request's reply is only the JsBean
                    // status.
                    pathProcessor.processActionLocation(fragment);
                    break;
                case "webview/clearCache":
                    pathProcessor.processWebviewClearcache(activity);
                    break;
                case "webview/action/download":
                    pathProcessor.processWebviewActionDownload(activity, (JSONObject) temp);
                    break;
                case "webview/checkX5Ver":  //检查X5内核版本
                    // One of three paths whose own string replaces the JsBean reply.
                    result = pathProcessor.processWebviewCheckX5Ver(activity, webView);
                    break;
                case "tiku/ask":
                    pathProcessor.processTikuToAsk(activity, (JSONObject) temp, webView);
                    break;
                //下载资料
                case "download/material/start":
                    pathProcessor.processDownloadMaterialStart(activity, (JSONObject) temp, spMaterial);
                    break;
                //下载资料 返回下载状态
                case "download/material/getStatus":
                    pathProcessor.processDownloadMaterialGetstatus(activity, (JSONObject) temp, spMaterial);
                    break;


                // Recognized paths with no native action; they still answer code 200.
                case "webview/enableRefresh":
                case "home/jump/shixi":

                    break;
            }
            // Reached only when the switch completes without throwing.
            object.setCode(200);
        } catch (JSONException e) {
            e.printStackTrace();
            object.setCode(500);
            object.setMessage(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            object.setCode(500);
            object.setMessage(e.getMessage());
        } finally {
            // Runs after either outcome; a processor reply that is null also falls back to the
            // JsBean.
            if(result == null) {
                Gson gson = new Gson();
                result = gson.toJson(object);
            }
        }
        return result;
    }

    @Override
    public void getLocation() {
        LocationHelper.getInstance().startLocation(activity);
        LocationHelper.getInstance().requestLocation();
    }

    @Override
    public void requestLocationPermissionFailed() {
        // Code 201 with 0,0 tells the page that the permission request failed, and still includes
        // the current GPS state.
        String json = resultProcessor.location(201, isGPSServiceEnabled(), 0, 0);
        callWebViewJS(json);
    }

    /**
     * A missing LocationManager counts as disabled. Only the GPS provider is checked, so a
     * network-only location setting reads false.
     */
    public boolean isGPSServiceEnabled() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void callWebViewJS(String json) {
        mView.callWebViewJS(json);
    }
}
