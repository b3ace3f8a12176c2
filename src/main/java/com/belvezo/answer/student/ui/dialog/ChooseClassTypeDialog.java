/*
 * Lists the user's class types for DropSchoolFragment to choose from, with a cancel row at the
 * end. The caller passes the list with setList. initData appends the cancel item to that same list
 * and builds the adapter, and the touch listener set in initView maps taps back to it. Picking a
 * real row hands its commodity name and user plan id to the fragment and closes the dialog; the
 * last row only closes it.
 */
package com.belvezo.answer.student.ui.dialog;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseUpDialog;
import com.belvezo.answer.student.modelbean.ClassTypeBean;
import com.belvezo.answer.student.ui.studycenter.dropschool.dropschoolfragment.DropSchoolFragment;

import java.util.List;

public class ChooseClassTypeDialog extends BaseUpDialog {
    private Activity mContext;
    @BindView(R.id.rcv_choose_class_type_dialog)
    RecyclerView rcvChooseClassType;
    private List<ClassTypeBean> list;
    private ChooseClassTypeDialogAdapter classTableAdapter;
    /**
     * Receives the chosen class type, so it must be non-null before a real row is tapped.
     */
    private DropSchoolFragment dropSchoolFragment;
    public ChooseClassTypeDialog(Activity context, DropSchoolFragment dropSchoolFragment) {
        super(context);
        this.mContext = context;
        this.dropSchoolFragment = dropSchoolFragment;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.dialog_choose_class_type);
    }

    @Override
    protected void initView() {
        rcvChooseClassType.setLayoutManager(new LinearLayoutManager(mContext));
        rcvChooseClassType.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position holds the cancel item appended in initData, so it carries no
                // class data.
                if (position == (adapter.getData().size() - 1)) {
                    dismiss();
                }else {
                    ClassTypeBean classTypeBean = (ClassTypeBean) adapter.getData().get(position);
                    //在这里设置课程种类
                    dropSchoolFragment.setTvDropSchoolFragmentClassType(classTypeBean.getCommodityName(),classTypeBean.getUserplanId());
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This adds to the caller's own list, so that list grows by one entry.
        ClassTypeBean classTypeBean = new ClassTypeBean();
        classTypeBean.setCommodityName("取消");
        list.add(classTypeBean);
        classTableAdapter = new ChooseClassTypeDialogAdapter(R.layout.item_dialog_choose_class_type, list);
        rcvChooseClassType.setAdapter(classTableAdapter);
    }

    @Override
    protected void initEvent() {

    }

    public void setList(List<ClassTypeBean> list) {
        this.list = list;
    }

    class ChooseClassTypeDialogAdapter extends BaseQuickAdapter<ClassTypeBean, BaseViewHolder> {


        public ChooseClassTypeDialogAdapter(int layoutResId, List<ClassTypeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ClassTypeBean bean) {
            // Defaults are set first because row views are reused; without them, a reused row
            // would keep the top or bottom styling from an earlier bind.
            helper.setTextColor(R.id.tv_choose_class_type_name, ContextCompat.getColor(mContext,R.color.colorTextColor));
            helper.setText(R.id.tv_choose_class_type_name, bean.getCommodityName());
            helper.setVisible(R.id.view_choose_class_type_diglog,true);
            helper.setBackgroundRes(R.id.tv_choose_class_type_name,R.drawable.ripple_write_bg);

            // With three items, row 0 gets the top background, row 1 the defaults, and row 2
            // (cancel) the hint color, no divider and the bottom background. With only the cancel
            // item, row 0 is also the last row, and this first branch wins.
            if (helper.getAdapterPosition() == 0) {
                helper.setBackgroundRes(R.id.tv_choose_class_type_name,R.drawable.ripple_white_choose_class_type_top_bg);
            } else if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setTextColor(R.id.tv_choose_class_type_name, ContextCompat.getColor(mContext,R.color.colorHintColor));
                helper.setText(R.id.tv_choose_class_type_name, bean.getCommodityName());
                helper.setVisible(R.id.view_choose_class_type_diglog,false);
                helper.setBackgroundRes(R.id.tv_choose_class_type_name,R.drawable.ripple_white_choose_class_type_bottom_bg);
            }

        }
    }
}
