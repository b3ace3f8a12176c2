/*
 * Lets a student compose a question from typed text, speech recognition and attached pictures,
 * pick a tag and submit it. An injected presenter does the work. The activity forwards text,
 * record-button touches and tag choices to it, and the TopicInputContract.View methods here redraw
 * hints, the picture grid, sound indicators and submission state. Pictures reach the presenter
 * through addPicData, from optional launch extras and from the camera, gallery and preview results
 * that onActivityResult routes by request code. Submission needs a tag: showChooseBiaoqianDialog
 * stores the sections and opens the tag screen, whose returned index is used to call
 * submitQuestion.
 */
package com.belvezo.answer.student.ui.topic.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.bean.SerializableMap;
import com.belvezo.answer.student.modelbean.BiaoQianSection;
import com.belvezo.answer.student.ui.dashang.shang.DaShangActivity;
import com.belvezo.answer.student.ui.dialog.ChoosePicDialog;
import com.belvezo.answer.student.ui.dialog.NoFreeQuestionDialog;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.showpic.ImageViewShowActivity;
import com.belvezo.answer.student.ui.topic.input.BiaoQian.BiaoQianActivity;
import com.belvezo.answer.student.ui.topic.wait.WaitActivity;
import com.belvezo.answer.student.utils.Constant;
import com.belvezo.answer.student.utils.FileUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：题目输入
 */
public class TopicInputActivity extends AutoBaseActivity<TopicInputPresenter> implements TopicInputContract.View, View.OnClickListener {

    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    /**
     * Clicking it passes the trimmed question text to the presenter's clickSelectTip; the submit
     * flow starts from here.
     */
    @BindView(R.id.top_bar_tv_right)
    TextView top_bar_tv_right;//提交问题前，需要再次确认是否选择了标签列表中的一个标签
    @BindView(R.id.topic_input_tv_content)
    TextView topic_input_tv_content;//输入题目内容
    @BindView(R.id.topic_input_tv_speak_tips)
    TextView topic_input_tv_speak_tips;//说话提示
    @BindView(R.id.topic_input_tv_sound_time)
    TextView topic_input_tv_sound_time;//说话时间
    @BindView(R.id.topic_input_et_content)
    EditText topic_input_et_content;//输入内容
    @BindView(R.id.topic_input_rcv_pic)
    RecyclerView topic_input_rcv_pic;

    @BindView(R.id.topic_input_btn_keyboard)
    Button topic_input_btn_keyboard;//手动输入开关

    @BindView(R.id.topic_input_btn_hiden)
    Button topic_input_btn_hiden;//隐藏语音输入与手动输入栏

    @BindView(R.id.topic_input_btn_speak)
    Button topic_input_btn_speak;//语音输入开关
    @BindView(R.id.topic_input_rv_video_area)
    RelativeLayout topic_input_rv_video_area;//语音区域总体体积
    @BindView(R.id.topic_input_iv_sound_show)
    ImageView topic_input_iv_sound_show;
    @BindView(R.id.topic_input_ivbtn_video)
    ImageButton topic_input_ivbtn_video;

