/*
 * Screen where the user picks one of up to six reward amounts for a question and submits it
 * through the presenter. The amount options come either from the launching intent in processView
 * or from the presenter through initializationMoney, and they fill the list that the selection
 * index JlMoney points into. On submit, the presenter's balanceOK is checked first. An empty
 * content extra re-offers the existing topic_id with TopicUpAgain; otherwise TopicDashangUp posts
 * a new question. topicUpResult, sumbitOk and sumbitError close the loading dialog and, on
 * success, open WaitActivity, while balanceNo shows a recharge dialog whose button reaches
 * onClick.
 */
package com.belvezo.answer.student.ui.dashang.shang;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.bean.SerializableMap;
import com.belvezo.answer.student.modelbean.DaShangMoneyBean;
import com.belvezo.answer.student.ui.dashang.chongzhi.ChongZhiActivity;
import com.belvezo.answer.student.ui.dialog.DaShangChongZhiDialog;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.student.ui.topic.wait.WaitActivity;
import com.belvezo.answer.student.utils.AppManager;
import com.belvezo.answer.student.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so the recharge dialog, built with this activity as its listener
 * in processView, can report its button clicks back here.
 */
public class DaShangActivity extends AutoBaseActivity<DaShangPresenter> implements DaShangContract.View,View.OnClickListener {
    /**
     * Content container inside sc_dashang; its measured height decides how far processView
     * scrolls.
     */
    @BindView(R.id.rv_dashang)
    RelativeLayout rv_dashang;

    /**
     * Tiles 1 to 6 map to list indexes 0 to 5 in moneyOnClick; the selected state plus white label
     * text marks the current choice.
     */
    @BindView(R.id.rv_dashang_1)
    RelativeLayout rv_dashang_1;
    @BindView(R.id.rv_dashang_2)
    RelativeLayout rv_dashang_2;
    @BindView(R.id.rv_dashang_3)
    RelativeLayout rv_dashang_3;
    @BindView(R.id.rv_dashang_4)
    RelativeLayout rv_dashang_4;
    @BindView(R.id.rv_dashang_5)
    RelativeLayout rv_dashang_5;
    @BindView(R.id.rv_dashang_6)
    RelativeLayout rv_dashang_6;

    /**
     * Each label shows getCurrency_type_text of the list entry at the same index; a label with no
     * matching entry keeps the text it already had.
     */
    @BindView(R.id.tv_dashang_1)
    TextView tv_dashang_1;
    @BindView(R.id.tv_dashang_2)
    TextView tv_dashang_2;
    @BindView(R.id.tv_dashang_3)
    TextView tv_dashang_3;
    @BindView(R.id.tv_dashang_4)
    TextView tv_dashang_4;
    @BindView(R.id.tv_dashang_5)
    TextView tv_dashang_5;
    @BindView(R.id.tv_dashang_6)
    TextView tv_dashang_6;

    @BindView(R.id.sc_dashang)
    ScrollView sc_dashang;

    @BindView(R.id.tv_dashang_yuer)
    TextView tv_dashang_yuer;

    @BindView(R.id.tv_dashang_up)
    TextView tv_dashang_up;
    @BindView(R.id.tv_dashang_chongzhi)
    TextView tv_dashang_chongzhi;



    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;

    /**
     * Read in processView rather than processLogic; sent to TopicUpAgain and passed on to
     * WaitActivity by topicUpResult.
     */
    private String topic_id;//初始问题id
    /**
     * Empty means the question already exists under topic_id; non-empty means a new question with
     * this text.
     */
    private String content;//初始问题,后续加分问题
    private String industry_id;//行业id
    private String channel_type;//问答类型
    private String tips_id;//悬赏
    private String tips_name;//悬赏
    private String device_id;//手机信息
    /**
     * Filled only when content is non-empty, and cast to HashMap when the question is submitted.
     */
    private Map tkMap;//问题选项

    /**
     * -1 means nothing is chosen; otherwise 0 to 5 and always below the list size, which
     * moneyOnClick enforces.
     */
    private int JlMoney=-1;//选中的赏金下标

    private DaShangComponent daShangComponent;

    /**
     * Cleared and refilled by initializationMoney; while it is empty, moneyOnClick refuses any
     * selection.
     */
    private List<DaShangMoneyBean> daTShangMoneyBeanList=new ArrayList<>();
    private DaShangChongZhiDialog daShangChongZhiDialog;


    @OnClick(R.id.top_bar_rv_back)
    public void top_bar_iv_backOnClick(View v){
        finish();
    }

