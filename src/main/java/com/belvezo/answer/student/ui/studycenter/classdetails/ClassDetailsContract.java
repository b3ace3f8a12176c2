package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.app.Activity;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.ClassDetailsBean;
import com.belvezo.answer.student.modelbean.ClassDetailsCalendarBean;
import com.belvezo.answer.student.modelbean.ClassTableBean;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.modelbean.StudyCenterBean;
import com.belvezo.answer.student.modelbean.YourHopeBean;

import java.util.List;

/**
 * Defines the two-way contract between the class details screen and its presenter. View holds the
 * calls the presenter makes back into the screen: binding list rows, reporting download progress
 * and completion, showing the history-point tip and its fade and arrow animations, adding calendar
 * dates, and opening live, playback or web pages. Presenter, tied to that View through
 * BasePresenter, holds the screen's requests. These include building the error, loading, arrow and
 * hope rows, starting and stopping downloads, loading data, and fetching live or replay info for a
 * class code.
 */
public interface ClassDetailsContract {
    /**
     * An implementation must provide every method here plus whatever BaseView declares.
     */
    interface View extends BaseView{


        /**********点击***************/
        //你希望
        void hoperGo(YourHopeBean yourHopeBean);

        /******************************进度条**********************************/
        //进度条
        void setProgress(String s);
        //设置下载成功
        void setProgressOK(String s,String filePath,String url);

        //刷新适配器
        void notifyAdapter();
        //进度条
        void showDownload(String size,String url,String tag,String name);


        /*********************绑定数据**************************/
        void showData(List<ClassDetailsBean> list);

        /***********************历史点************************************/
        //显示历史点弹窗
        void showTip();
        //开始渐渐变为透明的动画
        void startAlpha();
        //开始显示箭头
        void startV();
        //添加日期数据
        void addDateData(List<ClassDetailsCalendarBean> classDetailsCalendarBeanList);
        //进入直播页
        void goToLivePlayActivity(LiveInfoBean liveInfoBean);

        //进入回放页
        void goToPlayBackActivity(PlayBackInfo playBackInfo);

        void goWebview(String url);
    }

    /**
     * The type argument binds each Presenter to this contract's View, so the presenter only calls
     * back through these screen methods.
     */
    interface Presenter extends BasePresenter<ClassDetailsContract.View>{







        /***********************数据加载**********************************/
        //加载错误或加载为空的数据
        void loadErrorOrNullData(String errorWhy);
        //加载加载中的数据
        void loadLoading(boolean isloading);


        //加载箭头数据
        void loadArrowData();

        //加载你希望数据
        void loadHopeData(List<ClassTableBean> classTableBeanList, String classId);

        /*************************你希望选择***************************/
        void goToUdeskUI();

        /*********************下载*******************************************/
        //开始下载
        void startDownload(String vSrc, String vName, String classId);


        /*****************历史点播放**************************************/
        //开始计算后倒计时
        void startVCountDown(int current,boolean isForeward);

        //加载
        void loadData(String data);
        //下载
        void download(String vSrc, String vName, String classId);
        void setSdkPush(Activity activity, String classCode);


        /*********************np下载*******************************************/
        void stopDownload(String classId);

        //绑定数据
        void setData(List<ClassDetailsCalendarBean> classDetailsCalendarBeanList, StudyCenterBean.CourseBean courseBean);

        //开始页
        void startOpen(String classCode);

        void getTip();
        //点击直播
        void getLiveInfo(String classCodeLive);

        //点击回播
        void getReplayInfo(String classCode);

        void goToUdeskChatActivity(Activity activity, StudyCenterBean.CourseBean.UdeskInfo udeskInfo);
    }
}
