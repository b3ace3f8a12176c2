/*
 * Shows a four-column staggered grid of labels grouped under headers, built over the static
 * section list held by TopicInputActivity. Tapping a non-header entry selects it, and the code
 * tracks that choice by adapter position in lastPos. Selecting an entry flips the select flag on
 * the shared list items, so the caller that owns the list sees the change. The confirm button
 * returns lastPos with result code 12, and the close button just goes back. Dependency injection
 * is set up in initInject through DaggerBiaoQianComponent.
 */
package com.belvezo.answer.student.ui.topic.input.BiaoQian;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.base.AutoBaseActivity;
import com.belvezo.answer.student.modelbean.BiaoQianSection;
import com.belvezo.answer.student.ui.dialog.ChooseBiaoQianAdapter;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;

public class BiaoQianActivity extends AutoBaseActivity<BiaoQianPresenter> implements BiaoQianContract.View {

    /**
     * Kept after initInject builds it; its inject call fills the presenter from an activity-scoped
     * graph.
     */
    private BiaoQianComponent biaoQianComponent;

    @BindView(R.id.rcv_biaoqian)
    RecyclerView rcvBiaoqian;
    @BindView(R.id.tv_biaoqian_title)
    TextView tvBiaoqianTitle;
    private ChooseBiaoQianAdapter chooseBiaoQianAdapter;

    @Override
    protected void initInject() {
        biaoQianComponent = DaggerBiaoQianComponent.builder()
                .appComponent(StudentApplication.getAppComponent())
                .activityModule(getActivityModule())
                .biaoQianMoudle(new BiaoQianMoudle(this))
                .build();

        biaoQianComponent.inject(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_choose_biaoqian);

        initSystemBar(this);
    }


    /**
     * One handler serves both buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.rv_close_biaoqian, R.id.tv_biaoqian_choose})
    public void onClick(View v) {
        if (v.getId() == R.id.rv_close_biaoqian) {
            onBackPressed();
        } else if (v.getId() == R.id.tv_biaoqian_choose) {
            // A lastPos of -1 means no entry is currently chosen.
            if (lastPos != -1) {
                Intent intent = new Intent();
                intent.putExtra("lastPos", lastPos);
                // The caller must match code 12 and resolve the position against the same
                // TopicInputActivity.mSectionList, since only the index is returned.
                setResult(12, intent);
            } else {
                showToast("请至少选择一个标签", 0);
            }
            // This runs in both branches, so the screen closes even after the toast, and in that
            // case no result is set.
            onBackPressed();
        }
    }

    @Override
    protected void processView() {
        rcvBiaoqian.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is built over the same static list the click handler indexes. That is why a
        // click position can be used directly as a list index.
        chooseBiaoQianAdapter = new ChooseBiaoQianAdapter(R.layout.item_biaoqian_content, R.layout.item_biaoqian_head, TopicInputActivity.mSectionList);
        rcvBiaoqian.setAdapter(chooseBiaoQianAdapter);
    }

    @Override
    protected void rxbus() {

    }

    /**
     * Holds -1 or the mSectionList index of the chosen entry. For example, tapping 3 and then 5
     * clears 3, marks 5 and leaves 5. Tapping 5 again unmarks it and resets the value to -1.
     */
    private int lastPos = -1;

    @Override
    protected void processLogic() {

        rcvBiaoqian.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used unchanged as an index into the static list.
                BiaoQianSection biaoqianSection = TopicInputActivity.mSectionList.get(position);
                // Null sections, entries without data and header rows are ignored, so tapping them
                // changes nothing.
                if (biaoqianSection != null && biaoqianSection.t != null) {
                    if (!biaoqianSection.isHeader) {
                        if (lastPos == -1) {
                            biaoqianSection.t.setSelect(true);
                            lastPos = position;
                        } else {
                            // Tapping the already chosen entry toggles it off.
                            if (lastPos == position) {
                                biaoqianSection.t.setSelect(false);
                                lastPos = -1;
                            }else{
                                // The previous choice is cleared through lastPos before the new
                                // one is marked. Only one entry is selected by this screen at a
                                // time.
                                TopicInputActivity.mSectionList.get(lastPos).t.setSelect(false);
                                biaoqianSection.t.setSelect(true);
                                lastPos = position;
                            }
                        }
                        // A full refresh is used because up to two rows change on one tap.
                        chooseBiaoQianAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This runs after super so that the given animations replace the default exit transition
        // of the finishing activity.
        overridePendingTransition(R.anim.anim_activity_none, R.anim.dialog_anim_up_exit);
    }


}
