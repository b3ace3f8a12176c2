/*
 * Lists lessons by title and marks the one whose unique id equals currentPos. setCurrentPos stores
 * the id and rebinds every row, so calling it is enough to move the mark.
 */
package com.mirenor.librarys.record.ui.record.recordlistfragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.bean.db.DownloadRecord;

import java.util.List;

/** A subject's lessons; the one playing (by unique id) is marked. */
public class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.Holder> {
    private final List<DownloadRecord> data;
    /**
     * Starts empty so no lesson is marked. The setter maps null to "", so this field is never null
     * and the comparison in onBindViewHolder needs no null check.
     */
    private String currentPos = "";

    public RecordListAdapter(List<DownloadRecord> data) {
        this.data = data;
    }

    public List<DownloadRecord> getData() {
        return data;
    }

    public void setCurrentPos(String uniqueId) {
        this.currentPos = uniqueId == null ? "" : uniqueId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.record_item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DownloadRecord record = data.get(position);
        holder.title.setText(record.getTitle());
        // Calling equals on currentPos means a record whose unique id is null is simply left
        // unmarked instead of throwing.
        holder.itemView.setSelected(currentPos.equals(record.getUniqueId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_record_lesson_title);
        }
    }
}
