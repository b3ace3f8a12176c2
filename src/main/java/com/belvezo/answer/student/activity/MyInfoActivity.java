/*
 * Shows the logged-in user's profile tab: on every resume it fetches the profile from the server
 * and fills the picture, name and counts, then hides the loading view. Taps open the attention,
 * collection, invite and settings screens. The photo button opens the base class's options dialog,
 * which leads to AfterTakePic. That compresses and uploads the image through UploadService, and
 * the result comes back to mHandler. On success the handler sends the returned URL to the server
 * as the new avatar and shows it at once.
 */
package com.belvezo.answer.student.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.belvezo.answer.activity.DrawBoardPhotoBase;
import com.belvezo.answer.activity.userinfo.MyAttentionActivity;
import com.belvezo.answer.activity.userinfo.MyCollectionActivity;
import com.belvezo.answer.activity.userinfo.setting.SettingActivity;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.service.UploadService;
import com.belvezo.answer.student.R;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.model.user.SUserInfo;
import com.belvezo.answer.utils.FileUtils;
import com.belvezo.answer.utils.HttpForRequest;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.JsonUtils;
import com.belvezo.answer.utils.Utils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的tab
 */
public class MyInfoActivity extends DrawBoardPhotoBase implements View.OnClickListener{

    private Context mContext;
    private ImageView iv_pic;
    private TextView tv_name, tv_topic_num,
            tv_attention_num, tv_evaluation;
    /**
     * Loading overlay, hidden only after a successful profile response.
     */
    private View loading;
    /**
     * Options that use the logo as the placeholder image while loading or when a picture fails.
     */
    private DisplayImageOptions default_pic;
    private ImageLoader mImageLoader;

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_my_info);
        mContext = this;
        mImageLoader = ImageLoader.getInstance();
        default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
        initView();
    }

    private void initView() {
        iv_pic = (ImageView) findViewById(R.id.iv_pic);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_topic_num = (TextView) findViewById(R.id.tv_topic_num);
        tv_attention_num = (TextView) findViewById(R.id.tv_attention_num);
        tv_evaluation = (TextView) findViewById(R.id.tv_evaluation);
        loading = findViewById(R.id.ll_loading);
        findViewById(R.id.tv_attention).setOnClickListener(this);
        findViewById(R.id.tv_collection).setOnClickListener(this);
        findViewById(R.id.tv_invite).setOnClickListener(this);
        findViewById(R.id.tv_setting).setOnClickListener(this);
        findViewById(R.id.iv_photo).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in settings or other screens appear on return.
        initInfo();
    }

    private void initInfo() {
        SaveBaseUserInfo info = AnchorApplication.getInstance().getUserInfo();
        // Makes no request when nobody is logged in, so the loading view stays visible.
        if (info != null) {
            HttpForRequest.mysInfo(AnchorApplication.getInstance()
                                .getUserInfo().getAccess_token(), new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> arg0) {
                            try {
                                JSONObject jsonObject = new JSONObject(arg0.result);
                                // Any code other than 1 is ignored silently; only JSON parse
                                // errors are printed.
                                if (jsonObject.getInt("code") == 1) {
                                    String data =
                                            jsonObject.getString("data");
                                    // The data field is read back as a JSON string and parsed
                                    // again by Gson into SUserInfo.
                                    SUserInfo userInfo = new Gson().fromJson(
                                            data, SUserInfo.class);
                                    mImageLoader.displayImage(
                                            userInfo.getPic(), iv_pic, default_pic);
                                    tv_name.setText(userInfo.getNick_name());
                                    tv_topic_num.setText(userInfo.getTopic_num());
                                    tv_attention_num.setText(userInfo.getAttention_num());
                                    tv_evaluation.setText(userInfo.getEvaluation_num());
                                    loading.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            Utils.LongToast(mContext, "连接服务端失败!");
                        }
                    }
            );

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_attention) {
            mContext.startActivity(new Intent(mContext,MyAttentionActivity.class));
        } else if (id == R.id.tv_collection) {
            mContext.startActivity(new Intent(mContext,MyCollectionActivity.class));
        } else if (id == R.id.tv_invite) {
            mContext.startActivity(new Intent(mContext,InvitenFriendActivity.class));
        } else if (id == R.id.tv_setting) {
            mContext.startActivity(new Intent(mContext,SettingActivity.class));
        } else if (id == R.id.iv_photo) {
            super.showOptionsDialog();
        }
    }

    //处理上传图片结果
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // Upload results from UploadService arrive here with the server's JSON reply in
                // the bundle's "data" entry.
                case 291:
                    String data = msg.getData().getString("data");
                    Map<?, ?> rMap = JsonUtils.jsonToMap(data);

                    String code = rMap.get("code").toString();
                    // Accepts both "1" and "1.0" so the success code matches whether the map holds
                    // it as a whole number or as a floating-point value.
                    if ("1.0".equals(code)||"1".equals(code)) {
                        Map<?, ?> subMap = JsonUtils.jsonToMap(rMap.get("data").toString());
                        final String token = AnchorApplication.getInstance().getUserInfo().getAccess_token();
                        // Saves the uploaded file's absolute_url as the user's avatar on the
                        // server; the new picture is shown before that request completes.
                        UpdateUserInfo(token, "", subMap.get("absolute_url").toString());
                        // 显示新头像
                        mImageLoader.displayImage(subMap.get("absolute_url").toString(), iv_pic, default_pic);
                        Toast.makeText(MyInfoActivity.this, "图片头像上传成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(MyInfoActivity.this, "图片上传失败", Toast.LENGTH_LONG).show();
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 上传文件到服务器
     */
    private void UploadPic(String picPath) {
        // Builds a one-file list holding a compressed copy of the picture, so the full-size file
        // is not uploaded.
        ArrayList<File> file = new ArrayList<File>();
        File f = FileUtils.compressBmpToSmallFile(picPath);
        file.add(f);
        Map<String, String> params = new HashMap<String, String>();
        params.put("method", "upload");
        String url = "http://file.example/upload/upload/";//图片服务器地址
        // The service is given mHandler, so its reply comes back as the message handled above.
        UploadService uploadService = new UploadService(mHandler);
        uploadService.uploadFileToServer(url, params, file, new Bundle());
    }


    @Override
    public void AfterTakePic(String path) {
        // Called with the path of the chosen or captured picture, and starts the upload.
        UploadPic(path);
    }

    /**
     * 修改用户信息
     */
    private void UpdateUserInfo(final String access_token,
                                final String nick_name, final String avatar_url) {
        // Reports the outcome only by toast; the shown avatar is not reverted on failure.
        HttpForRequest.updateUserInfo(access_token, nick_name, avatar_url,
                new RequestCallBack<String>() {

                    @Override
                    public void onFailure(HttpException arg0, String arg1) {
                        Toast.makeText(MyInfoActivity.this, "头像修改失败",
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> arg0) {
                        Toast.makeText(MyInfoActivity.this, "头像修改成功",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }
}
