package com.belvezo.answer.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xutils.x;

/**
 * Base of the older version's fragments: the view is the @ContentView layout with its @ViewInject
 * fields set; once the screen is created, initData, initListeners and loadData run in that order.
 */
public class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initListeners();
        loadData();
    }

    protected void initData() {
    }

    protected void initListeners() {
    }

    protected void loadData() {
    }
}
