/*
 * Binds AttentionBean rows to the item layout and tracks edit mode and a selection. isShow shows
 * or hides each row's check icon. positionList holds the selected positions as decimal strings,
 * which the activity toggles on click. upDate and cancle clear the selection and redraw;
 * reMoveData passes it, together with the list the adapter was built on, to the activity's
 * removeItems.
 */
package com.belvezo.answer.student.ui.attention;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.AttentionBean;
import com.belvezo.answer.student.utils.ImgManager;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter  extends BaseQuickAdapter<AttentionBean, BaseViewHolder> {
    private List<AttentionBean> data;
    public boolean isShow;
   /**
    * Positions are strings, so indexOf and remove compare text such as "3" rather than numbers.
    */
   public ArrayList<String> positionList;
    private AttentionActivity attentionActivity;

    public AttentionAdapter(AttentionActivity attentionActivity, int layoutResId, List<AttentionBean> data) {
        super(layoutResId, data);
        this.attentionActivity = attentionActivity;
        this.data = data;

        positionList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionBean item) {
        // The row's position comes from an indexOf search of the data, and the check icon is
        // chosen by looking up that index in positionList.
        int position = getData().indexOf(item);
        //老师名字
        helper.setText(R.id.tv_atten_tc_name,item.getNick_name());
        //老师满意度
        helper.setText(R.id.tv_atten_manyilv,item.getSatisfaction());
        helper.setText(R.id.tv_atten_scly, ""+item.getTips());
        //抢答数量
        helper.setText(R.id.tv_atten_qiangdashu,""+item.getQiangda_num());
        //头像
        ImgManager.loader(mContext, item.getTeach_pic(), R.mipmap.teacher, R.mipmap.teacher, (ImageView) helper.getView(R.id.iv_atten_tc_pic),0);

        //是否是编辑状态
        helper.setVisible(R.id.iv_atten_gou,isShow);
        // Selected positions get the gou icon and all other rows get nogou.
        if (positionList.indexOf("" + position) == -1) {
            helper.setImageResource(R.id.iv_atten_gou, R.mipmap.nogou);
        } else {
            helper.setImageResource(R.id.iv_atten_gou, R.mipmap.gou);
        }
    }

    /**
     * 进入编辑状态
     *
     */
    public void upDate(){
        isShow = true;
        positionList.clear();
        notifyDataSetChanged();
    }
    /**
     * 取消方法
     *
     */
    public void cancle() {
        isShow = false;
        positionList.clear();
        notifyDataSetChanged();

    }
    /**
     * 删除的方法
     *
     */
    public void reMoveData() {
        // The selection is passed unchanged: the presenter sorts it, reads it and clears it, and
        // the rows are redrawn when the presenter later calls notifyAdapter.
        isShow = false;
        //通过p层删除选中的数据
        attentionActivity.removeItems(positionList,data);
    }

}
