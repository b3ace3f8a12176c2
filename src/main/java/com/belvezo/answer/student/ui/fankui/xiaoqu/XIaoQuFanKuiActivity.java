/*
 * Collects a campus feedback text, phone number, feedback type and up to five pictures, and
 * submits them through the injected presenter. initInject builds the component that supplies
 * mPresenter, and processView sets up the picture dialog and the leave-confirmation dialog and
 * seeds the presenter with an empty picture batch. Results from the camera, gallery, picture
 * preview and type screens come back through onActivityResult and are forwarded to the presenter.
 * InitializationPic and refurbishRePic are the view callbacks that build and refresh the picture
 * grid; submitting shows a loading dialog that sumbitOk or sumbitError closes.
 */
package com.belvezo.answer.student.ui.fankui.xiaoqu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.dialog.ChoosePicDialog;
import com.belvezo.answer.student.ui.dialog.SampleDialog;
import com.belvezo.answer.student.ui.fankui.xiaoqu.type.XiaoQuFanKuiTypeActivity;
import com.belvezo.answer.student.ui.showpic.ImageViewShowActivity;
import com.belvezo.answer.student.utils.Constant;
import com.belvezo.answer.student.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类描述的是：校区 建议或意见 log
 */
public class XIaoQuFanKuiActivity extends AutoBaseActivity<XIaoQuFanKuiPresenter> implements XIaoQuFanKuiContract.View, View.OnClickListener {
    @BindView(R.id.ed_xq_fk)
    EditText ed_xq_fk;
    @BindView(R.id.ed_xq_fk_phone)
    EditText ed_xq_fk_phone;
    @BindView(R.id.tv_xq_fk_type_title)
    TextView tv_xq_fk_type_title;
    @BindView(R.id.xq_fk_rcv_pic)
    RecyclerView xq_fk_rcv_pic;
    @BindView(R.id.top_bar_tv_title)
    TextView top_bar_tv_title;
    @BindView(R.id.bt_xq_fk_tj)
    Button bt_xq_fk_tj;
    @BindView(R.id.rv_xq_fk_type)
    RelativeLayout rv_xq_fk_type;

    private XIaoQuFanKuiPicAdapter xiaoQuFanKuiPicAdapter;
    private ArrayList<Object> mDataList;
    private XIaoQuFanKuiComponent xIaoQuFanKuiComponent;
    private ChoosePicDialog choosePicDialog;//选图对话框
    /**
     * Picture limit; the choose dialog is always given the room left, MaxSize minus pictures
     * already added.
     */
    private int MaxSize = 5;//图片最大数量
    /**
     * Reused as the buffer for each batch of new picture paths sent to addPicData, cleared before
     * every batch.
     */
    private List<Object> listPic = new ArrayList<>();//添加的图片数据

