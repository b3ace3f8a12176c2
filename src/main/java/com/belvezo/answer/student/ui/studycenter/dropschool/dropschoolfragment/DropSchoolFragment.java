/*
 * Collects a drop-school request from a form and hands it to DropSchoolFragmentPresenter. The user
 * picks a class type from a ChooseClassTypeDialog, which is filled from the presenter's
 * loadClassType result. The start and end times come from one shared TimePickerView, and
 * isDropOrResume decides which field it writes. On submit the four values are checked for
 * emptiness and for order, then sent with requestDropSchool. On success the presenter calls
 * goToDropLogFragment, which clears the form and asks DropSchoolActivity to switch to the log
 * page.
 */
package com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.ClassTypeBean;
import com.belvezo.answer.student.ui.dialog.ChooseClassTypeDialog;
import com.belvezo.answer.student.ui.studycenter.dropschool.DropSchoolActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:停学fragment.
 */

public class DropSchoolFragment extends BaseFragment<DropSchoolFragmentPresenter> implements DropSchoolFragmentContract.View {
    @BindView(R.id.tv_drop_school_fragment_classType)
    TextView  tvDropSchoolFragmentClassType;//停学的班型
    @BindView(R.id.tv_drop_school_fragment_start_time)
    TextView  tvDropSchoolFragmentStartTime;//停学的开始时间
    @BindView(R.id.tv_drop_school_fragment_end_time)
    TextView  tvDropSchoolFragmentEndTime;//停学的结束时间
    @BindView(R.id.editview_drop_school_fragment_stopCause)
    EditText  edDropSchoolFragmentStopCause;//停学的原因
    @BindView(R.id.tv_drop_school_fragment_go)
    TextView  tvDropSchoolFragmentGo;//提交停学申请
    private ChooseClassTypeDialog chooseClassTypeDialog;//选择班型的弹窗
    private boolean isDropOrResume;//停复学时间选择,暂停时间为false,恢复时间为true.
    private TimePickerView pvCustomTime;//时间选择器
    /**
     * Set when the user taps the class-type row before a dialog exists, so that
     * initClassTypeDialog shows the new dialog at once instead of only building it; nothing here
     * resets it to false.
     */
    private boolean isSecondGetClassType;//用于第二次获取班型时设置.
    /**
     * Null or empty means no class type has been chosen yet, and the submit branch refuses to send
     * in that case; it is passed to requestDropSchool as its classType argument.
     */
    private String userPlanId;//选择的班型的ID.(由Dialog设置)

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drop_school;
    }

    /**
     * One click handler serves the four bound views, told apart by view id. The class-type row
     * reuses an existing dialog. If none exists yet, it raises the loading dialog, asks the
     * presenter for the list and marks the load as user-triggered so the dialog opens when the
     * list arrives.
     */
    @OnClick({R.id.lv_drop_school_choose_classType,
            R.id.lv_drop_school_choose_drop_time,
            R.id.lv_drop_school_choose_resume_time,
            R.id.tv_drop_school_fragment_go})
    public void onClikToDo(View view) {
        if (view.getId() == R.id.lv_drop_school_choose_classType){
            if (chooseClassTypeDialog != null){
                chooseClassTypeDialog.show();
            }else {
                loadingDialog(true, getResources().getString(R.string.loading_now_please_wait));
                mPresenter.loadClassType();
                isSecondGetClassType = true;
            }
        }else if (view.getId() == R.id.lv_drop_school_choose_drop_time){
            // Both time rows share pvCustomTime, and this flag tells onTimeSelect to write into
            // the start field; pvCustomTime is assigned only in initCustomTimePicker, called from
            // rxbus(), so that must have run before any tap.
            isDropOrResume = false;
            pvCustomTime.show();//显示时间选择器
        }else if (view.getId() == R.id.lv_drop_school_choose_resume_time){
            // true routes the picked time into the end field instead.
            isDropOrResume = true;
            pvCustomTime.show();//显示时间选择器
        }else if (view.getId() == R.id.tv_drop_school_fragment_go){//提交申请
            //判断提交的班型,时间,原因是否为空,若不为空且停学开始日期早于停学结束日期,则提交停学申请.
            String dropTime = tvDropSchoolFragmentStartTime.getText().toString().trim();//停学时间
            String resumeTime = tvDropSchoolFragmentEndTime.getText().toString().trim();//复学时间
            String reason = edDropSchoolFragmentStopCause.getText().toString().trim();//停复学原因
            // TextUtils.isEmpty treats null and an empty string alike; the texts were trimmed
            // first, so a reason made only of spaces counts as empty.
            if (!TextUtils.isEmpty(userPlanId) && !TextUtils.isEmpty(dropTime)
                    && !TextUtils.isEmpty(resumeTime) && !TextUtils.isEmpty(reason)){
                //根据字符进行比较,字符串比较
                int compareResult = dropTime.compareTo(resumeTime);
                // Plain string order matches time order because both strings come from the same
                // fixed-width, zero-padded yyyy-MM-dd HH:mm format: month 09 sorts before 10,
                // whereas an unpadded 9 would sort after 10. Equal times give 0 and are rejected
                // just like a start after the end.
                if (compareResult < 0){
                    mPresenter.requestDropSchool(userPlanId, dropTime, resumeTime, reason);
                }else {
                    //时间选择错误!
                    showToast(getResources().getString(R.string.dropschool_time_error), Toast.LENGTH_LONG);
                }
            }else {
                //其中一项数据为空
                showToast(getResources().getString(R.string.dropschool_des_none), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Only builds the time picker here; see initCustomTimePicker.
     */
    @Override
    protected void rxbus() {
        initCustomTimePicker();//时间选择器的初始化
    }

    /**
     * Starts the first class-type load with the loading dialog up; isSecondGetClassType is still
     * false at this point, so the resulting dialog is only built, not shown.
     */
    @Override
    protected void initEventAndData() {
        loadingDialog(true, getString(R.string.loading_now_please_wait));
        mPresenter.loadClassType();
    }

    /**
     * Does nothing; progress on this page is shown through loadingDialog.
     */
    @Override
    public void loading(boolean visibilityOrGone) {

    }

    /**
     * Builds a fresh ChooseClassTypeDialog for every list received, replacing any earlier one, and
     * passes this fragment to it. Only a load started from the class-type row shows the dialog
     * straight away.
     */
    @Override
    public void initClassTypeDialog(List<ClassTypeBean> list) {
        if (!isSecondGetClassType){
            chooseClassTypeDialog = new ChooseClassTypeDialog(getActivity(), this);
            chooseClassTypeDialog.setList(list);
        }else {
            chooseClassTypeDialog = new ChooseClassTypeDialog(getActivity(), this);
            chooseClassTypeDialog.setList(list);
            chooseClassTypeDialog.show();
        }
        // This is reached only for a non-empty list. On an empty list or an error the presenter
        // closes the loading dialog and shows a toast.
        loadingDialog(false, "");
    }

    /**
     * Called by the presenter after a successful request; it clears the four visible inputs before
     * switching, so coming back shows an empty form, and it needs the host activity to be a
     * DropSchoolActivity.
     */
    @Override
    public void goToDropLogFragment() {
        tvDropSchoolFragmentClassType.setText("");
        tvDropSchoolFragmentStartTime.setText("");
        tvDropSchoolFragmentEndTime.setText("");
        edDropSchoolFragmentStopCause.setText("");
        ((DropSchoolActivity)getActivity()).goToDropSchoolLogFragment();
    }

    /**
     * Stores both the label shown and the id sent with the request; the submit check reads only
     * the id.
     */
    public void setTvDropSchoolFragmentClassType(String classTypeName, String userPlanId) {
        this.userPlanId = userPlanId;
        tvDropSchoolFragmentClassType.setText(classTypeName);
    }

    /**
     * Builds the shared picker once. It starts at the current time and shows wheels for year
     * through minute but not seconds. The wheels wrap around, and the range is limited to
     * startDate through endDate. It uses its own layout, whose finish and cancel buttons are wired
     * in customLayout.
     */
    private void initCustomTimePicker() {

        /**
         * 因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
         * setRangDate方法控制起始终止时间
         */
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            // Receives the chosen Date when the finish button calls returnData().
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The format must stay fixed-width and year-first, because onClikToDo orders start
                // and end by comparing these strings directly.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // false means the start-time row opened the picker.
                if (!isDropOrResume){
                    tvDropSchoolFragmentStartTime.setText(simpleDateFormat.format(date));
                }else {
                    tvDropSchoolFragmentEndTime.setText(simpleDateFormat.format(date));
                }
            }
        })
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.5f)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.CalendarNotTheMouth))
                .isCyclic(true)
                .setDate(selectedDate)
                .setContentSize(20)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.view_choose_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // Finish passes the current wheel value to onTimeSelect through
                        // returnData() and then closes the picker; cancel only closes it and
                        // leaves both time fields unchanged.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomTime.dismiss();

                            }
                        });

                    }
                })
                .build();
    }

    /**
     * Closes the loading dialog in case a class-type load is still outstanding when the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loadingDialog(false, "");
    }
}
