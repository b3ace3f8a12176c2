/*
 * Runs the login flow: it checks the entered account and password and posts them with the last
 * known coordinates. On success it stores the session in the application and fetches the H5 list
 * if it has not yet been stored. It then loads the full user profile before telling the view the
 * login succeeded. Each request is an RxJava subscription added to rxManage, and each step is
 * started from the previous one's success callback. Coordinates come from the "RX_DingWei" event
 * subscribed in rxManageOn, so that call must precede login for them to be non-zero.
 */
package com.belvezo.answer.student.ui.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.RxPresenterImpl;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.http.HttpMethods;
import com.belvezo.answer.student.modelbean.LoginBean;
import com.belvezo.answer.student.modelbean.LoginUserInfoBean;
import com.belvezo.answer.student.rxbean.LocationBean;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.RxUtil;
import com.belvezo.answer.student.utils.SharepreferenceUtil;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.utils.ThrowableUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

public class LoginPresenter extends RxPresenterImpl<LoginContract.View> implements LoginContract.Presenter{
    private StudentApplication app;
    private Context mContext;
    private HttpMethods httpMethods;
    private DbMethods dbMethods;
    private SharepreferenceUtil sharepreferenceUtil;
    private SharedPreferences mKV;
    private SharedPreferences.Editor mEditor;

    //是否获取到h5列表
    private boolean getH5Ok=false;
    //是否个人中心图片被改变了
    private int is_pic_update=0;

    //定位到的位置
    private double latitude;
    /**
     * Both stay 0.0 until the first location event, and loginHttp sends whatever they hold at call
     * time.
     */
    private double lontitude;

    @Inject
    public LoginPresenter(StudentApplication app,Context mContext,HttpMethods httpMethods,DbMethods dbMethods,SharepreferenceUtil sharepreferenceUtil) {
        this.app=app;
        this.mContext=mContext;
        this.httpMethods=httpMethods;
        this.dbMethods=dbMethods;
        this.sharepreferenceUtil=sharepreferenceUtil;
        // The "login" preference file and its editor are opened once here and shared by loginHttp
        // and getSave.
        mKV = mContext.getSharedPreferences("login", Context.MODE_APPEND);//key-value存储
        mEditor = mKV.edit();//获取编辑器
    }

    @Override
    public void clearUserName() {
        mView.clearUserName();
    }

    @Override
    public void clearUserPwd() {
        mView.clearUserPwd();
    }

    @Override
    public void login(String userName, String userPwd) {
        if(StringUtils.isEmpty(userName)){
            mView.showErrorMsg(1,app.getString(R.string.userzh_canot_empty));
        }else if(StringUtils.isEmpty(userPwd)){
            mView.showErrorMsg(2,app.getString(R.string.usermm_canot_empty));
        }else {
            loginHttp(userName, userPwd);
        }
    }

    @Override
    public void mLocationClient() {
        app.startDingWei();
        app.requestDingWei();
        app.stopDingWei();
    }

    @Override
    public void rxManageOn() {
        // Each location event overwrites both coordinates, so the latest event wins.
        rxManage.on("RX_DingWei", new Action1<LocationBean>() {
            @Override
            public void call(LocationBean bean) {
                latitude=bean.getLatitude();
                lontitude=bean.getLontitude();
            }
        });
    }


