/*
 * Shows one course's lessons as an expandable list inside a MediaPlayActivity. The host passes the
 * course in with setCourseData. When the base fragment runs initEventAndData, the presenter turns
 * the course into rows and calls back setAdapter, which builds the adapter. setCourseData must
 * come before initEventAndData, and notifyFragmentAdapter only works once setAdapter has run.
 */
package com.belvezo.answer.student.ui.jingyanxuetang.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.base.BaseFragment;
import com.belvezo.answer.student.modelbean.Jyxtbean;
import com.belvezo.answer.student.ui.jingyanxuetang.MediaPlayActivity;

import java.util.ArrayList;

/**
 * 经验学堂 介绍
 */

public class JyxtFragment extends BaseFragment<JyxtFragmentPresenter> implements JyxtFragmentContract.View{
    /**
     * Course to list. It stays null until setCourseData is called, and a null course makes
     * generateData return without building an adapter, so the list stays empty.
     */
    private Jyxtbean.CourseDataBean courseDataBean;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    private JyxtFragmentAdapter adapter;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jyxt;
    }

    @Override
    protected void rxbus() {

    }

    @Override
    protected void initEventAndData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.generateData(courseDataBean);
    }

    @Override
    public void loading(boolean visibilityOrGone) {

    }

    @Override
    public void loadingDialog(boolean showOrDissmiss, String tip) {

    }

    @Override
    public void setAdapter(ArrayList<MultiItemEntity> res) {
        // The cast requires the host activity to be a MediaPlayActivity; any other host throws
        // ClassCastException here.
        adapter = new JyxtFragmentAdapter((MediaPlayActivity) getActivity(),res);
        mRecyclerView.setAdapter(adapter);
    }

    public void notifyFragmentAdapter() {
        adapter.notifyDataSetChanged();
    }

    public void setCourseData(Jyxtbean.CourseDataBean courseDataBean) {
        this.courseDataBean = courseDataBean;
    }
}
