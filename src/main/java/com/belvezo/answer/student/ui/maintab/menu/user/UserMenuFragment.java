/*
 * Shows the signed-in user's menu: avatar, name, question count and balance, plus rows that open
 * other screens. After injection sets the presenter, initEventAndData asks it for menu data, and
 * the presenter calls back into the four-argument refreshMenu with display strings. A row click
 * does one of three things: it starts an activity directly, it asks the presenter for a stored URL
 * synchronously, or it triggers an asynchronous request whose result arrives in goMyShop. The
 * inherited mPresenter field is filled during initInject, and every click and data method here
 * depends on it being set.
 */
package com.belvezo.answer.student.ui.maintab.menu.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.ui.attention.AttentionActivity;
import com.belvezo.answer.student.ui.collecttion.CollectionActivity;
import com.belvezo.answer.student.ui.dashang.chongzhi.ChongZhiActivity;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.ui.setting.SettingActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UserMenuFragment extends BaseFragment<UserMenuPresenter> implements UserMenuContract.View {
    @BindView(R.id.iv_menu_touxiang)
    ImageView iv_menu_touxiang;
    @BindView(R.id.iv_menu_choose)
    ImageView iv_menu_choose;
    @BindView(R.id.rv_menu_huiyuan)
    RelativeLayout rv_menu_huiyuan;
    @BindView(R.id.rv_menu_guanzhu)
    RelativeLayout rv_menu_guanzhu;
    @BindView(R.id.rv_menu_shoucang)
    RelativeLayout rv_menu_shoucang;
    @BindView(R.id.rv_menu_yaoqing)
    RelativeLayout rv_menu_yaoqing;
    @BindView(R.id.rv_menu_goumai)
    RelativeLayout rv_menu_goumai;
    @BindView(R.id.rv_menu_chongzhi)
    RelativeLayout rv_menu_chongzhi;
    @BindView(R.id.rv_menu_shezhi)
    RelativeLayout rv_menu_shezhi;

    @BindView(R.id.tv_menu_tiwen)
    TextView tv_menu_tiwen;
    @BindView(R.id.tv_menu_yuer)
    TextView tv_menu_yuer;
    @BindView(R.id.tv_menu_name)
    TextView tv_menu_name;

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component; without this, every mPresenter call
        // below would hit a null field.
        getFragmentComponent().inject(this);
    }

    /**
     * One handler for all eight clickable views, chosen by view id; the view binding wires each id
     * listed here to this method.
     */
    @OnClick({R.id.iv_menu_choose, R.id.rv_menu_guanzhu, R.id.rv_menu_shoucang, R.id.rv_menu_yaoqing, R.id.rv_menu_goumai, R.id.rv_menu_chongzhi, R.id.rv_menu_shezhi, R.id.rv_menu_huiyuan})
    public void goOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu_choose:
                // Hands the host activity and the value 1 to FileUtils to pick a photo from the
                // album.
                FileUtils.getAlbumPhoto(mActivity,1);
                break;
            case R.id.rv_menu_guanzhu:
                // Records a TCAgent analytics event before navigating; only this row and the next
                // one send an event.
                TCAgent.onEvent(mContext, "android会答","关注");
                Intent intent = new Intent(mActivity, AttentionActivity.class);
                mActivity.startActivity(intent);
                break;
            case R.id.rv_menu_shoucang:
                TCAgent.onEvent(mContext, "android会答","收藏");
                Intent intentr = new Intent(mActivity, CollectionActivity.class);
                mActivity.startActivity(intentr);
                break;
            case R.id.rv_menu_yaoqing:
                Intent intentIn = new Intent(mActivity, InvitenFriendActivity.class);
                mActivity.startActivity(intentIn);
                break;
            case R.id.rv_menu_goumai:
                // Starts no navigation here: the presenter fetches the shop URL asynchronously and
                // calls goMyShop on success or shows a toast on failure.
                mPresenter.getGouMaiUrl();
                break;
            case R.id.rv_menu_chongzhi:
                Intent intentc = new Intent(mActivity, ChongZhiActivity.class);
                mActivity.startActivity(intentc);
                break;
            case R.id.rv_menu_shezhi:
                Intent intentt = new Intent(mActivity, SettingActivity.class);
                mActivity.startActivity(intentt);
                break;
            case R.id.rv_menu_huiyuan:
                // goHuiYuan returns an empty string when the lookup fails, so navigation happens
                // only when a URL was found.
                String url = mPresenter.goHuiYuan();
                if (StringUtils.isNotEmpty(url)) {
                    // Reuses the intent variable declared in the guanzhu case, since all cases
                    // share one switch scope; a new Intent is assigned here, and false is passed
                    // as webview_share.
                    intent = new Intent(mContext, WebViewLibActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("webview_share", false);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_user;
    }

    @Override
    protected void initEventAndData() {
        // First data load: the presenter reads user info from the application object and calls
        // refreshMenu with the results.
        mPresenter.getMenuData();
    }

    @Override
    protected void rxbus() {

    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * Lets other code trigger a reload; the four-argument overload below is the view callback that
     * actually fills the widgets.
     */
    public void refreshMenu(){
        mPresenter.getMenuData();
    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void refreshMenu(String name, String pic, String topic_num, String yuer) {
        // Loads the avatar from pic, passing R.mipmap.student for both fallback image slots and 0
        // as the last argument.
        ImgManager.loader(mContext, pic, R.mipmap.student,R.mipmap.student,iv_menu_touxiang,0);
        tv_menu_name.setText(name);
        tv_menu_tiwen.setText(topic_num);
        tv_menu_yuer.setText(yuer);
    }

    @Override
    public void goMyShop(String shopUrl) {
        // Opens the shop URL in the web view activity; unlike the huiyuan row, no webview_share
        // extra is set.
        Intent intent = new Intent(mActivity, WebViewLibActivity.class);
        intent.putExtra("url",shopUrl);
        mActivity.startActivity(intent);
    }


}