    private SampleDialog sampleDialog;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_xiaoqu_fankui);
    }

    @OnClick(R.id.top_bar_iv_back)
    public void back() {
        hideSoftInputView();
        onBackPressed();
    }

    @OnClick(R.id.rv_xq_fk_type)
    public void goFanKuiType() {
        Intent intent = new Intent(mContext, XiaoQuFanKuiTypeActivity.class);
        // Request code 8 is handled in onActivityResult to show and store the chosen type.
        mContext.startActivityForResult(intent, 8);
    }

    @OnClick(R.id.bt_xq_fk_tj)
    public void submitFK() {
        // The loading dialog opens before the request, and the content comes from both inputs plus
        // the "code" extra of the starting intent.
        sumbitStart();
        mPresenter.submitFeedback(ed_xq_fk.getText().toString(), ed_xq_fk_phone.getText().toString(), getIntent().getStringExtra("code"));
    }

    @Override
    protected void processView() {
        top_bar_tv_title.setText(getString(R.string.fankui));
        // The result is ignored here; the grid's add tile checks permissions again before opening
        // the dialog.
        mPresenter.getPermissions();
        choosePicDialog = new ChoosePicDialog(mContext);
        choosePicDialog.setSize(MaxSize);
        sampleDialog = new SampleDialog(mContext,
                getString(R.string.xiaoqu_fankui_jianjie),
                getString(R.string.cencel),
                getString(R.string.quit),
                this, this);
        // Picture data is cleared first, then seeded with the still-empty listPic.
        mPresenter.cleanPicData();
        mPresenter.addPicData(listPic);
    }

    @Override
    protected void rxbus() {
        mPresenter.rxManageOn();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void initInject() {
        xIaoQuFanKuiComponent = DaggerXIaoQuFanKuiComponent.builder().appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .xIaoQuFanKuiMoudle(new XIaoQuFanKuiMoudle(this))
                .build();
        xIaoQuFanKuiComponent.inject(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's picture data and unbinds the dialog when the screen goes away.
        mPresenter.cleanPicData();
        choosePicDialog.unbind();
    }

    @Override
    public void onBackPressed() {
        // Any typed feedback, even one character, shows the confirmation dialog instead of
        // leaving; empty text leaves at once.
        if (ed_xq_fk.getText().toString().length() > 0) {
            sampleDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void sumbitStart() {
        loadingDialog(true, getString(R.string.xiaoqu_fankui_submit_loading));
    }


    @Override
    public void sumbitOk() {
        loadingDialog(false, getString(R.string.xiaoqu_fankui_submit_ok));
        showToast(getString(R.string.xiaoqu_fankui_submit_ok), 0);
        finish();
    }

    @Override
    public void sumbitError(String whyError) {
        // An empty message just hides the loader, and the failure reason is shown as a toast.
        loadingDialog(false, "");//去掉进度提示框，显示失败信息
        showToast(whyError, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The confirmation dialog's two buttons: keep editing, or dismiss and close the
            // screen.
            case R.id.tv_sample_again:
                sampleDialog.dismiss();
                break;

            case R.id.tv_sample_finish:
                sampleDialog.dismiss();
                finish();
                break;
        }
    }

    @Override
    public void InitializationPic(ArrayList<Object> mDataList) {
        this.mDataList = mDataList;
        xiaoQuFanKuiPicAdapter = new XIaoQuFanKuiPicAdapter(R.layout.item_xiaoqu_fankui_pic, this.mDataList);

        // Five columns, matching the five-picture limit.
        xq_fk_rcv_pic.setLayoutManager(new GridLayoutManager(this, 5));
        xq_fk_rcv_pic.setAdapter(xiaoQuFanKuiPicAdapter);

        xq_fk_rcv_pic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tiles are told apart by reference comparison with the Constant markers: the add
                // tile opens the picker, the max tile does nothing, and any other tile opens a
                // preview with its position under request code 3.
                if (adapter.getItem(position) == Constant.TOPIC_ICON_ADDPIC) {
                    if (mPresenter.getPermissions()) {
                        showChoosePicDialog();
                    }
                } else {
                    if (adapter.getItem(position) == Constant.TOPIC_PIC_MAX_ICON) {

                    } else {
                        Intent intent = new Intent(mContext, ImageViewShowActivity.class);
                        intent.putExtra("selectIndex", position);
                        intent.putExtra("type", 0);
                        mContext.startActivityForResult(intent, 3);
                    }

                }
            }
        });
    }

    /**
     * 显示选图对话框
     */
    @Override
    public void showChoosePicDialog() {
        choosePicDialog.show();
    }

    @Override
    public void refurbishRePic(ArrayList<Object> mDataList, int size) {
        this.mDataList = mDataList;
        // e.g. with 2 pictures added, the dialog lets the user pick 3 more.
        choosePicDialog.setSize(MaxSize - size);
        xiaoQuFanKuiPicAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://拍照
                // The camera result is judged by the photo file existing, not by resultCode, so a
                // capture that wrote no file adds nothing.
                if (FileUtils.isFileExist(choosePicDialog.getPath())) {
                    listPic.clear();
                    listPic.add(choosePicDialog.getPath());
                    mPresenter.addPicData(listPic);
                }
                break;

            case 2://选图
                if (resultCode == RESULT_OK) {
                    // The gallery returns the chosen paths under "select_result"; only RESULT_OK
                    // is handled, so data is not read on cancel.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    listPic.clear();
                    listPic.addAll(path);
                    mPresenter.addPicData(listPic);
                }
                break;

            case 3://图片处理 显示 回传 需更新数据
                // After the preview screen, null is passed rather than a new batch.
                mPresenter.addPicData(null);
                break;

            case 8://选择反馈类型
                if (resultCode == RESULT_OK) {
                    // The type name is shown and both name and id go to the presenter for the
                    // submit.
                    tv_xq_fk_type_title.setText(data.getStringExtra("type_name"));
                    mPresenter.setType(data.getStringExtra("type_name"), data.getStringExtra("type_id"));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void loadingDialogBack() {
        // Closing the loading dialog cancels the submission through the presenter.
        mPresenter.stopSubmit();
    }
}
