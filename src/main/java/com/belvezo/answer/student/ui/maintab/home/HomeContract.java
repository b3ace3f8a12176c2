/*
 * Pairs the home tab's view and presenter interfaces. The view gets all six home content lists in
 * a single loadDataFirst call, plus separate calls for refreshing, stopping the pull refresh,
 * playback progress and animation, and the header picture. The presenter offers loading from the
 * network or cache, downloading by URL and position, and voice playback split into start, timer
 * and stop steps.
 */
package com.belvezo.answer.student.ui.maintab.home;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.modelbean.HomeBean;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {

        void stopPullRefresh();

        void loadDataFirst(List<HomeBean.BannerEntity> bannerDatas, List<HomeBean.LiveEntity> liveDatas, List<HomeBean.CourseEntity> lessonDatas, List<HomeBean.VodEntity> videoDatas, List<HomeBean.RadioEntity> vioceDatas, List<HomeBean.ArticleEntity> articleDatas);

        void refreshData();

        void vidioProgress(int i);

        void vidioAnim(int postion);

        void setHeardPic(String url);

        void goStudyCenter(String url);

    }

    interface Presenter extends BasePresenter<View> {

        void getHomeData();

        void getHomeCacheData();

        void download(String url, int postion);

        void getUnReadCount();

        void openMenu();

        String getHeadUrl();

        String goKeCheng();//判断界面跳转

        void goZhiBo();//判断几分几秒在哪个界面

        void getOldStudyUrl();//学习中心地址

        void voicePlay(String url, int type);

        void mediaPlayerStart(int postion);

        void mediaPlayerTimer();

        void mediaPlayerStop();
    }

}
