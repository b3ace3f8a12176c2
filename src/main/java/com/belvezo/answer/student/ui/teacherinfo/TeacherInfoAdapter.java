/*
 * Binds each TeacherInfoBean.TopicList to the item layout, filling in the topic's picture, the
 * question text and a keyword label.
 */
package com.belvezo.answer.student.ui.teacherinfo;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.TeacherInfoBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.List;

public class TeacherInfoAdapter extends BaseQuickAdapter<TeacherInfoBean.TopicList,BaseViewHolder> {
	/**
	 * Used only as the context for image loading in convert.
	 */
	private TeacherInfoActivity teacherInfoActivity;

	public TeacherInfoAdapter(TeacherInfoActivity teacherInfoActivity,int layoutResId, List<TeacherInfoBean.TopicList> topics) {
		// The list becomes the adapter's data, which the activity's click handler later reads by
		// position.
		super(layoutResId,topics);
		this.teacherInfoActivity = teacherInfoActivity;
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}

	@Override
	protected void convert(BaseViewHolder helper, TeacherInfoBean.TopicList bean) {
		ImgManager.loader(teacherInfoActivity, bean.getPic(),
				R.mipmap.student,
				R.mipmap.student,
				(ImageView) helper.getView(R.id.iv_teacher_pic),
				0);
		// The empty-string prefix makes a null content show as the text null.
		helper.setText(R.id.tv_teacher_question, "" + bean.getContent());
		// Only the first tip is shown. A topic without tips shows the label alone.
		if (bean.getTips().isEmpty()) {
			helper.setText(R.id.tv_teacher_biaoqian, "关键词:");
		} else {
			// get(0) is reached only for a non-empty list, so it cannot go out of range.
			helper.setText(R.id.tv_teacher_biaoqian, "关键词:" + bean.getTips().get(0).getTip_name());
		}

	}

}
