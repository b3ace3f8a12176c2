/*
 * Binds each follower in the given list to an attention_list_item row. The picture loads through
 * the shared ImageLoader, using options built once from the logo drawable, and the nickname is
 * set. A tap on the row opens FansInfoActivity for that follower.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.teacher.FansInfoActivity;
import com.belvezo.answer.model.attention.Attention;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * A teacher's followers: picture and name; a tap opens the follower's page.
 */
public class AttentionAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Attention> data;
    /**
     * These options are built once per adapter and reused for every row's image request.
     */
    private final DisplayImageOptions options = ImageLoaderUtil.getListOptions(R.drawable.logo);

    public AttentionAdapter(Context context, List<Attention> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Attention getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position serves as its id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when none is handed back, and every field is
        // rebound for the new position.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.attention_list_item, parent, false);
        }
        final Attention item = getItem(position);
        ImageLoader.getInstance().displayImage(item.getPic(), (ImageView) convertView.findViewById(R.id.iv_pic), options);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(item.getNick_name());
        // A new listener on each bind replaces the recycled row's old one, so a tap opens the
        // follower the row now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FansInfoActivity.class);
                // The follower's source_tuid goes to the new screen as an Integer extra under
                // "user_id".
                intent.putExtra("user_id", Integer.valueOf(item.getSource_tuid()));
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
