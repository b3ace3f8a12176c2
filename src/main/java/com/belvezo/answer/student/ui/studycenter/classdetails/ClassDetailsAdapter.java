/*
 * Fills a multi-type list for the class details screen: each ClassDetailsBean's item type picks
 * one of six layouts registered in the constructor, and convert switches on that type to fill the
 * row. Besides binding rows, it keeps the loading wheel and the arrow image of the most recently
 * bound rows of those types. The screen can then spin the wheel or turn the arrow later through
 * setRotateAnimOpen and setRotateAnimFlod. setNoClass changes how the empty-or-error row is drawn,
 * and the change shows only once that row is bound again.
 */
package com.belvezo.answer.student.ui.studycenter.classdetails;

import android.support.v4.content.ContextCompat;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.enumbean.ClassDetailsType;
import com.belvezo.answer.student.enumbean.StudyPlayStateType;
import com.belvezo.answer.student.modelbean.ClassDetailsBean;
import com.belvezo.answer.student.utils.DensityUtil;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.StringUtils;
import com.belvezo.answer.student.view.ProgressWheel;

import java.util.List;

public class ClassDetailsAdapter extends BaseMultiItemQuickAdapter<ClassDetailsBean,BaseViewHolder>{

    /**
     * When true, the empty-or-error row shows the no-schedule message pair, whatever the item's
     * time holds.
     */
    private boolean isNoClass=false;

    /**
     * The enum ordinals used here are the item type keys. The case labels 0 to 5 in convert are
     * raw numbers that must stay equal to these ordinals, or rows get the wrong filling for their
     * layout.
     */
    public ClassDetailsAdapter(List<ClassDetailsBean> data) {
        super(data);
        addItemType(ClassDetailsType.为空或异常页面.ordinal(), R.layout.error_or_null_classdetails);
        addItemType(ClassDetailsType.加载页面.ordinal(), R.layout.item_classdetails_loading);
        addItemType(ClassDetailsType.箭头页面.ordinal(), R.layout.item_classdetails_arrow);
        addItemType(ClassDetailsType.标题页面.ordinal(), R.layout.item_class_table_lv0);
        addItemType(ClassDetailsType.直播状态页面.ordinal(), R.layout.item_class_table_lv1);
        addItemType(ClassDetailsType.你希望页面.ordinal(), R.layout.item_class_your_hope);


    }


