package com.belvezo.answer.student.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.belvezo.answer.model.tips.IndustryTip;
import com.belvezo.answer.model.tips.UsersIndustryTip;
import com.belvezo.answer.student.R;
import com.belvezo.answer.utils.Utils;

import java.util.List;

public class AddTipAdapter extends BaseAdapter{
	
	private Context mContext; 
	
	private List<IndustryTip> industry_tip;
	
	private List<UsersIndustryTip> users_industry_tip;
	
	private List<UsersIndustryTip> other_select_tip;
	
	private int maxSelected;
	
	private int viewId;

	
	public AddTipAdapter(Context mContext,int viewId, List<IndustryTip> industry_tip
			,List<UsersIndustryTip> users_industry_tip,List<UsersIndustryTip> other_select_tip, int maxSelected) {
		super();
		this.mContext = mContext;
		this.viewId = viewId;
		this.industry_tip = industry_tip;
		this.users_industry_tip = users_industry_tip;
		this.other_select_tip = other_select_tip;
		this.maxSelected = maxSelected;
	}

	@Override
	public int getCount() {
		return industry_tip!=null?industry_tip.size():0;
	}

	@Override
	public IndustryTip getItem(int position) {
		return industry_tip!=null?industry_tip.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(viewId, null);
			ToggleButton tbtn_tip = (ToggleButton) convertView.findViewById(R.id.tbtn_tip);
			convertView.setTag(tbtn_tip);
		}
		final ToggleButton tbtn_tip = (ToggleButton) convertView.getTag();
		final IndustryTip industryTip = getItem(position);
		
		tbtn_tip.setTextOff(industryTip.getTip_name());
		tbtn_tip.setTextOn(industryTip.getTip_name());
		tbtn_tip.setOnCheckedChangeListener(null);
		tbtn_tip.setChecked(isSelected(industryTip.getTip_id()));
		tbtn_tip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(!isChecked) {
					int len = users_industry_tip.size();
					for(int i = 0 ;i < len ;i++) {
						if(users_industry_tip.get(i).getIndustry_tip_id() == industryTip.getTip_id()) {
							users_industry_tip.remove(i);
							break;
						}
					}
				} else {
					if((other_select_tip.size() + users_industry_tip.size()) >= maxSelected) {
						tbtn_tip.setChecked(false);
						Utils.LongToast(mContext, "最多只能选择"+maxSelected+"个标签!");
					} else {
						users_industry_tip.add(new UsersIndustryTip(industryTip.getTip_id(),industryTip.getTip_name()));
					}
				}
			}
		});
		return convertView;
	}
	
	private boolean isSelected(int id) {
		boolean boo = false;
		int len = users_industry_tip.size();
		for(int i = 0 ;i < len ;i++) {
			if(id == users_industry_tip.get(i).getIndustry_tip_id()) {
				boo = true;
				break;
			}
		}
		return boo;
	}
}
