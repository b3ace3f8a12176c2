/*
 * Binds a list of Topics to topic_list_item rows. Each row shows the topic picture through the
 * shared ImageLoader, with the rooms_third_common_head_portrait options for loading and failure,
 * along with the content and a tips line that TipToStringUtils builds from the industry name and
 * tips. Rows are reused through ViewHodler, which is stored as the row's tag.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.model.home.Topics;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.TipToStringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TopicsTopAdapter extends BaseAdapter {
    private static final String TAG = ChatAdapter.class.getSimpleName();
    /**
     * Held by reference; getCount calls size() on it directly, so it must not be null.
     */
    private List<Topics> list;
    private Context mContext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions default_pic;


    public TopicsTopAdapter(List<Topics> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mImageLoader = ImageLoader.getInstance();
        default_pic= ImageLoaderUtil.getListOptions(R.drawable.rooms_third_common_head_portrait);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Topics getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the child views found once per inflated row; getView reads it back from the tag when a
     * row is reused.
     */
    class ViewHodler {
        ImageView iv_wf_teacher_pic;
        TextView tv_sf_content, tv_sf_tips;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.topic_list_item, null);
            hodler.iv_wf_teacher_pic = (ImageView) convertView.findViewById(R.id.iv_teacher_pic);
            hodler.tv_sf_content = (TextView) convertView.findViewById(R.id.tv_sf_content);
            hodler.tv_sf_tips = (TextView) convertView.findViewById(R.id.tv_sf_tips);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        Topics topic = getItem(position);
        // Every field is set on each call, because a reused row still shows its old topic until it
        // is overwritten.
        mImageLoader.displayImage(topic.getPic(), hodler.iv_wf_teacher_pic,default_pic);
        hodler.tv_sf_content.setText(topic.getContent());
        hodler.tv_sf_tips.setText(TipToStringUtils.topicToString(topic.getIndustry_name(),topic.getTips()));
        return convertView;
    }}
