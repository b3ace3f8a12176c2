/*
 * Screen that shows invitation counts and rule texts, with controls that open a share dialog or
 * close the screen. initInject injects mPresenter, and processView needs that presenter to start
 * loadData. The presenter's success path calls showData, which fills the two counters and styles
 * both rule texts. invite uses the dialog created in processView and the link returned by the
 * presenter.
 */
package com.belvezo.answer.student.ui.invitenfriend;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.ShareDataBean;
import com.belvezo.answer.student.ui.dialog.ShareDialog;

public class InvitenFriendActivity extends AutoBaseActivity<InvitenFriendPresenter> implements InvitenFriendContract.View {

    @BindView(R.id.tv_invite_time)
    TextView tvInviteTime;
    @BindView(R.id.tv_invite_people)
    TextView tvInvitePeople;
    @BindView(R.id.top_bar_tv_right)
    TextView topBarTvRight;
    @BindView(R.id.top_bar_rv_share)
    RelativeLayout top_bar_rv_share;
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;
    @BindView(R.id.tv_invite_rule1)
    TextView tvInviteRule1;
    @BindView(R.id.tv_invite_rule2)
    TextView tvInviteRule2;
    @BindView(R.id.btn_invite_yaoqing)
    Button btnInviteYaoqing;


    private ShareDialog shareDialog;
    private InvitenFriendComponent invitenFriendComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invitenfriend);
    }

    @Override
    protected void initInject() {
        // build throws IllegalStateException if appComponent or activityModule is missing; the
        // InvitenFriendMoudle instance is only null-checked and is not kept.
        invitenFriendComponent= DaggerInvitenFriendComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .invitenFriendMoudle(new InvitenFriendMoudle(this))
                .build();
        invitenFriendComponent.inject(this);
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void processView() {
        // Makes the top bar's right-hand text and its share area visible; the share area is wired
        // to invite.
        topBarTvRight.setVisibility(android.view.View.VISIBLE);
        top_bar_rv_share.setVisibility(android.view.View.VISIBLE);
        topBarTvTitle.setText(getResources().getString(R.string.inivtenfriend));
        // invite depends on this dialog, so it must exist before any click reaches invite.
        shareDialog=new ShareDialog(mContext);
        mPresenter.loadData();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back(){
        finish();
    }

    @OnClick({R.id.btn_invite_yaoqing,R.id.top_bar_rv_share})
    public void invite(){
        // Both the invite button and the top-bar share area land here; the link is rebuilt from
        // the current user's data on every click.
        shareDialog.show(mPresenter.getTargetUrl(),getString(R.string.share_invite_title),getString(R.string.share_invite_text));
    }

    @Override
    public void showData(ShareDataBean bean) {
        // Each count is concatenated with a unit string; for example, a month count of 3 shows as
        // "3" followed by the monthcount resource text.
        tvInviteTime.setText(bean.getMonth_count()+getString(R.string.monthcount));
        tvInvitePeople.setText(bean.getInvite_count()+getString(R.string.peoplecount));

        // Each span pair with start 6 and end 7 colors exactly one character, index 6, and sets it
        // to 15 density-independent pixels; the pair at 33–34 does the same for index 33. The
        // string must therefore have at least 34 characters, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableString msp1 = new SpannableString(getString(R.string.inivtenfriend2));
        msp1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorQianHong)), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp1.setSpan(new AbsoluteSizeSpan(15,true),6,7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msp1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorQianHong)), 33, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp1.setSpan(new AbsoluteSizeSpan(15,true),33,34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInviteRule1.setText(msp1);

        // A separate SpannableString with its own span objects is built for the second rule view,
        // using the same text and offsets as msp1.
        SpannableString msp2 = new SpannableString(getString(R.string.inivtenfriend2));
        msp2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorQianHong)), 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp2.setSpan(new AbsoluteSizeSpan(15,true),6,7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        msp2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.colorQianHong)), 33, 34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        msp2.setSpan(new AbsoluteSizeSpan(15,true),33,34, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInviteRule2.setText(msp2);
    }
}
