/*
 * Shows a three-level expandable course list. Level 0 rows are course headers, level 1 rows are
 * chapters that expand or collapse when tapped, and level 2 rows are playable items. Each playable
 * row shows its title, teacher, duration and optional progress, then takes the playing style or
 * the idle style depending on whether its uniqueId equals currentUniqueId. setCurrentUniqueId only
 * stores the id, so rows change style the next time they are bound.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.StudyPlayBean;
import com.belvezo.answer.student.utils.DensityUtil;

import java.util.List;

public class RecordAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  /**
   * View-type codes; the constructor maps each one to its own row layout.
   */
  public static final int STUDY_PLAY_TYPE_LEVEL_0 = 0;
  public static final int STUDY_PLAY_TYPE_LEVEL_1 = 1;
  public static final int STUDY_PLAY_TYPE_LEVEL_2 = 2;

  /**
   * Compared with each row's uniqueId in showAdapterData; it must not be null, because equals is
   * called on it.
   */
  private String currentUniqueId = "";//播放id

  public RecordAdapter(List<MultiItemEntity> data) {
    super(data);

    addItemType(STUDY_PLAY_TYPE_LEVEL_0, R.layout.item_study_play_lv0);
    addItemType(STUDY_PLAY_TYPE_LEVEL_1, R.layout.item_study_play_lv1);
    addItemType(STUDY_PLAY_TYPE_LEVEL_2, R.layout.item_study_play_lv2);
  }

  @Override
  protected void convert(final BaseViewHolder holder, final MultiItemEntity bean) {

    //播放按钮的点击处理.
    holder.addOnClickListener(R.id.tv_study_play_state_lv2);

    // Casts bean to the class expected for the row's type; levels 0 and 1 cast directly and would
    // throw ClassCastException on a mismatch, while level 2 tests the class first.
    switch (holder.getItemViewType()) {
      case STUDY_PLAY_TYPE_LEVEL_0:
        // Both branches set visibility explicitly, so a recycled holder that was at position 0
        // does not keep view_study_play_lv0 hidden.
        if (holder.getAdapterPosition() == 0) {
          holder.setVisible(R.id.view_study_play_lv0, false);
        } else {
          holder.setVisible(R.id.view_study_play_lv0, true);
        }

        final StudyPlayBean.RecordDetailBean recordDetailBean = (StudyPlayBean.RecordDetailBean) bean;
        // Concatenating with an empty string makes a null course name display as the text "null"
        // instead of passing null.
        holder.setText(R.id.tv_study_play_title_lv0, ""+recordDetailBean.getCourseName());
        break;

      case STUDY_PLAY_TYPE_LEVEL_1:
        final StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean courseRecordDetailListBean
            = (StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean) bean;
        holder.setText(R.id.tv_study_play_title_lv1, ""+courseRecordDetailListBean.getName());
        // The arrow icon is set from the chapter's expanded flag on every bind.
        holder.setImageResource(R.id.iv_study_play_icon_lv1,
            courseRecordDetailListBean.isExpanded() ? R.mipmap.lv_up : R.mipmap.lv_down);

        // A new listener is set on each bind and reads the position at click time, because rows
        // move as other chapters expand or collapse.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int pos = holder.getAdapterPosition();
            // Toggles on the bean's own flag: if the chapter at position 3 is expanded, collapse
            // removes its children below it; otherwise expand inserts them after position 3.
            if (courseRecordDetailListBean.isExpanded()) {
              collapse(pos);
            } else {
              expand(pos);
            }
          }
        });
        break;

      case STUDY_PLAY_TYPE_LEVEL_2:
        // A level-2 row can hold either a ListBean nested in a chapter or a
        // CourseRecordDetailListBean. Both fill the row through showAdapterData and differ only in
        // left padding, 30dp versus 15dp.
        if (bean instanceof StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean) {
          StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean listBean
              = (StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean.ListBean) bean;
          String videoId = listBean.getVid();
          String uniqueId = listBean.getUniqueId();
          String name = listBean.getName();
          String teacherName = listBean.getTeacherName();
          String timeMin = listBean.getTimeMin();
          String playSchedule = listBean.getPlaySchedule();

          showAdapterData(holder,videoId,uniqueId,name,teacherName,timeMin,playSchedule);

          //左边距.
          holder.itemView.setPadding(DensityUtil.dip2px(mContext, 30), 0, 0, 0);
        } else if (bean instanceof StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean) {
          StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean courseListBean
              = (StudyPlayBean.RecordDetailBean.CourseRecordDetailListBean) bean;

          String vid = courseListBean.getVid();
          String uniqueId = courseListBean.getUniqueId();
          String name = courseListBean.getName();
          String teacherName = courseListBean.getTeacherName();
          String timeMin = courseListBean.getTimeMin();
          String playSchedule = courseListBean.getPlaySchedule();

          showAdapterData(holder,vid,uniqueId,name,teacherName,timeMin,playSchedule);

          //左边距.
          holder.itemView.setPadding(DensityUtil.dip2px(mContext, 15), 0, 0, 0);
        }
        break;
    }
  }

  /**
   * Fills one playable row from plain values, then picks its style; both level-2 branches call it.
   */
  private void showAdapterData(BaseViewHolder holder,String vid,String uniqueId,String name,String teacherName,String timeMin,String playSchedule) {
    //播放按钮的点击处理.
    holder.addOnClickListener(R.id.tv_study_play_state_lv2);
    holder.setText(R.id.tv_study_play_title_lv2, ""+name);
    // A null teacher name or duration is shown as "null" after its label.
    holder.setText(R.id.tv_study_play_teacher_lv2, "讲师 " + teacherName);
    holder.setText(R.id.tv_study_play_time_lv2, "课程时长 " + timeMin);

    // Hides the progress block when playSchedule is null or empty and shows its text otherwise;
    // both branches are needed because holders are recycled.
    if (TextUtils.isEmpty(playSchedule)) {
      holder.setVisible(R.id.linearlayout_study_play_progress_lv2, false);
    } else {
      holder.setVisible(R.id.linearlayout_study_play_progress_lv2, true);
      holder.setText(R.id.tv_study_play_progress_lv2, ""+playSchedule);
    }

    TextView tvPlay = (TextView) holder.getView(R.id.tv_study_play_state_lv2);
    // The row matching currentUniqueId is drawn as playing and its button is disabled. Every other
    // row is re-enabled, which also clears a disabled state left on a recycled holder.
    if (currentUniqueId.equals(uniqueId)) {//当前正在播放的显示为绿色.
      reFreshView_playIng(holder);
      tvPlay.setEnabled(false);
    } else {//点击播放
      reFreshView_unPlayIng(holder,vid);
      tvPlay.setEnabled(true);
    }
  }

  /**回复成非播放状态**/
  private void reFreshView_unPlayIng(BaseViewHolder holder,String vid) {
    // Resets every colour, dot and button property that reFreshView_playIng changes, so a recycled
    // row that was playing loses its green styling.
    holder.setTextColor(R.id.tv_study_play_title_lv2, ContextCompat.getColor(mContext, R.color.colorTextColor));
    holder.setTextColor(R.id.tv_study_play_teacher_lv2, ContextCompat.getColor(mContext, R.color.colorHintColor));
    holder.setTextColor(R.id.tv_study_play_time_lv2, ContextCompat.getColor(mContext, R.color.colorHintColor));
    holder.setTextColor(R.id.tv_study_play_progress_des_lv2, ContextCompat.getColor(mContext, R.color.colorHintColor));
    holder.setTextColor(R.id.tv_study_play_progress_lv2, ContextCompat.getColor(mContext, R.color.colorOrange));
    holder.setImageResource(R.id.iv_study_play_time_dot, R.drawable.shape_study_play_gray_dot);
    holder.setImageResource(R.id.iv_study_play_progress_dot, R.drawable.shape_study_play_gray_dot);
    holder.setText(R.id.tv_study_play_state_lv2, mContext.getString(R.string.play));
    // Only the button and title styling depend on vid: with a vid the button gets the green ripple
    // background, and without one the button and title are greyed. showAdapterData enables the
    // button in both cases.
    if (!TextUtils.isEmpty(vid)) {//有vid, 显示为绿色.
      holder.setBackgroundRes(R.id.tv_study_play_state_lv2, R.drawable.ripple_study_play_rectangle_state_green_bg);
      holder.setTextColor(R.id.tv_study_play_state_lv2, ContextCompat.getColor(mContext, R.color.colorGreen));
      holder.setTextColor(R.id.tv_study_play_title_lv2, ContextCompat.getColor(mContext, R.color.colorTextColor));
    } else {//无vid, 显示为灰色.
      holder.setBackgroundRes(R.id.tv_study_play_state_lv2, R.drawable.shape_study_play_rectangle_state_gray_bg);
      holder.setTextColor(R.id.tv_study_play_state_lv2, ContextCompat.getColor(mContext, R.color.color_hint_bbb));
      holder.setTextColor(R.id.tv_study_play_title_lv2, ContextCompat.getColor(mContext, R.color.color_hint_bbb));
    }
  }

  /**播放状态的显示**/
  private void reFreshView_playIng(BaseViewHolder holder) {
    holder.setTextColor(R.id.tv_study_play_title_lv2, ContextCompat.getColor(mContext, R.color.colorGreen));
    holder.setTextColor(R.id.tv_study_play_teacher_lv2, ContextCompat.getColor(mContext, R.color.colorGreen));
    holder.setTextColor(R.id.tv_study_play_time_lv2, ContextCompat.getColor(mContext, R.color.colorGreen));
    holder.setTextColor(R.id.tv_study_play_progress_des_lv2, ContextCompat.getColor(mContext, R.color.colorGreen));
    holder.setTextColor(R.id.tv_study_play_progress_lv2, ContextCompat.getColor(mContext, R.color.colorGreen));
    holder.setImageResource(R.id.iv_study_play_time_dot, R.drawable.shape_study_play_green_dot);
    holder.setImageResource(R.id.iv_study_play_progress_dot, R.drawable.shape_study_play_green_dot);
    // Uses a different background from the idle green button, with white text and the playing
    // label.
    holder.setBackgroundRes(R.id.tv_study_play_state_lv2,  R.drawable.ripple_study_play_state_green_bg);
    holder.setTextColor(R.id.tv_study_play_state_lv2, ContextCompat.getColor(mContext, R.color.colorWhite));
    holder.setText(R.id.tv_study_play_state_lv2, mContext.getString(R.string.playing));
  }

  /**
   * No notify call is made, so rows already on screen keep their old style until they are bound
   * again.
   */
  public void setCurrentUniqueId(String currentUniqueId) {
    this.currentUniqueId = currentUniqueId;
  }
}
