/*
 * Backs a list of teacher rows, each showing a photo from the shared ImageLoader, the nickname, a
 * summary line built by teacherInfo, the tips and a follow toggle. getView fills either a new row
 * or a reused one through ViewHolder. It then attaches two listeners: a row click that opens
 * TeacherInfoActivity with the teacher id, and a toggle click that follows or unfollows through
 * HttpForRequest. On a successful response the callback changes the TeacherData in the list itself
 * and redraws the same holder's label, so the model and the row stay in step.
 */
package com.belvezo.answer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.teacher.TeacherInfoActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.home.TeacherData;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListAdapter extends BaseAdapter {
    private static final String TAG = ChatAdapter.class.getSimpleName();

    /**
     * Held by reference; getCount treats null as empty, but getItem and getView need a non-null
     * list.
     */
    private List<TeacherData> list;
    /**
     * Label prefixes for the toggle; the follower count is appended to whichever applies, e.g.
     * attention_text followed by 5.
     */
    private String attention_text,unattention_text;
    private Context mContext;
    private ImageLoader mImageLoader;
    /**
     * Toggle icons: dra_right is shown in both states, dra_left only while the teacher is not
     * followed.
     */
    private Drawable dra_left,dra_right;
    private DisplayImageOptions default_pic;
    /**
     * Drops the context reference, while getView, teacherInfo and the click handlers all read
     * mContext, so call it only once the list no longer binds rows or handles clicks.
     */
    public void clear(){
        mContext=null;
    }
    public TeacherListAdapter(List<TeacherData> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
        mImageLoader = ImageLoader.getInstance();
        default_pic= ImageLoaderUtil.getListOptions(R.drawable.logo);
        attention_text = mContext.getResources().getString(R.string.attention_text);
        unattention_text = mContext.getResources().getString(R.string.unattention_text);
        dra_left = mContext.getResources().getDrawable(R.drawable.add);
        // setCompoundDrawables draws each drawable with the bounds it already has, so each icon is
        // given its minimum size here once.
        dra_left.setBounds(0, 0, dra_left.getMinimumWidth(), dra_left.getMinimumHeight());
        dra_right = mContext.getResources().getDrawable(R.drawable.right_text);
        dra_right.setBounds(0, 0, dra_right.getMinimumWidth(), dra_right.getMinimumHeight());
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public TeacherData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list contents shift.
        return position;
    }

    /**
     * Caches a row's child views in its tag so that reused rows skip findViewById.
     */
    class ViewHolder {
        ImageView iv_pic;
        TextView tv_name,tv_attention,tv_tinfo,tv_tips;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hodler;
        if (convertView == null) {
            hodler = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.teacher_list_item, null);
            // The picture sits inside rl_pic, so it is looked up from that container.
            View rview = convertView.findViewById(R.id.rl_pic);
            hodler.iv_pic = (ImageView) rview.findViewById(R.id.teacher_pic);
            hodler.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            hodler.tv_tinfo = (TextView) convertView.findViewById(R.id.tv_tinfo);
            hodler.tv_tips = (TextView) convertView.findViewById(R.id.tv_tips);
            hodler.tv_attention = (TextView) convertView.findViewById(R.id.tv_attention);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHolder) convertView.getTag();
        }
        // Final so that the click listeners below capture this row's teacher.
        final TeacherData teacher = getItem(position);
        mImageLoader.displayImage(teacher.getPic(), hodler.iv_pic,default_pic);
        hodler.tv_name.setText(teacher.getNick_name());
        hodler.tv_tinfo.setText(teacherInfo(teacher));
        hodler.tv_tips.setText(teacher.getTips());
        // Listeners are set again on every bind because a reused row still holds the listeners
        // built for its previous teacher.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId()!=R.id.tv_attention){
                    Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                    intent.putExtra("teacher_id",teacher.getTeach_id());
                    mContext.startActivity(intent);
                }
            }
        });
        // Anonymous classes capture only final locals, so the holder is copied for the network
        // callbacks.
        final ViewHolder holder = hodler;
        View.OnClickListener attentionClick =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login no request is sent and only a toast is shown; the access token
                // is read only in the logged-in branches.
                if (!AnchorApplication.getInstance().isLogin()) {
                    Utils.LongToast(mContext, "您还没有登录!");
                } else if(teacher.getIsAttention()){
                    HttpForRequest.unattention_user(AnchorApplication.getInstance().getUserInfo().getAccess_token(), teacher.getTeach_id(), new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            // Only code 1 in the body counts as unfollowed.
                            try {
                                JSONObject json=new JSONObject(arg0.result);
                                if(json.getInt("code")==1){
                                    teacher.setIsAttention(false);
                                    // E.g. a target_num of 5 becomes 4, and the label reads
                                    // unattention_text followed by 4, with both icons.
                                    teacher.setTarget_num(teacher.getTarget_num()-1);
                                    holder.tv_attention.setText(unattention_text+teacher.getTarget_num());
                                    holder.tv_attention.setCompoundDrawables(dra_left,null,dra_right,null);
                                    Utils.LongToast(mContext,"已取消关注!");
                                }
                            } catch (JSONException e) {
                                // A body that is not JSON or has no code is only logged, and the
                                // row stays as it was.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            // A failed connection changes neither the model nor the label.
                            Utils.LongToast(mContext,"连接服务端失败!");
                        }
                    });
                } else {
                    HttpForRequest.attention_user(AnchorApplication.getInstance().getUserInfo().getAccess_token(), teacher.getTeach_id(), new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            try {
                                JSONObject json=new JSONObject(arg0.result);
                                int code = json.getInt("code");
                                // Any code other than 1 leaves the teacher unfollowed and the
                                // label unchanged, with no toast.
                                if(code==1){
                                    teacher.setIsAttention(true);
                                    // E.g. 5 becomes 6, and the label shows attention_text
                                    // followed by 6 with only the right icon.
                                    teacher.setTarget_num(teacher.getTarget_num()+1);
                                    holder.tv_attention.setText(attention_text+teacher.getTarget_num());
                                    holder.tv_attention.setCompoundDrawables(null,null,dra_right,null);
                                    Utils.LongToast(mContext,"关注成功!");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            Utils.LongToast(mContext,"连接服务端失败!");
                        }
                    });
                }
            }
        };
        hodler.tv_attention.setOnClickListener(attentionClick);
        // The label is rebuilt from the model on each bind, so a reused row never keeps the
        // previous teacher's state.
        if(teacher.getIsAttention()){
            hodler.tv_attention.setText(attention_text+teacher.getTarget_num());
            hodler.tv_attention.setCompoundDrawables(null,null,dra_right,null);
        }else{
            hodler.tv_attention.setText(unattention_text+teacher.getTarget_num());
            hodler.tv_attention.setCompoundDrawables(dra_left,null,dra_right,null);
        }
        return convertView;
    }

    private String teacherInfo(TeacherData data) {
        // Joins resource strings and values in a fixed order; e.g. satisfaction 98 and qiangda_num
        // 12 give manyidu, 98, yuandian, qiangda, 12.
        StringBuffer str = new StringBuffer(mContext.getResources().getString(R.string.manyidu));
        str.append(data.getSatisfaction());
        str.append(mContext.getResources().getString(R.string.yuandian));
        str.append(mContext.getResources().getString(R.string.qiangda));
        str.append(data.getQiangda_num());
        return str.toString();
    }

}
