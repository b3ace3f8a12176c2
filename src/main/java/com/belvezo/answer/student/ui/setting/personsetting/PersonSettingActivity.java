/*
 * Screen where the student views and edits their avatar and nickname. initInject builds the
 * component and fills mPresenter, and onResume has the presenter push cached user info into the
 * views through setUserInfoData. Tapping the avatar row opens ChoosePicDialog. A captured or
 * chosen image is cropped in ClipActivity, then passed to the presenter's yasuoPic. Tapping the
 * nickname row opens SettingNameActivity. All of these replies meet in onActivityResult, keyed by
 * request code.
 */
package com.belvezo.answer.student.ui.setting.personsetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.ui.dialog.ChoosePicDialog;
import com.belvezo.answer.student.ui.setting.settingname.SettingNameActivity;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.view.clip.ClipActivity;

import java.util.List;

public class PersonSettingActivity extends AutoBaseActivity<PersonSettingPresenter> implements PersonSettingContract.View {
    @BindView(R.id.top_bar_tv_title)
    TextView topBarTvTitle;

    @BindView(R.id.iv_setting_xg_touxiang)
    ImageView ivSettingXgTouxiang;

    @BindView(R.id.tv_setting_xg_phone)
    TextView tvSettingXgPhone;

    @BindView(R.id.ed_setting_xg_nickname)
    TextView edSettingXgNickname;

    private ChoosePicDialog choosePicDialog;
    private PersonSettingComponent personSettingComponent;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_personsetting);
    }

    @Override
    protected void initInject() {
        // build requires appComponent and activityModule. The personSettingMoudle call only
        // satisfies the builder API.
        personSettingComponent = DaggerPersonSettingComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .personSettingMoudle(new PersonSettingMoudle(this))
                .build();
        // Fills mPresenter, which onResume, rxbus, and onActivityResult all call into.
        personSettingComponent.inject(this);
    }

    @Override
    protected void processView() {
        topBarTvTitle.setText(getString(R.string.personsetting));
        choosePicDialog = new ChoosePicDialog(mContext);
        choosePicDialog.setSize(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the views are refilled from app.getUserInfo()
        // after a child activity closes.
        mPresenter.initUserInfo();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void rxbus() {
        // Registers the presenter's compressPic listener, which turns a compressed image path into
        // an avatar upload.
        mPresenter.rxManageOn();
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @OnClick(R.id.top_bar_rv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rv_setting_xg_touxiang)
    public void touxiang() {
        choosePicDialog.show();
    }

    @OnClick(R.id.rv_setting_xg_phone)
    public void accout() {

    }

    @OnClick(R.id.rv_setting_xg_nickname)
    public void nickName() {
        Intent intent = new Intent(this, SettingNameActivity.class);
        // Passes the nickname currently shown so the edit screen can start from it. Request code 9
        // routes the reply to the matching case below.
        intent.putExtra("name", edSettingXgNickname.getText().toString());
        startActivityForResult(intent, 9);
    }

    @Override
    public void setUserInfoData(String pic, String use_name, String nick_name) {
        ImgManager.loader(this, pic, R.mipmap.student, R.mipmap.student, ivSettingXgTouxiang, 0);
        // Concatenating with an empty string shows a null value as the text null instead of
        // throwing.
        tvSettingXgPhone.setText("" + use_name);
        edSettingXgNickname.setText("" + nick_name);
    }

    @Override
    public void refresh(String pic) {
        ImgManager.loader(this, pic, R.mipmap.student, R.mipmap.student, ivSettingXgTouxiang, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1://拍照
                // Case 1 checks the file on disk, not resultCode, and only an existing file goes
                // to ClipActivity with request code 3.
                if (FileUtils.isFileExist(choosePicDialog.getPath())) {
                    Intent intent2 = new Intent(this, ClipActivity.class);
                    intent2.putExtra("path", choosePicDialog.getPath());
                    startActivityForResult(intent2, 3);
                }
                break;
            case 2://选图
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first selected path is cropped; if three images are selected, just
                    // path.get(0) goes on.
                    List<String> path = data.getStringArrayListExtra("select_result");
                    Intent intent2 = new Intent(this, ClipActivity.class);
                    intent2.putExtra("path", path.get(0));
                    startActivityForResult(intent2, 3);
                }
                break;
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // Both image sources end here after cropping. An empty path makes yasuoPic
                    // show an error toast.
                    mPresenter.yasuoPic(data.getStringExtra("path"));
                }
                break;
            case 9:
                if (resultCode == Activity.RESULT_OK) {
                    edSettingXgNickname.setText(data.getStringExtra("name"));
                }
                break;

        }
    }
}
