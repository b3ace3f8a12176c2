/*
 * Shows one kind of server record in a list. A subclass supplies only request, and loadData calls
 * it with the logged-in user's access token and this fragment as the callback. onSuccess parses
 * the JSON with Gson into a RecordResult, replaces the records the adapter reads, and shows the
 * empty line when none came back. A code other than 1 shows the server's msg as a toast, and a
 * failed request shows a fixed failure toast. Both are dropped once the fragment has no activity.
 */
package com.belvezo.answer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.Utils;
import com.google.gson.Gson;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the wallet, coupon and order screens: the user's records of one kind from the server, each
 * with what it is, its amount and its time; a line says when there are none.
 */
public abstract class RecordListFragment extends BaseFragment implements Callback.CommonCallback<String> {

    /** One record as the server gives it. */
    public static class Record {
        public String title;
        public String money;
        public String time;
    }

    static class RecordResult {
        int code;
        String msg;
        List<Record> data;
    }

    /**
     * Handed to the adapter, which shows this same list; only onSuccess changes it, and it then
     * notifies the adapter.
     */
    private final List<Record> records = new ArrayList<Record>();
    private ArrayAdapter<Record> adapter;
    private TextView emptyView;

    /** Asks the server for this tab's records. */
    protected abstract void request(String accessToken, Callback.CommonCallback<String> callback);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_list, container, false);
        emptyView = (TextView) view.findViewById(R.id.tv_records_empty);
        // The base getView writes toString of the record into tv_record_title; the override then
        // sets all three text views, so each row shows title, money and time.
        adapter = new ArrayAdapter<Record>(getActivity(), R.layout.item_record, R.id.tv_record_title, records) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                Record record = getItem(position);
                ((TextView) row.findViewById(R.id.tv_record_title)).setText(record.title);
                ((TextView) row.findViewById(R.id.tv_record_money)).setText(record.money);
                ((TextView) row.findViewById(R.id.tv_record_time)).setText(record.time);
                return row;
            }
        };
        ((ListView) view.findViewById(R.id.lv_records)).setAdapter(adapter);
        return view;
    }

    @Override
    protected void loadData() {
        request(AnchorApplication.getInstance().getUserInfo().getAccess_token(), this);
    }

    @Override
    public void onSuccess(String result) {
        RecordResult answer = new Gson().fromJson(result, RecordResult.class);
        // Checked after parsing so that views and toasts are not touched once the fragment has
        // left its activity.
        if (getActivity() == null) {
            return;
        }
        if (answer.code == 1) {
            // Cleared first so that a reload replaces the rows rather than adding to them.
            records.clear();
            records.addAll(answer.data);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            Utils.ShortToast(getActivity(), answer.msg);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (getActivity() != null) {
            Utils.ShortToast(getActivity(), getString(R.string.gethttpfailed));
        }
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