    /**
     * Without a selection it only shows a toast. When balanceOK rejects the amount, nothing is
     * sent from here. The loading dialog opened before each request is closed by the result
     * callbacks.
     */
    @OnClick(R.id.tv_dashang_up)
    public void tv_dashang_upOnClick(View v){
        if (JlMoney>=0){
            if (mPresenter.balanceOK(daTShangMoneyBeanList.get(JlMoney).getCurrency_type_money())){
                // The same selected amount goes to either path; only the presence of content
                // decides between re-offering topic_id and posting a new question.
                if (StringUtils.isEmpty(content)){//首次问问题失败
                    loadingDialog(true,getString(R.string.timeout_up_again));
                    mPresenter.TopicUpAgain(topic_id,daTShangMoneyBeanList.get(JlMoney).getCurrency_type_money());
                }else{//问问题
                    loadingDialog(true,getString(R.string.topic_input_submit_loading));
                    mPresenter.TopicDashangUp(content,industry_id,channel_type,(HashMap)tkMap,tips_id,tips_name,device_id, daTShangMoneyBeanList.get(JlMoney).getCurrency_type_money());
                }
            }
        }else{
            showToast(getString(R.string.dashang_please_choose), Toast.LENGTH_SHORT);
        }
    }

    @OnClick(R.id.tv_dashang_chongzhi)
    public void tv_dashang_chongzhiOnClick(View v){
        Intent intent=new Intent(mContext, ChongZhiActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Clears every tile first, so at most one stays highlighted. Example: with 4 amounts loaded,
     * tapping tile 6 sets JlMoney to 5; since 5 >= 4, all tiles are reset and JlMoney becomes -1,
     * so tiles without an amount cannot be chosen.
     */
    @OnClick({R.id.rv_dashang_1,R.id.rv_dashang_2,R.id.rv_dashang_3,R.id.rv_dashang_4,R.id.rv_dashang_5,R.id.rv_dashang_6})
    public void moneyOnClick(View v){
        if (daTShangMoneyBeanList.size()>0){
            initializationMoneyColor();
            switch (v.getId()){
                case R.id.rv_dashang_1:
                    rv_dashang_1.setSelected(true);
                    tv_dashang_1.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                    JlMoney=0;
                    break;
                case R.id.rv_dashang_2:
                    rv_dashang_2.setSelected(true);
                    tv_dashang_2.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                    JlMoney=1;
                    break;
                case R.id.rv_dashang_3:
                    rv_dashang_3.setSelected(true);
                    tv_dashang_3.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                    JlMoney=2;
                    break;
                case R.id.rv_dashang_4:
                    rv_dashang_4.setSelected(true);
                    tv_dashang_4.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                    JlMoney=3;
                    break;
                case R.id.rv_dashang_5:
                    rv_dashang_5.setSelected(true);
                    tv_dashang_5.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                    JlMoney=4;
                    break;
                case R.id.rv_dashang_6:
                    rv_dashang_6.setSelected(true);
                    tv_dashang_6.setTextColor(ContextCompat.getColor(mContext,R.color.colorWhite));
                    JlMoney=5;
                    break;
                default:
                    break;
            }
            if (JlMoney>=daTShangMoneyBeanList.size()){
                initializationMoneyColor();
                JlMoney=-1;
            }
        }else{
            showToast(getString(R.string.error_net_back), Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_dashang);
    }

    /**
     * Reads the question data from the intent extras and asks the presenter for amounts when none
     * are held.
     */
    @Override
    protected void processLogic() {
        content=getIntent().getStringExtra("content");
        industry_id=getIntent().getStringExtra("industry_id");
        channel_type=getIntent().getStringExtra("channel_type");
        tips_id=getIntent().getStringExtra("tips_id");
        tips_name=getIntent().getStringExtra("tips_name");
        device_id=getIntent().getStringExtra("device_id");
        // The "bundle" extra with its "tkMap" entry is read only for a new question, which is the
        // case where content is present.
        if (StringUtils.isNotEmpty(content)){
            SerializableMap tkMapS = (SerializableMap) getIntent().getBundleExtra("bundle").getSerializable("tkMap");
            tkMap = tkMapS.getMap();//解析数据
        }

        // When the list already holds amounts, for example from the intent, no presenter load is
        // started.
        if (daTShangMoneyBeanList.size()==0){
            mPresenter.loadDashangMoneyData();
        }

    }

    @Override
    protected void processView() {
        topic_id=getIntent().getStringExtra("topic_id");
        // Unchecked cast of the serializable extra; when the extra is absent this is null and the
        // tiles are left for the presenter load to fill.
        List<DaShangMoneyBean> intentMoneyList=(List<DaShangMoneyBean>) getIntent().getSerializableExtra("daShangMoneyBean");
        top_bar_tv_title.setText(getString(R.string.dashang));

        if (intentMoneyList!=null){
            initializationMoney(intentMoneyList);
        }

        // Posting defers the scroll until after layout, so the measured heights are real. Example:
        // content 1800 px in a 1200 px viewport scrolls to 600; content 900 px gives -300, which
        // is clamped to 0.
        sc_dashang.post(new Runnable() {
            @Override
            public void run() {
                int h=rv_dashang.getMeasuredHeight()-sc_dashang.getHeight();
                if (h<0){
                    h=0;
                }
                sc_dashang.scrollTo(0,h);
            }
        });
        // Created with empty amount strings; the real values are supplied later through show in
        // balanceNo.
        daShangChongZhiDialog=new DaShangChongZhiDialog(mContext,this,"","");
    }

    /**
     * Puts all six tiles back to unselected with orange labels; it does not touch JlMoney.
     */
    private void initializationMoneyColor(){
        rv_dashang_1.setSelected(false);
        rv_dashang_2.setSelected(false);
        rv_dashang_3.setSelected(false);
        rv_dashang_4.setSelected(false);
        rv_dashang_5.setSelected(false);
        rv_dashang_6.setSelected(false);
        tv_dashang_1.setTextColor(ContextCompat.getColor(mContext,R.color.colorQianOrange));
        tv_dashang_2.setTextColor(ContextCompat.getColor(mContext,R.color.colorQianOrange));
        tv_dashang_3.setTextColor(ContextCompat.getColor(mContext,R.color.colorQianOrange));
        tv_dashang_4.setTextColor(ContextCompat.getColor(mContext,R.color.colorQianOrange));
        tv_dashang_5.setTextColor(ContextCompat.getColor(mContext,R.color.colorQianOrange));
        tv_dashang_6.setTextColor(ContextCompat.getColor(mContext,R.color.colorQianOrange));
    }

    /**
     * Replaces the list contents rather than the list object, so JlMoney keeps indexing the same
     * field. Entries past the sixth stay in the list but get no label.
     */
    @Override
    public void initializationMoney(List<DaShangMoneyBean> daShangMoneyBeanList) {
        daTShangMoneyBeanList.clear();
        daTShangMoneyBeanList.addAll(daShangMoneyBeanList);
        for (int i=0;i<daTShangMoneyBeanList.size();i++){
            switch (i){
                case 0:
                    tv_dashang_1.setText(""+daTShangMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 1:
                    tv_dashang_2.setText(""+daTShangMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 2:
                    tv_dashang_3.setText(""+daTShangMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 3:
                    tv_dashang_4.setText(""+daTShangMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 4:
                    tv_dashang_5.setText(""+daTShangMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                case 5:
                    tv_dashang_6.setText(""+daTShangMoneyBeanList.get(i).getCurrency_type_text());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void topicUpResult(boolean okOrFail) {
        loadingDialog(false,"");
        if (okOrFail){
            Intent intent=new Intent(mContext, WaitActivity.class);
            intent.putExtra("topic_id",topic_id);
            mContext.startActivity(intent);
            finish();
        }
    }

    @Override
    public void sumbitError(String whyError) {
        loadingDialog(false,"");
        showToast(whyError, Toast.LENGTH_SHORT);
    }

    @Override
    public void sumbitOk(String topic_id) {
        loadingDialog(false,getString(R.string.topic_input_submit_ok));
        showToast(getString(R.string.topic_input_submit_ok), Toast.LENGTH_SHORT);
        Intent intent=new Intent(mContext, WaitActivity.class);
        intent.putExtra("topic_id",topic_id);
        mContext.startActivity(intent);
        AppManager.getAppManager().finishActivity(TopicInputActivity.class);
        finish();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Must run before mPresenter is used: building the component with DaShangMoudle(this) and
     * calling inject is what sets the presenter field.
     */
    @Override
    protected void initInject() {
        daShangComponent= DaggerDaShangComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .daShangMoudle(new DaShangMoudle(this))
                .build();
        daShangComponent.inject(this);
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * Passes both amount strings straight to the recharge dialog.
     */
    @Override
    public void balanceNo(String zf_money, String all_money) {
        daShangChongZhiDialog.show(zf_money,all_money);
    }

    @Override
    public void setYuer(String yuer) {
        tv_dashang_yuer.setText(yuer);
    }


    /**
     * Receives clicks from the recharge dialog; only its go button is handled. That button
     * dismisses the dialog before opening the recharge screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_dashangcz_go:
                daShangChongZhiDialog.dismiss();
                Intent intent=new Intent(mContext, ChongZhiActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
