/*
 * Lists industry tips as toggle buttons and keeps the caller's list of chosen tips in step with
 * the toggles. A row shows checked when its tip id appears in that list. Toggling adds or removes
 * a UsersIndustryTip and refuses to go past maxSelected entries. The chosen list belongs to the
 * caller and is changed in place, so the caller reads the final selection from it.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ToggleButton;

import com.belvezo.answer.R;
import com.belvezo.answer.model.tips.IndustryTip;
import com.belvezo.answer.model.tips.UsersIndustryTip;
import com.belvezo.answer.utils.Utils;

import java.util.List;

public class AddTipAdapter extends BaseAdapter {

    private Context mContext;
    private int viewId;
    private List<IndustryTip> industry_tip;
    /**
     * Must be non-null: isSelected and the listener call size() on it with no check.
     */
    private List<UsersIndustryTip> users_industry_tip;
    private int maxSelected;

    public AddTipAdapter(Context mContext, int viewId, List<IndustryTip> industry_tip, List<UsersIndustryTip> users_industry_tip, int maxSelected) {
	this.mContext = mContext;
	this.viewId = viewId;
	this.industry_tip = industry_tip;
	this.users_industry_tip = users_industry_tip;
	this.maxSelected = maxSelected;
    }

    @Override
    public int getCount() {
	return industry_tip != null ? industry_tip.size() : 0;
    }

    @Override
    public IndustryTip getItem(int i) {
	return industry_tip != null ? industry_tip.get(i) : null;
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
	if (view == null) {
	    view = LayoutInflater.from(mContext).inflate(viewId, null);
	    ToggleButton tbtn_tip = (ToggleButton) view.findViewById(R.id.tbtn_tip);
	    // The tag holds the ToggleButton itself, because it is the only view each row binds.
	    view.setTag(tbtn_tip);
	}
	final ToggleButton tbtn_tip = (ToggleButton) view.getTag();
	final IndustryTip industryTip = getItem(position);
	tbtn_tip.setTextOff(industryTip.getTip_name());
	tbtn_tip.setTextOn(industryTip.getTip_name());
	// 复用视图时先移除旧监听，避免设置选中状态时触发上一项的回调
	tbtn_tip.setOnCheckedChangeListener(null);
	tbtn_tip.setChecked(isSelected(industryTip.getTip_id()));

	tbtn_tip.setOnCheckedChangeListener(new OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(CompoundButton arg0, boolean isSelect) {
		// Unchecking removes only the first entry with this tip id.
		if (!isSelect) {
		    int len = users_industry_tip.size();
		    UsersIndustryTip utip;
		    for (int i = 0; i < len; i++) {
			utip = users_industry_tip.get(i);
			if (utip.getIndustry_tip_id() == industryTip.getTip_id()) {// 取消
			    users_industry_tip.remove(i);
			    break;
			}
		    }
		} else {
		    // With maxSelected 3 and three entries chosen, checking a fourth flips it back through
		    // setChecked(false). That fires this listener again with isSelect false, its search
		    // finds no entry for the tip, so the list stays at three and only the toast shows.
		    if (users_industry_tip.size() >= maxSelected) {
			tbtn_tip.setChecked(false);
			Utils.LongToast(mContext, "最多只能选择" + maxSelected + "个标签!");
		    } else {
			users_industry_tip.add(new UsersIndustryTip(industryTip.getTip_id()));
		    }
		}
	    }
	});
	return view;
    }

    /**
     * Linear scan of the chosen list by tip id; an empty list gives false.
     */
    private boolean isSelected(int id) {
	boolean boo = false;
	int len = users_industry_tip.size();
	UsersIndustryTip utip;
	for (int i = 0; i < len; i++) {
	    utip = users_industry_tip.get(i);
	    if (id == utip.getIndustry_tip_id()) {
		boo = true;
		break;
	    }
	}
	return boo;
    }

}
