/*
 * Shows bag items in a list. Each row gives a gift's name, its count as "×" plus the number plus
 * "个", and its picture loaded through the shared image loader. Rows are recycled through a
 * ViewHolder kept in the view's tag. The constructor's list is read directly, so changes to it
 * appear once the adapter is notified.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.model.BagInfo;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class BagAdapter extends BaseAdapter {

    private Context context;
    /**
     * Must be non-null: getCount calls size() on it with no check.
     */
    private ArrayList<BagInfo> bag;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;

    public BagAdapter(Context context, ArrayList<BagInfo> bag) {
	this.context = context;
	this.bag = bag;
	mImageLoader = ImageLoader.getInstance();
	// Built once with the no-argument getListOptions and reused for every row's image.
	options = ImageLoaderUtil.getListOptions();
    }

    @Override
    public int getCount() {
	return bag.size();
    }

    @Override
    public Object getItem(int position) {
	return bag.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
	final ViewHolder viewHolder;
	if (view == null) {
	    viewHolder = new ViewHolder();
	    // Inflates with the parent's context; getView never reads the stored context field.
	    view = View.inflate(parent.getContext(), R.layout.adapter_gift_item, null);
	    viewHolder.ad_gift_item_title = (TextView) view.findViewById(R.id.ad_gift_item_title);
	    viewHolder.ad_gift_item_price = (TextView) view.findViewById(R.id.ad_gift_item_price);
	    viewHolder.ad_gift_item_img = (ImageView) view.findViewById(R.id.ad_gift_item_img);

	    view.setTag(viewHolder);
	} else {
	    viewHolder = (ViewHolder) view.getTag();
	}
	// Each field re-reads the item at this position from the list instead of keeping it in a
	// local.
	viewHolder.ad_gift_item_title.setText(bag.get(position).getGift_name() + "");
	// The count passes through Utils.subZeroAndDot, so a result of "3" renders as "×3个".
	viewHolder.ad_gift_item_price.setText("×" + Utils.subZeroAndDot(bag.get(position).getGift_num()) + "个");
	mImageLoader.displayImage(bag.get(position).getPic_url(), viewHolder.ad_gift_item_img, options);

	return view;
    }

    class ViewHolder {
	public TextView ad_gift_item_title;
	public TextView ad_gift_item_price;
	public ImageView ad_gift_item_img;

    }
}
