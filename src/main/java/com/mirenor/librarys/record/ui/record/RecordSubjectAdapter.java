/*
 * Shows the subjects as a row of names and marks the one at currentSubject through the item view's
 * selected state. The index is read only while a row is bound. After setcurrentSubject the caller
 * must trigger a rebind, as expandAll does by reporting a full data change.
 */
package com.mirenor.librarys.record.ui.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.record.http.RecordSubjectBean;

import java.util.List;

/** The order's subjects, in a row over the lessons; the one shown is marked. */
public class RecordSubjectAdapter extends RecyclerView.Adapter<RecordSubjectAdapter.Holder> {
    private final int layoutRes;
    private final List<RecordSubjectBean> data;
    /**
     * Defaults to 0, so the first subject is marked until this is set; an index outside the list
     * marks none.
     */
    private int currentSubject;

    public RecordSubjectAdapter(int layoutRes, List<RecordSubjectBean> data) {
        this.layoutRes = layoutRes;
        this.data = data;
    }

    public List<RecordSubjectBean> getData() {
        return data;
    }

    public void setcurrentSubject(int currentSubject) {
        this.currentSubject = currentSubject;
    }

    /** Every subject is shown (they have no sub-items to fold). */
    public void expandAll() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The caller's layout must contain tv_item_subject_name; otherwise name is null and
        // binding throws.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(data.get(position).getCourseName());
        holder.itemView.setSelected(position == currentSubject);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_item_subject_name);
        }
    }
}