    @Override
    public void userInfo() {
        // Requests the profile with the access token that loginHttp handed to the application, so
        // this must follow a successful login.
        Subscription rxSubscription=httpMethods.getBaseInfo(app.getAccess_token())
                .compose(RxUtil.<LoginUserInfoBean>rxSchedulerHelper())
                .compose(RxUtil.<LoginUserInfoBean>httpResult())
                .subscribe(new Action1<LoginUserInfoBean>() {
                    @Override
                    public void call(LoginUserInfoBean loginUserInfoBean) {
                        // Reads the user info the application holds, fills in the profile fields
                        // and sets it back; the access token and username are not touched here.
                        SaveBaseUserInfo saveBaseUserInfo=StudentApplication.getInstance().getUserInfo();
                        saveBaseUserInfo.setIs_school_student(""+loginUserInfoBean.getIs_school_student());
                        saveBaseUserInfo.set_id(loginUserInfoBean.get_id());
                        saveBaseUserInfo.setPic(loginUserInfoBean.getPic());
                        saveBaseUserInfo.setVip(loginUserInfoBean.getVip());
                        saveBaseUserInfo.setAc(loginUserInfoBean.getAc());
                        saveBaseUserInfo.setNick_name(loginUserInfoBean.getNick_name());
                        saveBaseUserInfo.setPriv(loginUserInfoBean.getPriv());
                        saveBaseUserInfo.setSchool_code(loginUserInfoBean.getSchool_code());
                        saveBaseUserInfo.setSchool_telephone(loginUserInfoBean.getSchool_telephone());
                        saveBaseUserInfo.setSchool_name(loginUserInfoBean.getSchool_name());
                        saveBaseUserInfo.setSchool_latitude(loginUserInfoBean.getSchool_latitude());
                        saveBaseUserInfo.setSchool_longitude(loginUserInfoBean.getSchool_longitude());
                        saveBaseUserInfo.setTopic_num(loginUserInfoBean.getTopic_num());
                        app.setUserInfo(saveBaseUserInfo);
                        mView.loginOk(is_pic_update);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable,app));
                    }
                });

        rxManage.add(rxSubscription);
    }

    /**
     * 登录的接口
     */
    public void loginHttp(final String userName, final String userPwd){
        // Failures of the request or of the RxUtil transformers reach the second Action1 and are
        // shown with index 0.
        Subscription rxSubscription=httpMethods.fetchLgoinInfo(userName, userPwd, 0, latitude, lontitude)
                .compose(RxUtil.<LoginBean>rxSchedulerHelper())
                .compose(RxUtil.<LoginBean>httpResult())
                .subscribe(new Action1<LoginBean>() {
                    @Override
                    public void call(LoginBean loginBean) {
                        // The entered pair is saved Base64-encoded only after the server accepts
                        // it, so a rejected pair is not stored.
                        mEditor.putString("userN", FileUtils.getBase64(userName));//账号
                        mEditor.putString("userP",FileUtils.getBase64(userPwd));//密码
                        mEditor.commit();//提交
                        // A fresh object with only these five fields is handed to the application;
                        // userInfo fills in the rest.
                        SaveBaseUserInfo userinfo=new SaveBaseUserInfo();
                        userinfo.setAccess_token(loginBean.getAccess_token());
                        userinfo.setNick_name(loginBean.getNickName());
                        userinfo.setPic(loginBean.getPic());
                        userinfo.set_id(Integer.valueOf(loginBean.getUser_id()));
                        userinfo.setUsername(loginBean.getUsername());
                        app.setUserInfo(userinfo);
                        is_pic_update=loginBean.getIs_pic_update();
                        // On the first login the H5 list is fetched and userInfo follows from
                        // getH5's success; once getH5Ok is true, later logins go straight to
                        // userInfo.
                        if(getH5Ok){
                            userInfo();
                        }else {
                            //获取H5列表
                            getH5(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable,app));
                    }
                });
        rxManage.add(rxSubscription);
    }

    /**
     * With type true, the list is stored, then userInfo is chained and failures are shown; with
     * false, the list is stored and errors are ignored.
     */
    @Override
    public void getH5(final boolean type) {
        Subscription rxSubscription=httpMethods.getH5List()
                .compose(RxUtil.<List<H5DB>>rxSchedulerHelper())
                .compose(RxUtil.<List<H5DB>>httpResult())
                .subscribe(new Action1<List<H5DB>>() {
                    @Override
                    public void call(List<H5DB> h5BeanList) {
                        dbMethods.insertH5(h5BeanList);
                        if(type) {
                            //获取用户详细信息
                            userInfo();
                        }
                        // Set only on success, so a failed fetch leaves the next login fetching
                        // the list again.
                        getH5Ok=true;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if(type){
                            mView.showErrorMsg(0, ThrowableUtils.overallThrowable(throwable,app));
                        }
                    }
                });
        rxManage.add(rxSubscription);
    }

    @Override
    public void setSharepreferenceFirst() {
        // Stores false under the key read from R.string.isfirst.
        sharepreferenceUtil.put(app.getString(R.string.isfirst), false);
        sharepreferenceUtil.commit();
    }

    @Override
    public void getSave() {
        // A missing key defaults to "", so nothing is restored until a successful login has saved
        // both values.
        String name=mKV.getString("userN","");
        String password=mKV.getString("userP","");
        if(StringUtils.isNotEmpty(name)&&StringUtils.isNotEmpty(password)){
            mView.setSave(FileUtils.getFromBase64(name),FileUtils.getFromBase64(password));
        }
    }
}
