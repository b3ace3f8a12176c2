/*
 * Draws each collected question row and the check marks of edit mode. isShow shows or hides the
 * check icon on every row, and positionList holds the picked row indexes as strings. upDate and
 * cancle clear the picks and redraw, and reMoveData hands the picks to the activity for deletion.
 */
package com.belvezo.answer.student.ui.collecttion;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.modelbean.CollectionBean;
import com.belvezo.answer.student.utils.ImgManager;
import com.belvezo.answer.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean,BaseViewHolder>{
    public ArrayList<String> positionList;
   public boolean isShow;
    private CollectionActivity collectionActivity;

    public CollectionAdapter(CollectionActivity collectionActivity,int layoutResId, List<CollectionBean> data) {
        super(layoutResId, data);
        this.collectionActivity =collectionActivity;
        positionList =new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean collectionBean) {
        // The row index is looked up from the bean and turned into a string below, to match the
        // entries the activity adds on tap.
        int position=getData().indexOf(collectionBean);
        // The question text and picture are set only when the bean has a topic.
        if(collectionBean.getTopic()!=null){
            helper.setText(R.id.tv_collection_question,collectionBean.getTopic().getContent());        }
        // The tag line is built from the bean plus a time string derived from its timestamp.
        helper.setText(R.id.tv_collection_biaoqian, Utils.tipsContext(collectionBean,Utils.getTime(String.valueOf(collectionBean.getTimestamp()))));
        if(collectionBean.getTopic()!=null){
            // The student icon serves both as the placeholder and as the error image.
            ImgManager.loader(mContext, collectionBean.getTopic().getPic(),R.mipmap.student,R.mipmap.student ,(ImageView) helper.getView(R.id.iv_collection_pic),0);
        }
        helper.setVisible(R.id.iv_collection_gou,isShow);
        if(positionList.indexOf(""+position)==-1){
            helper.setImageResource(R.id.iv_collection_gou,R.mipmap.nogou);
        }else{
            helper.setImageResource(R.id.iv_collection_gou,R.mipmap.gou);
        }
    }

    public void upDate(){
        isShow=true;
        positionList.clear();
        notifyDataSetChanged();
    }
    public void cancle(){
        isShow=false;
        positionList.clear();
        notifyDataSetChanged();
    }
    public void reMoveData(){
        isShow=false;
        // Unlike upDate and cancle, this neither clears positionList nor redraws; the list is
        // passed to the activity as it stands.
        collectionActivity.removeItems(positionList);

    }


}
