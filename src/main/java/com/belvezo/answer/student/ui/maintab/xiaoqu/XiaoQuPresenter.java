/*
 * Loads and shows the school page data for one selected code, name, telephone and pair of
 * coordinates. loadData resolves those values from the user info or preferences, shows any cached
 * response on the first call, then requests fresh data, writes it back to preferences and the
 * cache, and passes the menu and picture lists to the view. rxManageOn subscribes to two bus
 * events: one switches the selected entry and starts a pull refresh, the other carries a location
 * fix. A fix opens a transit route only when the flags set by getPermissions, jiantouSelect and
 * isResume allow it.
 */
package com.belvezo.answer.student.ui.maintab.xiaoqu;

import android.app.Activity;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.db.cache.CacheDB;
import com.belvezo.answer.student.bean.db.xiaoqu.XiaoQuDB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.di.FragmentScope;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.XiaoQuBean;
import com.belvezo.answer.student.rxbean.LocationBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

@FragmentScope
public class XiaoQuPresenter extends RxPresenterImpl<XiaoQuContract.View> implements XiaoQuContract.Presenter {

    private StudentApplication app;
    private Activity activityContext;
    private HttpMethods httpMethods;
    private SharepreferenceUtil sharepreferenceUtil;
    private DbMethods dbMethods;

    /**
     * Stays true until menu and picture lists first reach the view, from cache or network, and
     * decides between loadDataFirst and refreshData.
     */
    private boolean isFirst = true;
    /**
     * Set through jiantouSelect; while true, location fixes are ignored.
     */
    private boolean select = false;
    /**
     * Set through isResume; location fixes are acted on only while this is true.
     */
    private boolean resume = true;
    /**
     * Set by getPermissions once location permission is granted and cleared by the first accepted
     * fix, so one request opens at most one route.
     */
    private boolean goXiaoQu = false;

    private String xqCode;
    private String xqName;
    private String xq_telephone;
    /**
     * Held as double here but stored as Float in preferences; exactly 0 is treated as unset.
     */
    private double xqLatitude;
    private double xqLontitude;

    /**
     * Passed to the view as the same list objects, then cleared and refilled in place on each
     * successful response.
     */
    private List<XiaoQuBean.MenuListEntity> menuListEntities;
    private List<XiaoQuBean.PicListEntity> picListEntities;

    @Inject
    public XiaoQuPresenter(StudentApplication app,
                           Activity activityContext,
                           HttpMethods httpMethods,
                           SharepreferenceUtil sharepreferenceUtil,
                           DbMethods dbMethods) {
        this.app = app;
        this.activityContext = activityContext;
        this.httpMethods = httpMethods;
        this.httpMethods = httpMethods;
        this.sharepreferenceUtil = sharepreferenceUtil;
        this.dbMethods = dbMethods;
        menuListEntities = new ArrayList<>();
        picListEntities = new ArrayList<>();
    }

