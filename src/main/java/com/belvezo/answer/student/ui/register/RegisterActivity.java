/*
 * Drives one screen that either registers an account or resets a password, chosen by the int
 * "type" extra: 0, the default, means register, and any other value means reset. Click and touch
 * handlers read the trimmed EditText text and pass it to mPresenter. The presenter answers through
 * the RegisterContract.View methods here: clearing fields, showing a picture-code bitmap,
 * highlighting a field in error, running the send-code countdown and returning to login. Most
 * input actions first call refurbishView() so that the previous error highlight is dropped. The
 * presenter is injected in initInject() through DaggerRegisterComponent.
 */
package com.belvezo.answer.student.ui.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.utils.Constant;

public class RegisterActivity extends AutoBaseActivity<RegisterPresenter> implements RegisterContract.View {
    /**
     * Holds the component built in initInject(), which draws on the application's AppComponent and
     * this activity's module.
     */
    private RegisterComponent registerComponent;
    @BindView(R.id.top_bar_v_xian)
    View top_bar_v_xian;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.ed_register_zhanghao)
    EditText ed_register_zhanghao;
    @BindView(R.id.iv_register_zhanghao)
    ImageView iv_register_zhanghao;
    @BindView(R.id.v_register_zhanghao)
    View v_register_zhanghao;
    @BindView(R.id.ed_register_mima)
    EditText ed_register_mima;
    @BindView(R.id.iv_register_mima)
    ImageView iv_register_mima;
    @BindView(R.id.v_register_mima)
    View v_register_mima;
    @BindView(R.id.ed_register_yanzhengma)
    EditText ed_register_yanzhengma;
    @BindView(R.id.iv_register_yanzhengma)
    ImageView iv_register_yanzhengma;
    @BindView(R.id.v_register_yanzhengma)
    View v_register_yanzhengma;
    @BindView(R.id.ed_register_mima_2)
    EditText ed_register_mima_2;
    @BindView(R.id.iv_register_mima_2)
    ImageView iv_register_mima_2;
    @BindView(R.id.v_register_mima_2)
    View v_register_mima_2;
    @BindView(R.id.iv_register_zhanghao_clean)
    ImageView iv_register_zhanghao_clean;
    @BindView(R.id.iv_register_mima_clean)
    ImageView iv_register_mima_clean;
    @BindView(R.id.iv_register_mima_2_clean)
    ImageView iv_register_mima_2_clean;
    @BindView(R.id.iv_register_err)
    ImageView iv_register_err;
    @BindView(R.id.tv_register_err)
    TextView tv_register_err;
    @BindView(R.id.iv_register_pic_code)
    ImageView ivRegisterPicCode;
    @BindView(R.id.ed_register_pic_code)
    EditText edRegisterPicCode;
    @BindView(R.id.rv_register_err)
    RelativeLayout rv_register_err;
    @BindView(R.id.tv_register_send_yanzhengma)
    TextView tv_register_send_yanzhengma;
    @BindView(R.id.bt_register_login)
    Button bt_register_login;
    @BindView(R.id.tv_register_agreement)
    TextView tv_register_agreement;

    @OnClick(R.id.top_bar_iv_back)
    public void top_bar_iv_backOnClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_register_zhanghao_clean)
    public void iv_register_zhanghao_cleanOnClick(View view) {
        // refurbishView() runs before the presenter is asked to clear the field, so the old error
        // colors go together with the text.
        refurbishView();
        mPresenter.clearHangHao();
    }
    @OnClick(R.id.iv_register_mima_clean)
    public void iv_register_mima_cleanOnClick(View view) {
        refurbishView();
        mPresenter.clearUserPwd1();
    }
    @OnClick(R.id.iv_register_mima_2_clean)
    public void iv_register_mima_2_cleanOnClick(View view) {
        refurbishView();
        mPresenter.clearUserPwd2();
    }
    @OnClick(R.id.bt_register_login)
    public void bt_register_loginOnClick(View view) {
        // Highlights from an earlier attempt are removed first, so that only errors reported for
        // this attempt remain visible.
        refurbishView();
        // Nothing is sent unless checkRegister accepts all four trimmed values, and the second
        // password is only checked, never sent. For example, with type 0 register() receives
        // zhanghao, mima and yanzhengma, and with type 2 resetpsw() receives the same three
        // values.
        if (mPresenter.checkRegister(ed_register_zhanghao.getText().toString().trim(), ed_register_mima.getText().toString().trim(),
                ed_register_mima_2.getText().toString().trim(), ed_register_yanzhengma.getText().toString().trim())) {
            if (getIntent().getIntExtra("type", 0) == 0) {
                mPresenter.register(ed_register_zhanghao.getText().toString().trim(), ed_register_mima.getText().toString().trim(),
                        ed_register_yanzhengma.getText().toString().trim());
            } else {
                mPresenter.resetpsw(ed_register_zhanghao.getText().toString().trim(), ed_register_mima.getText().toString().trim(),
                        ed_register_yanzhengma.getText().toString().trim());
            }
        }

    }
    @OnTouch(R.id.ed_register_zhanghao)
    public boolean ed_register_zhanghaoOnTouch(View view) {
        refurbishView();
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // input; this handler only clears the error look.
        return false;
    }
    @OnClick({R.id.tv_register_send_yanzhengma, R.id.rv_register_pic_code})
    public void tv_register_send_yanzhengmaOnClick(View view) {
        // One handler serves two views, told apart by id. The picture-code area asks for a fresh
        // picture code, and the send text asks for a message code.
        switch (view.getId()) {
            case R.id.rv_register_pic_code:
                mPresenter.getPicCodeCookie();
                break;
            case R.id.tv_register_send_yanzhengma:
                // A message code is requested only when checkYzm accepts the account and the
                // picture-code field is non-empty; Constant.COOKIE is passed along with both
                // values.
                if (mPresenter.checkYzm(ed_register_zhanghao.getText().toString().trim())) {
                    if (TextUtils.isEmpty(edRegisterPicCode.getText().toString().trim())) {
                        showToast(getString(R.string.pic_code_error), 0);
                    } else {
                        // The last argument reduces the type extra to 0 for register or 1 for any
                        // reset value, so type 3 still sends 1.
                        if (getIntent().getIntExtra("type", 0) == 0) {
                            mPresenter.getMsgCode(Constant.COOKIE, ed_register_zhanghao.getText().toString().trim(), edRegisterPicCode.getText().toString().trim(), 0);
                        } else {
                            mPresenter.getMsgCode(Constant.COOKIE, ed_register_zhanghao.getText().toString().trim(), edRegisterPicCode.getText().toString().trim(), 1);
                        }
                    }
                }
                break;
        }
    }
    @OnTouch(R.id.ed_register_mima)
    public boolean ed_register_mimaOnTouch(View view) {
        refurbishView();
        return false;
    }
    @OnTouch(R.id.ed_register_yanzhengma)
    public boolean ed_register_yanzhengmaOnTouch(View view) {
        refurbishView();
        return false;
    }
    @OnTouch(R.id.ed_register_mima_2)
    public boolean ed_register_mima_2OnTouch(View view) {
        refurbishView();
        return false;
    }

    @OnClick(R.id.tv_register_agreement)
    public void tv_register_agreementOnClick(View view) {
        mPresenter.goAgreement();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void processView() {
        top_bar_v_xian.setVisibility(View.GONE);
        // Register mode sets both titles, colors part of the agreement text and shows it. Reset
        // mode changes only the titles, so the agreement view keeps whatever visibility the layout
        // gives it.
        if (getIntent().getIntExtra("type", 0) == 0) {
            top_bar_tv_title.setText(getString(R.string.register));
            bt_register_login.setText(getString(R.string.register));
            SpannableString msp1 = new SpannableString(getString(R.string.register_agreement));
            // Colors characters 12 through 21, since the end index 22 is exclusive. The
            // register_agreement string must be at least 22 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            msp1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorGreen)), 12, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_register_agreement.setText(msp1);
            tv_register_agreement.setVisibility(View.VISIBLE);
        } else {
            top_bar_tv_title.setText(getString(R.string.resetting));
            bt_register_login.setText(getString(R.string.resetting));
        }
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }


    @Override
    protected void processLogic() {
        // Asks the presenter for a picture code; tapping rv_register_pic_code later makes the same
        // request to replace it.
        mPresenter.getPicCodeCookie();
    }



    /**
     * Left empty, so this screen shows no loading state through this callback.
     */
    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        // build() requires appComponent and activityModule. The RegisterMoudle passed here is only
        // null-checked by the builder and is not kept.
        registerComponent = DaggerRegisterComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .registerMoudle(new RegisterMoudle(this))
                .build();
        registerComponent.inject(this);
    }

    @Override
    public void clearHangHao() {
        ed_register_zhanghao.setText("");
    }

    @Override
    public void clearUserPwd1() {
        ed_register_mima.setText("");
    }

    @Override
    public void clearUserPwd2() {
        ed_register_mima_2.setText("");
    }


    @Override
    public void setPicCodeBitmap(Bitmap obj) {
        ivRegisterPicCode.setImageBitmap(obj);
    }

    /**
     * 显示错误信息
     *
     * @param errType 1：账号    2：验证码   3：密码   4：确认密码   5：两次密码 不一致
     * @param errMsg  错误信息
     */
    @Override
    public void showErrorMsg(int errType, String errMsg) {
        loadingDialog(false, "");
        // The message and banner are shown for every errType, but only codes 1 to 5 recolor a
        // field, so errType 0 shows text with no field marked.
        tv_register_err.setText(errMsg);
        rv_register_err.setVisibility(View.VISIBLE);
        switch (errType) {
            case 1:
                iv_register_zhanghao.setImageResource(R.mipmap.login_zhanghao_h);
                v_register_zhanghao.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_register_zhanghao.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
            case 2:
                iv_register_yanzhengma.setImageResource(R.mipmap.login_yanzhengma_h);
                v_register_yanzhengma.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_register_yanzhengma.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
            case 3:
                iv_register_mima.setImageResource(R.mipmap.login_mima_h);
                v_register_mima.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_register_mima.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
            case 4:
                iv_register_mima_2.setImageResource(R.mipmap.login_mima_h);
                v_register_mima_2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_register_mima_2.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
            // A password mismatch marks both password fields at once, using the same icon and
            // colors as cases 3 and 4.
            case 5:
                iv_register_mima.setImageResource(R.mipmap.login_mima_h);
                v_register_mima.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_register_mima.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                iv_register_mima_2.setImageResource(R.mipmap.login_mima_h);
                v_register_mima_2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                ed_register_mima_2.setTextColor(ContextCompat.getColor(mContext, R.color.colorQianHong));
                break;
        }
    }

    @Override
    public void refurbishView() {
        // Undoes every change that showErrorMsg can make: it hides the banner and restores all
        // four icons, underline colors and text colors.
        rv_register_err.setVisibility(View.GONE);

        iv_register_zhanghao.setImageResource(R.mipmap.login_zhanghao);
        iv_register_mima.setImageResource(R.mipmap.login_mima);
        iv_register_mima_2.setImageResource(R.mipmap.login_mima);
        iv_register_yanzhengma.setImageResource(R.mipmap.login_yanzhengma);

        v_register_zhanghao.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fengexian));
        v_register_mima.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fengexian));
        v_register_yanzhengma.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fengexian));
        v_register_mima_2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.fengexian));

        ed_register_zhanghao.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextColor));
        ed_register_yanzhengma.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextColor));
        ed_register_mima.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextColor));
        ed_register_mima_2.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextColor));

    }

    @Override
    public void refurbishVerificationView(int time) {
        // For example, time 60 shows "60秒" in the hint color, while 0 or below restores the
        // register_yzm_get label in green. Whether the view can be clicked is set separately
        // through setYzmViewClick.
        if (time > 0) {
            tv_register_send_yanzhengma.setTextColor(ContextCompat.getColor(mContext, R.color.colorHintColor));
            tv_register_send_yanzhengma.setText(time + "秒");
        } else {
            tv_register_send_yanzhengma.setTextColor(ContextCompat.getColor(mContext, R.color.colorGreen));
            tv_register_send_yanzhengma.setText(getString(R.string.register_yzm_get));
        }
    }

    @Override
    public void setYzmViewClick(boolean isClick) {
        // Changes only whether the view can be clicked; its color and label are left to
        // refurbishVerificationView.
        tv_register_send_yanzhengma.setClickable(isClick);
    }

    @Override
    public void backLogin() {
        // The toast text follows the same type extra as the rest of the screen.
        if (getIntent().getIntExtra("type", 0) == 0) {
            showToast(getString(R.string.register_ok), 0);
        } else {
            showToast(getString(R.string.forget_ok), 0);
        }
        Intent intent = new Intent();
        // The account text is returned untrimmed under "zhanghao" with RESULT_OK, for whichever
        // activity started this one for a result.
        intent.putExtra("zhanghao", ed_register_zhanghao.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void goAgreement(String url) {
        // The url supplied by the presenter is passed on as the "url" extra.
        Intent wbLt = new Intent(mContext, WebViewLibActivity.class);
        wbLt.putExtra("url", url);
        startActivity(wbLt);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
