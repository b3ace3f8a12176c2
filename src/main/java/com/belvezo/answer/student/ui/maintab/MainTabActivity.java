/*
 * Runs the app's main screen: a five-page tab pager (home, live, answers, question bank, campus),
 * a left drawer holding the user menu, and a top-bar unread-message badge. initInject builds a
 * DaggerMainTabComponent and injects mPresenter, which every other hook relies on. processView
 * builds the fragments, pager, tab indicator and exit dialog. processLogic starts the presenter's
 * update check, socket and data loads. The presenter reports back through the MainTabContract.View
 * methods here, which switch tabs, refresh fragments, update the badge and red dot, and show
 * dialogs. Picked images come back through onActivityResult.
 */
package com.belvezo.answer.student.ui.maintab;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.db.DbMethods;
import com.belvezo.answer.student.modelbean.TikuBean;
import com.belvezo.answer.student.rx.RxBus;
import com.belvezo.answer.student.ui.dialog.CheakUpDialog;
import com.belvezo.answer.student.ui.dialog.CheakUpUserInfoDialog;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.dialog.TelDialog;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.home.HomeFragment;
import com.belvezo.answer.student.ui.maintab.kuaida.KuaiDaFragment;
import com.belvezo.answer.student.ui.maintab.livelist.LiveListFragment;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuFragment;
import com.belvezo.answer.student.ui.maintab.xiaoqu.XiaoQuFragment;
import com.belvezo.answer.student.ui.mess.MessActivity;
import com.belvezo.answer.student.ui.popupwindow.XiaoQuPopupWindow;
import com.belvezo.answer.student.ui.webview.WebViewTiKuFragment;
import com.belvezo.answer.student.utils.AppManager;
import com.belvezo.answer.student.utils.SystemUtil;
import com.belvezo.answer.student.utils.Utils;
import com.belvezo.answer.student.view.clip.ClipActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.shizhefei.view.viewpager.SViewPager;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainTabActivity extends AutoBaseActivity<MainTabPresenter> implements MainTabContract.View {

    /**
     * These view fields are filled by the view binder from the ids in activity_maintab.
     */
    @BindView(R.id.sviewpage_miantab)
    SViewPager sviewpage_miantabr;
    @BindView(R.id.indicator_miantab)
    FixedIndicatorView indicator_miantab;
    @BindView(R.id.drawer_layout_miantab)
    DrawerLayout drawer_layout_miantab;
    @BindView(R.id.v_miantab_gone)
    View v_miantab_gone;

    //控件
    @BindView(R.id.tv_top_bar_message)//消息数
            TextView tv_top_bar_message;
    @BindView(R.id.top_bar_rv_right)//消息容器
            RelativeLayout top_bar_rv_right;
    @BindView(R.id.iv_kuaida_maintab)//快答控件
            ImageView iv_kuaida_maintab;
    @BindView(R.id.iv_maintab_hongdian)//其他控件
            ImageView iv_maintab_hongdian;


    /**
     * Connects the tab indicator to the pager; goTab switches pages through it.
     */
    private IndicatorViewPager indicatorViewPager;


    //首页
    private HomeFragment homeFragment;
    //直播列表
    private LiveListFragment liveListFragment;
    //我的
    private UserMenuFragment userMenuFragment;
    //快答
    private KuaiDaFragment kuaiDaFragment;
    //题库
    private WebViewTiKuFragment webViewTiKuFragment;
    //校区
    private XiaoQuFragment xiaoQuFragment;
    //退出提示框
    private SampleDialog sampleDialog;
    //选择校区提示框
    private XiaoQuPopupWindow xiaoQuPopupWindow;
    //电话
    private TelDialog telDialog;
    /**
     * Nulled after each dismiss, so onActivityResult can tell whether a cropped image belongs to
     * this dialog or should be uploaded directly.
     */
    private CheakUpUserInfoDialog cheakUpUserInfoDialog;
    /**
     * Rebuilt on every showUpDialog call so its click handler refers to the current instance.
     */
    private CheakUpDialog cheakUpDialog;

    /**
     * Kept as a field after initInject builds it; inject is the only call made on it here.
     */
    private MainTabComponent mainTabComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_maintab);
    }

    @OnClick(R.id.top_bar_rv_right)
    public void goMessage() {
        // Unread messages are marked read through the presenter before the message screen opens.
        mPresenter.readMsglist();
        Intent intent = new Intent(this, MessActivity.class);
        startActivity(intent);
    }

    @Override
    protected void processView() {

        // cheakErrorFinish runs before the flag is set to true, so it sees the value left over
        // from earlier. The flag goes back to false on a chosen exit and in onDestroy.
        mPresenter.cheakErrorFinish();
        mPresenter.setErrorFinish(true);
        mPresenter.checkUserIsNotNull();

        SystemUtil.setStatusBar(mContext);

        FragmentManager fm = getSupportFragmentManager();
        // Reuses a user menu fragment that the FragmentManager restored after recreation, so a
        // second copy is not added to the drawer container.
        userMenuFragment = (UserMenuFragment) fm.findFragmentById(R.id.fl_mean_miantab);
        if (userMenuFragment == null) {
            userMenuFragment = new UserMenuFragment();
            fm.beginTransaction().add(R.id.fl_mean_miantab, userMenuFragment).commit();
        }

        // The tab fragments are created fresh here; the adapter and the View callbacks all use
        // these same instances.
        homeFragment = new HomeFragment();
        liveListFragment = new LiveListFragment();
        kuaiDaFragment = new KuaiDaFragment();
        webViewTiKuFragment = new WebViewTiKuFragment();
        xiaoQuFragment = new XiaoQuFragment();

        // Swiping is turned off, so pages change only through the indicator or goTab. A limit of 5
        // keeps all five pages alive, so their state survives tab switches.
        sviewpage_miantabr.setCanScroll(false);
        sviewpage_miantabr.setOffscreenPageLimit(5);

        // The selected tab's text uses colorGreen and the others use colorBlack666.
        indicator_miantab.setOnTransitionListener(new OnTransitionTextListener().setColor(ContextCompat.getColor(mContext, R.color.colorGreen), ContextCompat.getColor(mContext, R.color.colorBlack666)));

        indicatorViewPager = new IndicatorViewPager(indicator_miantab, sviewpage_miantabr);

        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // Only the home tab (0) shows the message container. Each switch logs an analytics
                // event whose label matches the tab title in mTextviewArray.
                if (currentItem == 0) {
                    top_bar_rv_right.setVisibility(View.VISIBLE);
                    TCAgent.onEvent(mContext, "android学生端", "首页");
                } else if (currentItem == 1) {
                    top_bar_rv_right.setVisibility(View.GONE);
                    TCAgent.onEvent(mContext, "android学生端", "直播");
                } else if (currentItem == 2) {
                    top_bar_rv_right.setVisibility(View.GONE);
                    TCAgent.onEvent(mContext, "android学生端", "会答");
                } else if (currentItem == 3) {
                    top_bar_rv_right.setVisibility(View.GONE);
                    TCAgent.onEvent(mContext, "android学生端", "题库");
                } else if (currentItem == 4) {
                    top_bar_rv_right.setVisibility(View.GONE);
                    TCAgent.onEvent(mContext, "android学生端", "校区");
                }
            }
        });

        // The first button dismisses the dialog and stays. The second stops home media, clears the
        // error-finish flag and then exits the whole app through AppManager.
        sampleDialog = new SampleDialog(mContext, getString(R.string.quit_tip), getString(R.string.again), getString(R.string.quit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeFragment.mediaPlayerStop();
                sampleDialog.dismiss();
                mPresenter.setErrorFinish(false);
                AppManager.getAppManager().AppExit(mContext);
            }
        });

        // Created once and reused by showChooseXiaoQu; its subscriptions are released in
        // onDestroy.
        xiaoQuPopupWindow = new XiaoQuPopupWindow(mContext);
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processLogic() {
        // A missing extra defaults to 1, so only an explicit 0 shows the profile dialog in place
        // of the update check.
        if (getIntent().getIntExtra("is_show_update", 1) == 0) {
            showUpUserInfoDialog();
        } else {
            mPresenter.checkUp();
        }
        //数据
        mPresenter.scoket();
        mPresenter.getH5();
        mPresenter.getTikuData();
        mPresenter.getAdData();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // Both appComponent and activityModule must be set or build throws. The MainTabMoudle
        // instance is only null-checked by the builder.
        mainTabComponent = DaggerMainTabComponent.builder().appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .mainTabMoudle(new MainTabMoudle(this))
                .build();
        mainTabComponent.inject(this);
    }

    @Override
    public void loading(boolean visibilityOrGone) {
    }

    /**
     * The two arrays run in parallel: index i gives tab i its icon and label, and getCount uses
     * the icon array's length of 5. Their order must match getFragmentForPage and the indexes in
     * the page-change listener.
     */
    private static int[] mImageViewArray = new int[]{R.drawable.selector_button_shouye, R.drawable.selector_button_zhibo, R.drawable.selector_button_kuaida, R.drawable.selector_button_tiku, R.drawable.selector_button_xiaoqu};
    private static String[] mTextviewArray = new String[]{"首页", "直播", "会答", "题库", "校区"};

    @Override
    protected void onPause() {
        super.onPause();
        // Tells the presenter the screen is no longer in the foreground; onResume sets it back to
        // true.
        mPresenter.isRusume(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Inflates with the application context rather than the activity.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return mImageViewArray.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when given one; the cast assumes tab_main's root view is a
            // TextView.
            TextView textView = (TextView) convertView;
            if (convertView == null) {
                textView = (TextView) inflater.inflate(R.layout.tab_main, container, false);
            }
            textView.setText(mTextviewArray[position]);
            // Places the tab icon above its label.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, mImageViewArray[position], 0, 0);
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Maps positions 0–4 to the five tab fragments; any other position yields null.
            return position == 0 ? homeFragment : position == 1 ? liveListFragment : position == 2 ? kuaiDaFragment : position == 3 ? webViewTiKuFragment : position == 4 ? xiaoQuFragment : null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen refreshes user info and the unread count, and resets the red
        // dot from the presenter's current value.
        mPresenter.userInfo();
        mPresenter.isRusume(true);
        mPresenter.unReadCount();
        iv_maintab_hongdian.setVisibility(mPresenter.getHongdian());
    }

    @Override
    public void refreshPic(String picPath) {
        // Passes the new avatar path to the home fragment.
        homeFragment.setHeardPic(picPath);
    }

    @Override
    public void refreshMenu(TikuBean tikuBean) {
        // A null bean means only the drawer menu is refreshed. Otherwise the first entry of its
        // question-bank list is posted on the "tiku" RxBus tag, so that list must hold at least
        // one entry.
        if (tikuBean == null) {
            userMenuFragment.refreshMenu();
        } else {
            RxBus.getInstance().post("tiku", tikuBean.getTikuList().get(0));
        }
    }

    @Override
    public void goTab(int tab) {
        // Passing false jumps straight to the page with no scroll animation.
        indicatorViewPager.setCurrentItem(tab, false);
    }

    @Override
    public void goDingYue() {
        // Index 2 is the answers tab, which holds kuaiDaFragment.
        goTab(2);
        kuaiDaFragment.goDingYue();
    }

    @Override
    public void showUpDialog(String jianjie, int type) {
        // On confirm, the dialog closes before the presenter starts the download.
        cheakUpDialog = new CheakUpDialog(mContext, jianjie, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cheakUpDialog.dismiss();
                mPresenter.download();
            }
        });
        cheakUpDialog.show();
    }

    @Override
    public void showUpUserInfoDialog() {
        cheakUpUserInfoDialog = new CheakUpUserInfoDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is identified by its text: one showing the skip string only closes
                // the dialog, and any other is treated as submit.
                if (((TextView) v).getText().toString().equals(getString(R.string.skip))) {
                    cheakUpUserInfoDialog.dismiss();
                    cheakUpUserInfoDialog = null;
                } else {
                    String name = cheakUpUserInfoDialog.getName();
                    // After Utils.checkUserName passes, the whole name must consist of CJK
                    // ideographs in U+4E00–U+9FA5, ASCII letters, digits, underscore, '@' or '.'.
                    // For example, "张三_01" passes, while "a b" fails on the space and shows the
                    // error toast.
                    if (Utils.checkUserName(name, mContext)) {
                        String pattern = "[\u4e00-\u9fa5\\w@.]+";
                        Pattern compiledPattern = Pattern.compile(pattern);
                        Matcher nameMatcher = compiledPattern.matcher(name);
                        if (!nameMatcher.matches()) {
                            showToast(getString(R.string.upload_nickname_error), 0);
                        } else {
                            // Sends the chosen image path and the name to the presenter, then
                            // drops the dialog reference.
                            mPresenter.yasuoPic(cheakUpUserInfoDialog.getPath(), name);
                            cheakUpUserInfoDialog.dismiss();
                            cheakUpUserInfoDialog = null;
                        }
                    }
                }
            }
        });
        cheakUpUserInfoDialog.show();
    }

    @Override
    public void showChooseXiaoQu(DbMethods dbMethods) {
        // If the popup is hidden, it is shown anchored to v_miantab_gone and the campus arrow is
        // set to true. If it is already showing, only the arrow is set to false here.
        if (!xiaoQuPopupWindow.isShowing()) {
            xiaoQuPopupWindow.showPopupWindowXiaoQu(v_miantab_gone, dbMethods);
            xiaoQuFragment.jiantou(true);
        } else {
            xiaoQuFragment.jiantou(false);
        }
    }

    @Override
    public void showTelDialog(List<String> phoneList) {
        // The dialog is built once with the first list; later calls pass their new list to show.
        if (telDialog == null) {
            telDialog = new TelDialog(mContext, phoneList);
        }
        telDialog.show(phoneList);
    }

    @Override
    public void goLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        mContext.startActivity(intent);
        // Finishing removes this screen, so Back from the login screen does not return to it.
        finish();
    }

    @Override
    public void showDrawer(boolean open) {
        if (open) {
            drawer_layout_miantab.openDrawer(Gravity.LEFT); // 打开
        } else {
            if (drawer_layout_miantab.isDrawerOpen(Gravity.LEFT)) {
                drawer_layout_miantab.closeDrawers(); // 关闭抽屉
            }
        }
    }

    @Override
    public void showMess(int count) {
        // The badge is hidden for counts of 0 or less, shows the digit for 1–9, and shows the
        // home_mess_max string above 9; for example, 12 shows that string.
        if (count <= 0) {
            tv_top_bar_message.setVisibility(View.GONE);
        } else if (count > 0 && count <= 9) {
            tv_top_bar_message.setVisibility(View.VISIBLE);
            tv_top_bar_message.setText(count + "");
        } else {
            tv_top_bar_message.setVisibility(View.VISIBLE);
            tv_top_bar_message.setText(getString(R.string.home_mess_max));
        }
    }

    @Override
    public void setHongdian(int type) {
        // type must be a View visibility constant such as VISIBLE or GONE.
        iv_maintab_hongdian.setVisibility(type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 returns picked images, and the first path is sent to ClipActivity for cropping
        // as request 3. Request 3 returns the cropped path, which goes to the open profile dialog
        // or else straight to the presenter.
        switch (requestCode) {
            case 2:
                if (resultCode == RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    Intent intent = new Intent(this, ClipActivity.class);
                    intent.putExtra("path", path.get(0));
                    startActivityForResult(intent, 3);
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    if (cheakUpUserInfoDialog != null) {
                        cheakUpUserInfoDialog.setPic(data.getStringExtra("path"));
                    } else {
                        mPresenter.yasuoPic(data.getStringExtra("path"));
                    }
                }
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down of Back is handled here; repeats and key-up events fall
                // through to super. An open drawer is closed first, and otherwise the exit dialog
                // appears.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    if (drawer_layout_miantab.isDrawerOpen(Gravity.LEFT)) {
                        drawer_layout_miantab.closeDrawers();
                    } else {
                        sampleDialog.show();
                    }
                    handled = true;
                } else {
                    handled = super.dispatchKeyEvent(event);
                }
                break;
            default:
                handled = super.dispatchKeyEvent(event);
                break;
        }
        return handled;
    }

    @Override
    protected void onDestroy() {
        // Releases the popup's subscriptions and clears the error-finish flag before the base
        // class tears down.
        xiaoQuPopupWindow.unRx();
        mPresenter.setErrorFinish(false);
        super.onDestroy();
    }
}
