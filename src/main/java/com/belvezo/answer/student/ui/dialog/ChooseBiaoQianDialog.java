/*
 * Shows a dialog where the user picks at most one tag from a sectioned list. The caller supplies
 * the sections through setSectionList and a click listener for the choose button, then reads the
 * pick back with getBiaoQianSection. Taps on item rows flip select flags on the shared section
 * objects and refresh the adapter, which redraws from those flags.
 */
package com.belvezo.answer.student.ui.dialog;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseUpDialog;
import com.belvezo.answer.student.modelbean.BiaoQianSection;

import java.util.List;

/**
 * 选择标签弹出框
 * */

public class ChooseBiaoQianDialog extends BaseUpDialog {
    @BindView(R.id.tv_biaoqian_title)
    TextView tv_biaoqian_title;
    @BindView(R.id.tv_biaoqian_choose)
    TextView tv_biaoqian_choose;
    @BindView(R.id.rcv_biaoqian)
    RecyclerView rcv_biaoqian;
    @BindView(R.id.v_biaoqian_gone)
    View v_biaoqian_gone;
    private ChooseBiaoQianAdapter chooseBiaoQianAdapter;
    /**
     * Index into sectionList of the selected item, or -1 when none. Header rows count toward the
     * index, since tap positions map straight into the list.
     */
    private int lastPos = -1;//之前选择的position

    @OnClick(R.id.rv_close_biaoqian)
    public void closeBiaoQian(){
        dismiss();
    }
    private List<BiaoQianSection> sectionList;

    public void setSectionList(List<BiaoQianSection> sectionList) {
        this.sectionList = sectionList;
    }

    private View.OnClickListener onClickListener;

    public ChooseBiaoQianDialog(Context context, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_choose_biaoqian);
    }

    @Override
    protected void initView() {
        rcv_biaoqian.setLayoutManager(new StaggeredGridLayoutManager(4,OrientationHelper.VERTICAL));
        // The adapter and the item click handler read the same sectionList object, so the flags
        // set on a tap are what the adapter draws.
        chooseBiaoQianAdapter = new ChooseBiaoQianAdapter(R.layout.item_biaoqian_content,R.layout.item_biaoqian_head,sectionList);
        rcv_biaoqian.setAdapter(chooseBiaoQianAdapter);
        // The choose button goes straight to the caller's listener, and the dialog does nothing
        // else on that tap. The caller can read the pick with getBiaoQianSection from inside that
        // listener.
        tv_biaoqian_choose.setOnClickListener(onClickListener);
        //仅在 TL01H 机型上显示占位视图
        if (Build.MODEL.contains("TL01H")) {
            // contains matches TL01H anywhere in the model string.
            v_biaoqian_gone.setVisibility(View.VISIBLE);
        }else{
            v_biaoqian_gone.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        rcv_biaoqian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BiaoQianSection biaoqianSection = sectionList.get(position);
                // Taps on header rows change nothing.
                if (!biaoqianSection.isHeader) {
                    // Trace: with nothing picked, tapping 3 selects it and lastPos becomes 3.
                    // Tapping 3 again clears it back to -1. Tapping 5 instead clears 3's flag,
                    // sets 5 and makes lastPos 5.
                    if (lastPos == -1) {//表示没有选择
                        Log.e("initEvent", lastPos+"===="+position);
                        biaoqianSection.t.setSelect(true);
                        lastPos = position;
                    }else {//已经有选择
                        if (lastPos == position) {//再次点击取消
                            Log.e("initEvent", lastPos+"===="+position);
                            biaoqianSection.t.setSelect(false);
                            lastPos = -1;
                        }else{
                            Log.e("initEvent", lastPos+"===="+position);
                            sectionList.get(lastPos).t.setSelect(false);
                            biaoqianSection.t.setSelect(true);
                            lastPos = position;
                        }
                    }
                    // A full refresh redraws both the previously selected row and the new one.
                    chooseBiaoQianAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //获取选择的标签，没有选择则返回null
    public BiaoQianSection getBiaoQianSection(){
        return lastPos == -1 ? null : sectionList.get(lastPos);
    }
}