    /**
     * Students always take the values from the user info and never read preferences. Other users
     * prefer stored values and fall back to the user info one field at a time.
     */
    @Override
    public void loadData() {
        //获取本地保存的值
        if (isStudent()) {
            xqCode = app.getUserInfo().getSchool_code();
            xqName = app.getUserInfo().getSchool_name();
            xq_telephone = app.getUserInfo().getSchool_telephone().toString();
            xqLatitude = app.getUserInfo().getSchool_latitude();
            xqLontitude = app.getUserInfo().getSchool_longitude();
        } else {
            // Concatenating with "" turns the stored object into a String.
            xqCode = "" + sharepreferenceUtil.getObject("xqCode", "");
            xqName = "" + sharepreferenceUtil.getObject("xqName", "");
            xq_telephone = "" + sharepreferenceUtil.getObject("xqTel", "");
            // Coordinates are stored as Float with 0.0f as the missing default, so the cast
            // expects a Float under these keys.
            xqLatitude = StringUtils.folatTodouble((Float) sharepreferenceUtil.getObject("xqLatitude", 0.0f));
            xqLontitude = StringUtils.folatTodouble((Float) sharepreferenceUtil.getObject("xqLontitude", 0.0f));

            // Each missing value is filled and written back on its own. For example, a stored code
            // with an empty telephone keeps the code but takes the telephone from the user info.
            if (StringUtils.isEmpty(xqCode)) {
                xqCode = app.getUserInfo().getSchool_code();
                sharepreferenceUtil.put("xqCode", xqCode);
                sharepreferenceUtil.commit();
            }
            if (StringUtils.isEmpty(xqName)) {
                xqName = app.getUserInfo().getSchool_name();
                sharepreferenceUtil.put("xqName", xqName);
                sharepreferenceUtil.commit();
            }
            if (StringUtils.isEmpty(xq_telephone)) {
                xq_telephone = app.getUserInfo().getSchool_telephone().toString();
                sharepreferenceUtil.put("xqTel", xq_telephone);
                sharepreferenceUtil.commit();
            }
            // Exactly 0 counts as unset, matching the 0.0f default read above.
            if (xqLatitude == 0) {
                xqLatitude = app.getUserInfo().getSchool_latitude();
                sharepreferenceUtil.put("xqLatitude", StringUtils.doubleTofolat(xqLatitude));
                sharepreferenceUtil.commit();
            }
            if (xqLontitude == 0) {
                xqLontitude = app.getUserInfo().getSchool_longitude();
                sharepreferenceUtil.put("xqLontitude", StringUtils.doubleTofolat(xqLontitude));
                sharepreferenceUtil.commit();
            }
        }

        // Updates the view with the resolved name before any loading starts.
        mView.jiantou(xqName, false);

        try {
            // On the first call, the cached response stored under the request path plus the code
            // is shown at once. If there is no row or it cannot be read, the exception is caught
            // and the network result becomes the first display.
            if (isFirst) {
                XiaoQuBean xiaoQuBean = (XiaoQuBean) FileUtils.readObjectFromXml(dbMethods.queryChcheForId("schoollogin/get_school_all" + xqCode).getContent());
                menuListEntities.addAll(xiaoQuBean.getMenu_list());
                picListEntities.addAll(xiaoQuBean.getPic_list());
                mView.loadDataFirst(menuListEntities, picListEntities);
                isFirst = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request runs through the shared scheduler and result transformers, and its
        // subscription is tracked in rxManage.
        Subscription rxSubscription = httpMethods.getSchoolAll(app.getAccess_token(), xqCode, SystemUtil.getVersionCode(activityContext),
                app.getUserInfo().getIs_school_student())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.httpResult())
                .subscribe(new Action1<XiaoQuBean>() {
                    @Override
                    public void call(XiaoQuBean xiaoQuBean) {
                        //保存学校信息到本地
                        sharepreferenceUtil.put("xqCode", xqCode);
                        sharepreferenceUtil.put("xqName", xqName);
                        sharepreferenceUtil.put("xqTel", xq_telephone);
                        sharepreferenceUtil.put("xqLatitude", StringUtils.doubleTofolat(xqLatitude));
                        sharepreferenceUtil.put("xqLontitude", StringUtils.doubleTofolat(xqLontitude));
                        sharepreferenceUtil.commit();

                        // Clearing first makes the lists hold only this response, not the cached
                        // entries plus the new ones.
                        menuListEntities.clear();
                        picListEntities.clear();
                        menuListEntities.addAll(xiaoQuBean.getMenu_list());
                        picListEntities.addAll(xiaoQuBean.getPic_list());
                        // The cache key is the request path joined to the code. Code 12 gives
                        // "schoollogin/get_school_all12", the same key read in the first-call
                        // branch.
                        CacheDB cacheDB = new CacheDB("schoollogin/get_school_all" + xqCode, FileUtils.saveObjectToXml(xiaoQuBean), System.currentTimeMillis());
                        dbMethods.insertChche(cacheDB);

                        // If the cache already filled the view, only the picture list is pushed
                        // again; the menu list is updated in place.
                        if (isFirst) {
                            mView.loadDataFirst(menuListEntities, picListEntities);
                            isFirst = false;
                        } else {
                            mView.refreshData(picListEntities);
                        }
                        mView.stopPullRefresh();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On error a toast is shown and the pull refresh ends; the lists,
                        // preferences and cache are left unchanged.
                        mView.showToast(ThrowableUtils.overallThrowable(throwable, activityContext), 0);
                        mView.stopPullRefresh();
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void rxManageOn() {
        // A non-empty code replaces all five values, persists them and starts a pull refresh. An
        // empty code only shows the current name again.
        rxManage.on("xiaoquCode", new Action1<XiaoQuDB>() {
            @Override
            public void call(XiaoQuDB xiaoQuDB) {
                if (StringUtils.isNotEmpty(xiaoQuDB.getCode()) ) {
                        xqCode = xiaoQuDB.getCode();
                        xqName = xiaoQuDB.getName();
                        xq_telephone = xiaoQuDB.getTelephones();
                        xqLatitude = xiaoQuDB.getLatitude();
                        xqLontitude = xiaoQuDB.getLongitude();
                        sharepreferenceUtil.put("xqCode", xqCode);
                        sharepreferenceUtil.put("xqName", xqName);
                        sharepreferenceUtil.put("xqTel", xq_telephone);
                        sharepreferenceUtil.put("xqLatitude", StringUtils.doubleTofolat(xqLatitude));
                        sharepreferenceUtil.put("xqLontitude", StringUtils.doubleTofolat(xqLontitude));
                        sharepreferenceUtil.commit();
                        mView.startPullRefresh();
                }
                mView.jiantou(xqName, false);
            }
        });

        rxManage.on("RX_DingWei", new Action1<LocationBean>() {
            @Override
            public void call(LocationBean bean) {
                // Acts only when a route was requested, the view is resumed and the selector is
                // closed. Clearing goXiaoQu first makes later fixes from the same request no-ops.
                if (select == false && resume && goXiaoQu) {
                    goXiaoQu = false;
                    app.stopDingWei();
                    double latitude = bean.getLatitude();
                    double lontitude = bean.getLontitude();
                    // A fix with both latitude and longitude at 0 is treated as a failed location.
                    if (latitude == 0 && lontitude == 0) {
                        mView.showToast(app.getString(R.string.xiaoqu_dingwei_error_check), 0);
                    } else {
                        goXiaoQu(latitude, lontitude, xqLatitude, xqLontitude);
                    }
                }
            }
        });
    }

    /**
     * 获取定位权限
     */
    @Override
    public void getPermissions() {
        // Both coarse and fine location are requested. Only when SystemUtil reports them granted
        // does location start and goXiaoQu get set, so the next fix event can open the route.
        String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        if (SystemUtil.getPermissions(activityContext, perms, app.getString(R.string.permissions_tip_baidumap))) {
            app.startDingWei();
            app.requestDingWei();
            goXiaoQu = true;
        }
    }

    @Override
    public void showPopupWindow() {
        // Only posts an event; the subscriber decides what the value selects.
        rxManage.post("maintab_go", 5);
    }

    @Override
    public boolean isStudent() {
        // Compares the flag from the user info with "1"; any other value counts as not a student.
        return app.getUserInfo().getIs_school_student().equals("1");
    }

    @Override
    public void jiantouSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void isResume(boolean resume) {
        this.resume = resume;
    }

    @Override
    public void goSchool() {
        getPermissions();
    }

    @Override
    public void goTel() {
        try {
            // The stored telephone text is turned into a list by StringUtils. Any failure is only
            // logged and no event is posted.
            List<String> phoneList = StringUtils.toStringToList(xq_telephone);
            rxManage.post("maintab_tel", phoneList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getXiaoQuCode() {
        return xqCode;
    }

    @Override
    public String getUrl(String url) {
        // Replaces every "{token}" placeholder with the current access token. For example,
        // "a?t={token}" with token abc becomes "a?t=abc".
        return url.replace("{token}", app.getAccess_token());
    }

    @Override
    public String getZiXunUrl() {
        // Looks up a fixed H5 entry id in the database and returns its URL.
        return dbMethods.queryH5ForId(1001L).getUrl();
    }

    /**
     * 开启百度地图导航
     */
    private void goXiaoQu(double mLat1, double mLon1, double mLat2, double mLon2) {
        // The loading toast appears before the check, so it shows even when the destination is
        // missing. The origin is the current fix and the destination is the stored school
        // coordinates.
        mView.showToast(app.getString(R.string.xiaoqu_dingwei_loading), 0);
        if (mLat2 != 0 && mLon2 != 0) {
            // The map SDK is initialised with the application context before the route is built.
            SDKInitializer.initialize(app);
            // 构建 导航参数
            LatLng pt_start = new LatLng(mLat1, mLon1);
            LatLng pt_end = new LatLng(mLat2, mLon2);
            RouteParaOption para = new RouteParaOption().startPoint(pt_start).endPoint(pt_end).startName(app.getString(R.string.now_adress)).
                    endName(xqName).busStrategyType(RouteParaOption.EBusStrategyType.bus_recommend_way);
            try {
                // Opens a transit route with the recommended bus strategy. A failure to open is
                // only logged, and finish is called either way.
                BaiduMapRoutePlan.openBaiduMapTransitRoute(para, activityContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BaiduMapRoutePlan.finish(activityContext);
        } else {
            mView.showToast(app.getString(R.string.xiaoqu_address_null), 0);
        }
    }

}
