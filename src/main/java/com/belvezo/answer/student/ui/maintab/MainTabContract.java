package com.belvezo.answer.student.ui.maintab;

import android.app.Activity;

import com.belvezo.answer.student.base.BasePresenter;
import com.belvezo.answer.student.base.BaseView;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.modelbean.TikuBean;

import java.util.List;

/**
 * <pre>
 *     @description   : MVP中的接口
 * </pre>
 */
public interface MainTabContract {

    /**
     * Callbacks the presenter makes on the main tab screen.
     */
    interface View extends BaseView {

        void refreshPic(String url);

        void refreshMenu(TikuBean tiku);

        void showChooseXiaoQu(DbMethods dbMethods);

        void showMess(int mess);

        void setHongdian(int hongdian);

        void showDrawer(boolean isopen);

        void showTelDialog(List<String> tels);

        void goLogin();

        void goDingYue();

        void goTab(int postiion);

        /**
         * 显示升级信息
         */
        void showUpDialog(String url, int size);

        /**
         * 显示是否上传用户信息dialog
         */
        void showUpUserInfoDialog();

    }

    /**
     * Presenter for the main tab. It is attached to the view through BasePresenter.
     */
    interface Presenter extends BasePresenter<View> {

        void loadCurrencyBalance();//获取宝币数量

        void userInfo();//获取班级信息

        void yasuoPic(String pic);//压缩图片 上传头像

        void uploadHeadPic(String pic);//上传头像

        void getTikuData();//获取题库信息 是单科还是多科 获取菜单栏数据

        void getXiaoquData();//获取校区信息

        void readMsglist();//获取未读消息

        void checkUp();//检查更新

        void loadDataAgain();//图片 菜单栏 校区信息重新刷新

        void unReadCount();//动态未读消息数量

        void download();//下载图片或者安装包

        void rxManageOn();//rxmanage绑定

        void updateUserInfo(String type);//更新未完善动态

        void getAdData();//获取广告

        void getH5();//请求h5地址

        void XGregister();//信鸽注册 绑定客服

        void setErrorFinish(boolean isErrorfinish);//设错题完成状态

        void cheakErrorFinish();//检查错题完成状态

        void setSdkPush(Activity activity, String json);//sdk透传

        /**
         * Returns the count directly, while setHongdian pushes a count to the view.
         */
        int getHongdian();//获取红点数量

        /**
         * By its note, this decides whether notification counts, such as homework, are shown while
         * this screen is current.
         */
        void isRusume(boolean isRusume);//当前界面 通知栏是否显示 如作业 如通知等数量不显示

        void scoket();//连接socket

        void checkUserIsNotNull();//彩单科 判断是否选择了班级 没加班级不加载fragment

        /**
         * Overload of yasuoPic that takes a second name argument next to the picture.
         */
        void yasuoPic(String pick, String getIsidPickName);

    }


}