    /**
     * Its size limit is kept equal to the free picture slots, and its getPath is read back when
     * the camera returns with request code 1.
     */
    private ChoosePicDialog choosePicDialog;
    private NoFreeQuestionDialog noFreeQuestionDialog;//无免费问题个数提示dialog
    private SampleDialog sampleDialog;//提示是否提交问题
    private TopicInputPicAdapter topicInputPicAdapter;
    private TopicInputComponent topicInputComponent;
    /**
     * Scratch list used to hand new pictures to the presenter; the camera and gallery cases clear
     * it first, so after those it holds only the latest batch.
     */
    private List<Object> listPic = new ArrayList<>();
    /**
     * Picture cap: refurbishRePic gives the chooser MaxSize minus the current count, e.g. 2
     * pictures shown leave 3 slots.
     */
    private int MaxSize = 5;
    /**
     * Stays 0 unless the launch extras give another value; a positive value means content, a
     * picture and tk data were passed in, and it is sent to submitQuestion as a string.
     */
    private int channel_type = 0;//频道类型
    /**
     * Raw map keyed by the same tk_* names as the extras; it stays empty when channel_type is 0
     * but is still passed with the question.
     */
    private HashMap tkMap = new HashMap<>();//tk的扩展信息
    /**
     * Static so onActivityResult can turn the tag screen's returned lastPos into a section; set
     * before that screen opens and reset to null in onDestroy.
     */
    public static ArrayList<BiaoQianSection> mSectionList;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_topic_input);
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        // The keyboard is hidden first, and the exit goes through onBackPressed, so non-empty text
        // still triggers the quit confirmation.
        hideSoftInputView();
        onBackPressed();
    }

    @OnClick(R.id.top_bar_tv_right)
    public void top_bar_tv_rightOnClick() {
        mPresenter.clickSelectTip(topic_input_et_content.getText().toString().trim());

    }

    @OnTextChanged(R.id.topic_input_et_content)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The label acts as a placeholder, visible only while the box is empty; showHint sets the
        // presenter's hint into this same label.
        if (s.length() > 0) {
            topic_input_tv_content.setVisibility(View.GONE);
        } else {
            topic_input_tv_content.setVisibility(View.VISIBLE);
        }
    }

    @OnTouch(R.id.topic_input_et_content)
    public boolean edTopictOnTouch() {
        keyBoradShow();
        // Returning false lets the EditText still handle the touch for focus and cursor; the call
        // only swaps the speech panel for the keyboard.
        return false;
    }

    @OnTouch(R.id.topic_input_ivbtn_video)
    boolean onTouch(View v, MotionEvent event) {
        // Press-and-hold recording: ACTION_DOWN starts listening and ACTION_UP stops it, and
        // nothing starts while getPermissions returns false.
        if (mPresenter.getPermissions()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                mPresenter.stopListening();
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mPresenter.startListening();
            }
        }
        // Every event is consumed, so the button itself never sees a click.
        return true;
    }

    /**
     * Runs the one-time screen setup: top bar texts, a permission request, both dialogs, and a
     * reset of the presenter's pictures before the empty listPic is handed over.
     */
    @Override
    protected void processView() {
        top_bar_tv_right.setVisibility(View.VISIBLE);
        top_bar_tv_right.setText(getString(R.string.next));
        top_bar_tv_title.setText(getString(R.string.topic_input));
        mPresenter.getPermissions();
        choosePicDialog = new ChoosePicDialog(mContext);
        choosePicDialog.setSize(MaxSize);
        // The activity is passed as both button listeners, and onClick tells the two buttons apart
        // by view id.
        sampleDialog = new SampleDialog(mContext, getString(R.string.topic_back_jianjie), getString(R.string.cencel), getString(R.string.quit), this, this);
        mPresenter.cleanPicData();
        mPresenter.addPicData(listPic);


    }

    @OnClick(R.id.topic_input_btn_keyboard)
    public void topic_input_btn_keyboardOnClick() {
        keyBoradShow();
    }

    @OnClick(R.id.topic_input_btn_hiden)
    public void topic_input_btn_hidenOnClick() {
        // Hides both input modes at once, collapsing the input bar.
        keyBoradhiden();
        speakhiden();
    }

    @OnClick(R.id.topic_input_btn_speak)
    public void topic_input_btn_speakOnClick() {
        speakShow();
    }


    @Override
    protected void rxbus() {

    }

    @Override
    protected void processLogic() {
        //获取extra的数据
        Bundle bundle = getIntent().getExtras();
        if (!(bundle == null)) {
            // A missing key yields 0, which leaves the normal, non-prefilled flow.
            channel_type = bundle.getInt("channel_type", 0);
            if (channel_type > 0) {//表示tk是特殊选项
                String tk_content = bundle.getString("tk_content");
                String tk_pic = bundle.getString("tk_pic");
                // The supplied picture path is added to the same scratch list and pushed to the
                // presenter, so it appears in the grid like a chosen picture.
                listPic.add(tk_pic);
                mPresenter.addPicData(listPic);
                topic_input_et_content.setText(tk_content);

                String tk_id = bundle.getString("tk_id");
                String tk_com_id = bundle.getString("tk_com_id");
                String tk_kind_id = bundle.getString("tk_kind_id");
                String tk_chapter_id = bundle.getString("tk_chapter_id");
                String tk_remark = bundle.getString("tk_remark");
                // Bundle.getLong gives 0 when the key is absent; the value is boxed into a Long
                // for the map.
                Long tk_timestamp = bundle.getLong("tk_timestamp");

                tkMap.put("tk_id", tk_id);
                tkMap.put("tk_com_id", tk_com_id);
                tkMap.put("tk_kind_id", tk_kind_id);
                tkMap.put("tk_chapter_id", tk_chapter_id);
                tkMap.put("tk_remark", tk_remark);
                tkMap.put("tk_timestamp", tk_timestamp);
            }
        }
        //获取免费问题个数
        mPresenter.getTopicsFreeNum();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    /**
     * Builds the component from the app component, the activity module and a module given this
     * view, then injects, which fills mPresenter; this must happen before any presenter call.
     */
    @Override
    protected void initInject() {
        topicInputComponent = DaggerTopicInputComponent
                .builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .topicInputMoudle(new TopicInputMoudle(this))
                .build();
        topicInputComponent.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscriptions are switched on at every resume; sumbitGoShang switches them off when
        // leaving for the reward screen, so returning switches them on again.
        mPresenter.rxManageOn();
    }

    //显示无免费问题提示dialog
    @Override
    public void showNoQsDialog(String text, String hint) {
        // A new dialog is built on each call, and its only button just dismisses it.
        noFreeQuestionDialog = new NoFreeQuestionDialog(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noFreeQuestionDialog.dismiss();
            }
        }, text, hint);
        noFreeQuestionDialog.show();
    }

    //显示选择图片dialog
    @Override
    public void showChoosePicDialog() {
        choosePicDialog.show();
    }

    //提交问题前需要标签，所以需要先显示标签
    @Override
    public void showChooseBiaoqianDialog(ArrayList<BiaoQianSection> sectionList) {
        // The list must be stored before the tag screen starts, because onActivityResult case 11
        // reads the returned index from it.
        mSectionList = sectionList;
        Intent intent = new Intent(TopicInputActivity.this, BiaoQianActivity.class);
        // Request code 11 is matched in onActivityResult, which submits only when the result code
        // is 12.
        startActivityForResult(intent, 11);
        overridePendingTransition(R.anim.dialog_anim_up_enter, R.anim.anim_activity_none);
    }

    @Override
    public void showHint(String hint) {
        topic_input_tv_content.setText(Html.fromHtml(hint));
    }

    @Override
    public void InitializationPic(ArrayList<Object> mDataList) {
        //初始化adapter与recycleView相关效果
        topicInputPicAdapter = new TopicInputPicAdapter(R.layout.item_topic_input_pic, mDataList);
        topic_input_rcv_pic.setLayoutManager(new GridLayoutManager(TopicInputActivity.this, 5));
        topic_input_rcv_pic.setAdapter(topicInputPicAdapter);
        topic_input_rcv_pic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are matched by reference (==) against the Constant markers: the add icon
                // opens the picker if permission is granted, the max icon does nothing, and a real
                // picture opens the preview at its position.
                if (adapter.getItem(position) == Constant.TOPIC_ICON_ADDPIC) {
                    if (mPresenter.getPermissions()) {
                        showChoosePicDialog();
                    }
                } else if (adapter.getItem(position) != Constant.TOPIC_PIC_MAX_ICON) {
                    Intent intent = new Intent(mContext, ImageViewShowActivity.class);
                    intent.putExtra("selectIndex", position);
                    intent.putExtra("type", 0);
                    // Request code 3 makes onActivityResult refresh the pictures after the
                    // preview, which may have deleted some.
                    mContext.startActivityForResult(intent, 3);
                }
            }
        });

    }

    @Override
    public void refurbishRePic(ArrayList<Object> mDataList, int size) {
        // size is the current picture count, e.g. 5 - 4 leaves 1 slot for the chooser; mDataList
        // is not read here.
        choosePicDialog.setSize(MaxSize - size);
        topicInputPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void keyBoradShow() {
        // Keyboard and speech panel are mutually exclusive: showing one hides the other and resets
        // its button's background.
        speakhiden();
        topic_input_btn_keyboard.setBackgroundResource(R.mipmap.topic_keyboard_y);
        showSoftInputView(topic_input_et_content);
    }

    @Override
    public void keyBoradhiden() {
        hideSoftInputView();
        topic_input_btn_keyboard.setBackgroundResource(R.drawable.topic_keyboard_selector);
    }

    @Override
    public void speakShow() {
        // The keyboard is hidden first so it does not cover the recording area.
        keyBoradhiden();
        topic_input_btn_speak.setBackgroundResource(R.mipmap.topic_speak_y);
        topic_input_rv_video_area.setVisibility(View.VISIBLE);
    }

    @Override
    public void speakhiden() {
        topic_input_btn_speak.setBackgroundResource(R.drawable.topic_speak_selector);
        topic_input_rv_video_area.setVisibility(View.GONE);
    }


    @Override
    public void showContent(String result) {

        // Recognised text is appended, e.g. "abc" plus "def" gives "abcdef", which also fires
        // onTextChanged and hides the placeholder.
        topic_input_et_content.setText(topic_input_et_content.getText().toString() + result);
        //设置光标位置：
        topic_input_et_content.setSelection(topic_input_et_content.length());

    }


    @Override
    public void setSoundShow(int imageResourceid) {
        topic_input_iv_sound_show.setImageResource(imageResourceid);
    }

    @Override
    public void initSoundSecond(String time) {
        // The resource string acts as the idle value: when it comes in, the timer is hidden; any
        // other text is shown as the elapsed time.
        if (time.equals(getString(R.string.topic_input_sound_time_text))) {
            topic_input_tv_sound_time.setVisibility(View.GONE);
        } else {
            topic_input_tv_sound_time.setText(time);
            topic_input_tv_sound_time.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initSoundTip(int colorId, String tip) {
        topic_input_tv_speak_tips.setText(tip);
        // colorId is a colour resource id, resolved through ContextCompat rather than used as a
        // colour value.
        topic_input_tv_speak_tips.setTextColor(ContextCompat.getColor(mContext, colorId));
    }

    @Override
    public void sumbitStart() {
        //开始提交
        loadingDialog(true, getString(R.string.topic_input_submit_loading));
    }

    //提交成功
    @Override
    public void sumbitOk(String topic_id) {
        //显示提交成功
        loadingDialog(false, getString(R.string.topic_input_submit_ok));
        // The wait screen then gets the new topic id, and finish removes this screen so back does
        // not return to a submitted question.
        showToast(getString(R.string.topic_input_submit_ok), 0);//提示框
        //跳转到完全体等待的地方
        Intent intent = new Intent(mContext, WaitActivity.class);
        intent.putExtra("topic_id", topic_id);
        mContext.startActivity(intent);
        //关闭当前页面
        finish();
    }

    //提交失败
    @Override
    public void sumbitError(String whyError) {
        // An empty message only closes the loading dialog; the reason is shown as a toast and the
        // text stays for another try.
        loadingDialog(false, "");
        showToast(whyError, 0);
    }

    /**
     * Passes the submission details on to the reward screen; tkMap is wrapped in a SerializableMap
     * inside a nested Bundle under "bundle", and an empty list is sent as daShangMoneyBean.
     */
    @Override
    public void sumbitGoShang(String content, String industry_id, String channel_type, HashMap tkMap, String tips_id, String tips_name, String device_id) {
        //跳转到打赏页面
        loadingDialog(false, "");
        Intent intent = new Intent(mContext, DaShangActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("industry_id", industry_id);
        intent.putExtra("channel_type", channel_type);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(tkMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("tkMap", serializableMap);
        intent.putExtra("bundle", bundle);
        intent.putExtra("tips_id", tips_id);
        intent.putExtra("tips_name", tips_name);
        intent.putExtra("device_id", device_id);
        intent.putExtra("daShangMoneyBean", (Serializable) new ArrayList());
        mContext.startActivity(intent);
        // This screen is not finished, so coming back leads to onResume, which turns the
        // subscriptions on again.
        mPresenter.rxManageUn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter pictures, the chooser's bindings and the static section list are released
        // together when the screen goes away.
        mPresenter.cleanPicData();
        choosePicDialog.unbind();
        mSectionList = null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Success is judged by whether a file exists at the chooser's path, not by resultCode;
            // the single photo replaces the scratch list contents.
            case 1://选择拍照返回结果
                if (FileUtils.isFileExist(choosePicDialog.getPath())) {
                    listPic.clear();
                    listPic.add(choosePicDialog.getPath());
                    mPresenter.addPicData(listPic);
                }
                break;
            case 2://选择相册图片返回结果
                // Only RESULT_OK is handled; the chosen paths come as the "select_result" string
                // list and replace the scratch list contents.
                if (resultCode == Activity.RESULT_OK) {
                    List<String> path = data.getStringArrayListExtra("select_result");
                    listPic.clear();
                    listPic.addAll(path);
                    mPresenter.addPicData(listPic);
                }
                break;
            case 3://删除图片后通知改变recycleView
                // Runs whatever the result code; null is passed instead of new pictures.
                mPresenter.addPicData(null);
                break;
            case 11://选择标签后，进行提示
                // 12 is the tag screen's confirm code and -1 means no tag chosen; the chosen
                // section's id is passed in two argument positions, with its tip name.
                if (resultCode == 12) {
                    int lastPos = data.getIntExtra("lastPos", -1);
                    if (lastPos != -1) {
                        BiaoQianSection biaoQianSection = mSectionList.get(lastPos);
                        sumbitStart();
                        mPresenter.submitQuestion(topic_input_et_content.getText().toString().trim(), biaoQianSection.t.get_id() + "", channel_type + "", tkMap, biaoQianSection.t.get_id() + "", biaoQianSection.t.getTip_name());
                    }
                }
                break;
        }
    }

    //点击取消,停止提交
    @Override
    public void loadingDialogBack() {
        mPresenter.stopSubmit();
    }

    //点击返回按钮，弹出提示，是否要退出
    @Override
    public void onBackPressed() {
        // Length is checked without trimming, so even whitespace-only text asks for confirmation;
        // empty text exits at once.
        if (topic_input_et_content.getText().toString().length() > 0) {
            sampleDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the confirmation dialog's buttons: "again" just dismisses it, while
        // "finish" also closes the screen, skipping the check in onBackPressed.
        switch (v.getId()) {
            case R.id.tv_sample_again://再次编辑
                sampleDialog.dismiss();
                break;
            case R.id.tv_sample_finish://结束编辑，退出活动
                sampleDialog.dismiss();
                this.finish();
                break;
            default:
                break;
        }

    }


}