    @Override
    protected void convert(BaseViewHolder holder, ClassDetailsBean item) {

        // Every row registers all seven child ids whatever its layout. Clicks on them go to the
        // adapter's item child click listener, where the caller tells them apart by view id.
        holder.addOnClickListener(R.id.classDetails_error);
        holder.addOnClickListener(R.id.iv_item_classdetails_arrow);
        holder.addOnClickListener(R.id.tv_class_table_go);
        holder.addOnClickListener(R.id.rv_classdetails_y_hope_1);
        holder.addOnClickListener(R.id.rv_classdetails_y_hope_2);
        holder.addOnClickListener(R.id.rv_classdetails_y_hope_3);
        holder.addOnClickListener(R.id.rv_classdetails_y_hope_4);

        getData().indexOf(item);

        switch (item.getItemType()){
            case 0://为空或异常页面
                // isNoClass is checked first, so it overrides the item's own data. Otherwise a
                // non-empty time on an error item marks a network failure (network image plus two
                // lines), and an empty time gives the single none line with the empty-class image.
                if (isNoClass){
                    holder.setVisible(R.id.tv_error_why2,true);
                    holder.setImageResource(R.id.iv_error, R.mipmap.study_center_class_none);
                    holder.setText(R.id.tv_error_why,mContext.getString(R.string.classDetails_not_paike1));
                    holder.setText(R.id.tv_error_why2,mContext.getString(R.string.classDetails_not_paike2));
                }
                else {
                    //加载失败时显示第二行提示
                    holder.setVisible(R.id.tv_error_why2, StringUtils.isNotEmpty(item.getTime()));
                    if (StringUtils.isNotEmpty(item.getTime())){
                        holder.setImageResource(R.id.iv_error,R.mipmap.net_error);
                        holder.setText(R.id.tv_error_why, mContext.getString(R.string.classDetails_net_error_1));
                        holder.setText(R.id.tv_error_why2,mContext.getString(R.string.classDetails_net_error_2));
                    }
                    else {
                        holder.setText(R.id.tv_error_why, mContext.getString(R.string.classDetails_none));
                        holder.setImageResource(R.id.iv_error,R.mipmap.study_center_class_none);
                    }

                }

                break;
            case 1://加载页面

                // Each bind of a loading row replaces the stored wheel, so only the last bound
                // loading row is reachable from outside convert.
                progresswheelLoading = holder.getView(R.id.progresswheel_classDetails_loading);
                progresswheelLoading.setBarColor(ContextCompat.getColor(mContext,R.color.colorProgresswheelBottom));
                // The bar width is 3 dp converted to pixels for the device density.
                progresswheelLoading.setBarWidth(DensityUtil.dip2px(mContext,3));
                progresswheelLoading.spin();
                break;
            case 2://箭头页面
                // Only a reference is kept here. The rotation methods act on whichever arrow row
                // was bound last, and they need one to have been bound first, since rotateView
                // starts null.
                rotateView = holder.getView(R.id.iv_item_classdetails_arrow);
                break;
            case 3://标题页面
                holder.setText(R.id.tv_class_table_title_lv0,item.getTitle());
                break;
            case 4://直播状态页面


                // A null attendance rate hides both attendance views and uses colorTextColor for
                // the title; any value shows them and uses colorTextColor3.
                if (item.getAttendPer()==null){

                    //出勤率
                    holder.setTextColor(R.id.tv_class_table_title, ContextCompat.getColor(mContext,R.color.colorTextColor));
                    holder.setVisible(R.id.tv_class_table_attendance_des,false);
                    holder.setVisible(R.id.tv_class_table_attendPer,false);
                }
                else {
                    //出勤率
                    holder.setTextColor(R.id.tv_class_table_title, ContextCompat.getColor(mContext,R.color.colorTextColor3));
                    holder.setVisible(R.id.tv_class_table_attendance_des,true);
                    holder.setVisible(R.id.tv_class_table_attendPer,true);
                    holder.setText(R.id.tv_class_table_attendPer,item.getAttendPer()+"");
                }

                //通过ClassStatus判断状态
                if (item.getClassStatus()== StudyPlayStateType.未开始.ordinal()){
                    //未开始
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.未开始.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext,R.color.colorTextColor3));
                    holder.setBackgroundRes(R.id.tv_class_table_go,R.drawable.shape_study_play_rectangle_state_gray_bg);
                }
                else if (item.getClassStatus()== StudyPlayStateType.即将开始.ordinal()){
                    //即将开始
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.即将开始.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext,R.color.colorWhite));
                    holder.setBackgroundRes(R.id.tv_class_table_go,R.drawable.ripple_study_play_state_green_bg);
                }
                else if (item.getClassStatus()== StudyPlayStateType.正在直播.ordinal()){
                    //正在直播
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.正在直播.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext,R.color.colorWhite));
                    holder.setBackgroundRes(R.id.tv_class_table_go,R.drawable.ripple_study_play_state_green_bg);
                }
                else if (item.getClassStatus()== StudyPlayStateType.已结束.ordinal()){
                    //已结束
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.已结束.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext,R.color.colorTextColor3));
                    holder.setBackgroundRes(R.id.tv_class_table_go,R.drawable.shape_study_play_rectangle_state_gray_bg);
                }
                else if (item.getClassStatus()== StudyPlayStateType.观看回放.ordinal()){
                    //回放
                    holder.setText(R.id.tv_class_table_go,StudyPlayStateType.观看回放.name());
                    holder.setTextColor(R.id.tv_class_table_go, ContextCompat.getColor(mContext,R.color.colorGreen));
                    holder.setBackgroundRes(R.id.tv_class_table_go,R.drawable.ripple_study_play_rectangle_state_green_bg);
                }

                // Appending an empty string turns each value into text, so a null value shows the
                // word null rather than clearing the view.
                holder.setText(R.id.tv_class_table_title,item.getClassplanLiveName()+"");

                holder.setText(R.id.tv_class_table_teacher,item.getTeacher()+"");

                holder.setText(R.id.tv_class_table_time,item.getTime()+"");


                break;

            case 5://你希望页面
                // All four hope slots are hidden first because row views are reused; slot n is
                // then shown only when the list has at least n entries. With three entries, slots
                // one to three show and slot four stays hidden; entries past the fourth are never
                // shown.
                holder.setVisible(R.id.rv_classdetails_y_hope_1,false);
                holder.setVisible(R.id.rv_classdetails_y_hope_2,false);
                holder.setVisible(R.id.rv_classdetails_y_hope_3,false);
                holder.setVisible(R.id.rv_classdetails_y_hope_4,false);
                if (item.getYourHopeBeanList().size()>0){
                    holder.setVisible(R.id.rv_classdetails_y_hope_1,true);
                    holder.setText(R.id.tv_classdetails_y_hope_1,item.getYourHopeBeanList().get(0).getTypeName());
                    ImgManager.loader(mContext,item.getYourHopeBeanList().get(0).getIcon(),R.color.colorYourHope,R.color.colorYourHope,(ImageView) holder.getView(R.id.iv_classdetails_y_hope_1));

                }
                if (item.getYourHopeBeanList().size()>1){
                    holder.setVisible(R.id.rv_classdetails_y_hope_2,true);
                    holder.setText(R.id.tv_classdetails_y_hope_2,item.getYourHopeBeanList().get(1).getTypeName());
                    ImgManager.loader(mContext,item.getYourHopeBeanList().get(1).getIcon(),R.color.colorYourHope,R.color.colorYourHope,(ImageView) holder.getView(R.id.iv_classdetails_y_hope_2));

                }
                if (item.getYourHopeBeanList().size()>2){
                    holder.setVisible(R.id.rv_classdetails_y_hope_3,true);
                    holder.setText(R.id.tv_classdetails_y_hope_3,item.getYourHopeBeanList().get(2).getTypeName());
                    ImgManager.loader(mContext,item.getYourHopeBeanList().get(2).getIcon(),R.color.colorYourHope,R.color.colorYourHope,(ImageView) holder.getView(R.id.iv_classdetails_y_hope_3));

                }
                if (item.getYourHopeBeanList().size()>3){
                    holder.setVisible(R.id.rv_classdetails_y_hope_4,true);
                    holder.setText(R.id.tv_classdetails_y_hope_4,item.getYourHopeBeanList().get(3).getTypeName());
                    ImgManager.loader(mContext,item.getYourHopeBeanList().get(3).getIcon(),R.color.colorYourHope,R.color.colorYourHope,(ImageView) holder.getView(R.id.iv_classdetails_y_hope_4));

                }
                break;
        }
    }









    /****************************加载中*********************************/
    private ProgressWheel progresswheelLoading;
    /****************************箭头状态*********************************/
    private ImageView rotateView;

    /**
     * Turns the arrow from 180 to 360 degrees about its centre over 500 ms, the reverse of
     * setRotateAnimOpen's 0 to 180. fillAfter keeps the final angle after the animation ends.
     */
    public void setRotateAnimFlod() {
        Animation rotateAnim = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        rotateView.startAnimation(rotateAnim);
    }

    /**
     * Each call starts a fresh animation from 0 degrees, so calling it twice snaps the arrow back
     * to 0 before it turns again.
     */
    public void setRotateAnimOpen() {
        Animation rotateAnim = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        rotateView.startAnimation(rotateAnim);
    }

    /**
     * Only stored; it takes effect the next time an empty-or-error row is bound.
     */
    public void setNoClass(boolean noClass) {
        isNoClass = noClass;
    }
}
