/*
 * Runs the login screen: the base activity's hooks set the layout, build the exit dialog, start
 * location through the presenter, and load saved credentials. Each user action first resets the
 * error styling with refurbishView, then delegates to mPresenter. The presenter answers through
 * the LoginContract.View callbacks: showErrorMsg, loginStart, loginOk, setSave and the two clear
 * methods. initInject supplies mPresenter through DaggerLoginComponent, so it must run before any
 * hook that touches the presenter.
 */
package com.belvezo.answer.student.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.register.RegisterActivity;
import com.belvezo.answer.student.utils.AppManager;

public class LoginActivity extends AutoBaseActivity<LoginPresenter>implements LoginContract.View {
    @BindView(R.id.iv_login_zhanghao)
    ImageView iv_login_zhanghao;
    @BindView(R.id.ed_login_zhanghao)
    EditText ed_login_zhanghao;
    @BindView(R.id.iv_login_mima_clear)
    ImageView iv_login_mima_clear;
    @BindView(R.id.bt_login_login)
    Button bt_login_login;
    @BindView(R.id.iv_login_mima)
    ImageView iv_login_mima;
    @BindView(R.id.ed_login_mima)
    EditText ed_login_mima;
    @BindView(R.id.iv_login_err)
    ImageView iv_login_err;
    @BindView(R.id.rv_login_err)
    RelativeLayout rv_login_err;
    @BindView(R.id.tv_login_err)
    TextView tv_login_err;

    @BindView(R.id.v_login_zhanghao)
    View v_login_zhanghao;
    @BindView(R.id.v_login_mima)
    View v_login_mima;
    @BindView(R.id.tv_login_register)
    TextView tv_login_register;
    @BindView(R.id.tv_login_forget)
    TextView tv_login_forget;

    /**
     * Created in processView and shown from dispatchKeyEvent when Back is pressed.
     */
    private SampleDialog sampleDialog;// 退出提示框
    private LoginComponent loginComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void processView() {
        // 退出提示框
        sampleDialog = new SampleDialog(mContext, getString(R.string.quit_tip), getString(R.string.again),
                getString(R.string.quit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                sampleDialog.dismiss();
                AppManager.getAppManager().AppExit(mContext);
            }
        });
        // 定位
        mPresenter.mLocationClient();

    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }


    /**
     * Returning false leaves the touch unconsumed, so the EditText still takes focus and places
     * the caret after the error styling is reset.
     */
    @OnTouch(R.id.ed_login_zhanghao)
    // 输入框的点击修改样式事件
    public boolean ed_login_zhanghaoOnTouch(View view) {
        refurbishView();
        return false;
    }

    /*
     * 点击注册
     */
    @OnClick({R.id.tv_login_register})
    public void tv_login_registerOnClick(View v) {
        // Register (type 0) and forgot password (type 1) open the same RegisterActivity with
        // request code 6; onActivityResult uses that code to copy the returned account into the
        // field.
        Intent it = new Intent(mContext, RegisterActivity.class);
        it.putExtra("type", 0);
        mContext.startActivityForResult(it, 6);
    }

    /*
     * 点击忘记密码
     */
    @OnClick({R.id.tv_login_forget})
    public void tv_login_forgetOnClick(View v) {
        Intent it = new Intent(mContext, RegisterActivity.class);
        it.putExtra("type", 1);
        mContext.startActivityForResult(it, 6);
    }

    /*
     * 点击清除账号
     */
    @OnClick({R.id.iv_login_zhanghao_clear})
    public void clearZhangHao() {
        // The presenter calls back into clearUserName, which empties the field, so the view never
        // clears it directly here.
        refurbishView();
        mPresenter.clearUserName();
    }

    @OnTouch(R.id.ed_login_mima)
    public boolean ed_login_mimaOnTouch(View view) {// 输入框的点击修改样式事件
        refurbishView();
        return false;
    }

    /*
     * 点击清除密码
     */
    @OnClick({R.id.iv_login_mima_clear})
    public void iv_login_mima_clearOnClick(View v) {
        refurbishView();
        mPresenter.clearUserPwd();
    }


    /*
     * 点击登录
     */

    @OnClick({R.id.bt_login_login})
    public void bt_login_loginOnClick(View v) {// 登录
        // The button is made unclickable so repeated taps cannot start more login requests;
        // showErrorMsg makes it clickable again, and a successful login finishes the activity
        // instead.
        refurbishView();
        bt_login_login.setClickable(false);
        // Both values are trimmed first, so "  abc " is sent as "abc".
        mPresenter.login(ed_login_zhanghao.getText().toString().trim(), ed_login_mima.getText().toString().trim());
    }

    @Override
    protected void processLogic() {
        // First-run preference setup, the getH5(false) request and restoring saved credentials
        // (via setSave) are delegated to the presenter in this order.
        mPresenter.setSharepreferenceFirst();
        mPresenter.getH5(false);
        mPresenter.getSave();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // Only appComponent supplies dependencies; the activity module and the LoginMoudle are
        // null-checked by the builder and then dropped.
        loginComponent = DaggerLoginComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .loginMoudle(new LoginMoudle(this))
                .build();
        loginComponent.inject(this);
    }

    @Override
    public void clearUserName() {
        ed_login_zhanghao.setText("");
    }

    @Override
    public void clearUserPwd() {
        ed_login_mima.setText("");
    }

    @Override
    public void showErrorMsg(int  type, String msg) {
        bt_login_login.setClickable(true);
        loadingDialog(false, "");
        tv_login_err.setText(msg);
        rv_login_err.setVisibility(View.VISIBLE);

        switch (type){
            case 1:
                iv_login_zhanghao.setImageResource(R.mipmap.login_zhanghao_h);
                v_login_zhanghao.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_login_zhanghao.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
            case 2:
                iv_login_mima.setImageResource(R.mipmap.login_mima_h);
                v_login_mima.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_login_mima.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
        }

    }

    @Override
    public void refurbishView() {
        iv_login_zhanghao.setImageResource(R.mipmap.login_zhanghao);
        v_login_zhanghao.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fengexian));
        ed_login_zhanghao.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextColor));
        iv_login_mima.setImageResource(R.mipmap.login_mima);
        v_login_mima.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fengexian));
        ed_login_mima.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextColor));
        rv_login_err.setVisibility(View.GONE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loading(boolean visonOrgone) {

    }

    @Override
    public void loginStart() {
        loadingDialog(true, getString(R.string.login_loding));
    }

    /**
     * is_pic_update is passed to MainTabActivity as "is_show_update". finish() then removes the
     * login screen from the back stack, so Back from the main tabs does not return here.
     */
    @Override
    public void loginOk(int is_pic_update) {
        loadingDialog(true, getString(R.string.login_ok));
        hideSoftInputView();
        Intent intent = new Intent(mContext, MainTabActivity.class);
        intent.putExtra("is_show_update", is_pic_update);
        startActivity(intent);
        loadingDialog(false, getString(R.string.login_ok));
        finish();
    }

    @Override
    public void setSave(String account, String password) {
        ed_login_zhanghao.setText(account);
        ed_login_mima.setText(password);
    }

    /**
     * Only request 6 with RESULT_OK copies the "zhanghao" extra into the account field; a
     * cancelled register or reset leaves the field unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 6:
                if (resultCode == RESULT_OK) {
                    ed_login_zhanghao.setText(data.getStringExtra("zhanghao"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of Back (repeat count 0) shows the exit dialog, so holding
        // the key does not reopen it; the event is still passed to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            sampleDialog.show();
        }
        return super.dispatchKeyEvent(event);
    }

}
