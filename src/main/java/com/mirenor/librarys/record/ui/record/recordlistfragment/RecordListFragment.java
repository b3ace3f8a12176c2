/*
 * Shows one subject's lessons. loadData fetches them once through the routed RecordService, using
 * the user's access token and the "record_courseId" argument. It refills the list the adapter
 * reads and plays, without saving, any lesson whose id matches "record_id". A tap plays the tapped
 * lesson with isSave true. Both paths call RecordActivity.isHaveDownloadSuccess with the subject
 * id of the course given to setCourse, so setCourse must come before any play.
 */
package com.mirenor.librarys.record.ui.record.recordlistfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.bean.db.DownloadCourse;
import com.mirenor.librarys.base.bean.db.DownloadRecord;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.base.utils.ToastUtils;
import com.mirenor.librarys.record.ui.record.RecordActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The lessons of one subject ("record_courseId"); a tap plays one. Given "record_id", that lesson
 * plays as soon as the list arrives.
 */
public class RecordListFragment extends Fragment {
    /**
     * The adapter is built on this very list, so the rows change only by clearing and refilling it
     * in place; assigning a new list would leave the adapter on the old one.
     */
    private final List<DownloadRecord> records = new ArrayList<>();
    private final RecordListAdapter adapter = new RecordListAdapter(records);
    private DownloadCourse course;
    /**
     * Set before the request starts, so calls made while it runs return at once. It is reset on
     * error so that a later call can retry.
     */
    private boolean loaded;

    public void setCourse(DownloadCourse course) {
        this.course = course;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                play(records.get(position), true);
            }
        });
        return list;
    }

    /** Loads the lessons (once). */
    public void loadData() {
        if (loaded) {
            return;
        }
        loaded = true;
        // The fragment must have arguments carrying the course id; if getArguments() returns null,
        // this line throws.
        String courseId = getArguments().getString("record_courseId");
        // The service is located by its route path, and the cast expects a RecordService at that
        // path.
        RecordService recordService = (RecordService) ARouter.getInstance().build("/record/RecordService").navigation();
        recordService.getRecordList(getActivity(), AppUtils.getAppComponent(getActivity()).getUserInfoHelper().getAccess_token(),
                courseId, new IBaseResponse<List<DownloadRecord>>() {
                    @Override
                    public void onSuccess(List<DownloadRecord> data) {
                        records.clear();
                        records.addAll(data);
                        adapter.notifyDataSetChanged();
                        String recordId = getArguments().getString("record_id");
                        for (DownloadRecord record : records) {
                            // Each lesson whose record id matches is played. An empty or absent
                            // "record_id" skips them all. false marks this automatic start apart
                            // from a tap.
                            if (!TextUtils.isEmpty(recordId) && recordId.equals(record.getRecordId())) {
                                play(record, false);
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // Clearing the flag lets the next loadData or getData call repeat the
                        // request.
                        loaded = false;
                        ToastUtils.showToast(getActivity(), error);
                    }
                });
    }

    /** The lessons are shown when the page is shown. */
    public void getData() {
        // Only delegates to loadData, so calling it each time the page shows costs at most one
        // request until an error clears the flag.
        loadData();
    }

    private void play(DownloadRecord record, boolean isSave) {
        ((RecordActivity) getActivity()).isHaveDownloadSuccess(adapter, course.getSubjectId(), record, isSave);
    }
}
