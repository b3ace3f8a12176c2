/*
 * Shows an incoming whiteboard invitation with the inviter's nickname and avatar, and lets the
 * user accept or decline it. onCreate reads the inviter's id, nickname and picture from the
 * launching intent and relies on the busy flag in AnchorApplication, which is the state shared
 * with the other whiteboard screens. The buttons send a confirm or cancel message through the
 * application's socket helper. Confirm then opens DrawBoardActivity with the inviter's id, and
 * cancel just closes. While resumed, a receiver on the "drawingBoard" broadcast answers further
 * invitations with busy and closes this screen when the inviter cancels.
 */
package com.belvezo.answer.activity.drawingBoard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.ComfirmMessage;
import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.service.SocketHelper;
import com.belvezo.answer.utils.ImageLoaderUtil;
import com.belvezo.answer.utils.JsonUtils;
import com.belvezo.answer.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对方处于等待状态中
 * 1.对方取消 finish
 */
public class RequestActivity extends Activity implements View.OnClickListener {
    private Button drawboard_cencel_button = null;//取消按钮
    private Button drawboard_comfirm_button = null;//同意按钮
    /**
     * Inviter's id from the PersonId extra, 0 when the extra is absent. It is the recipient of the
     * confirm and cancel messages and is passed on to the board.
     */
    private int RequestPerson = 0;//对方的Id
    private DisplayImageOptions default_pic;
    private ImageLoader mImageLoader;
    private ImageView drawboard_wating_avatal;
    private TextView drawboard_name_textview;
    /**
     * Filled from the launching intent and only displayed, so each is null when its extra is
     * missing.
     */
    private String request_user_nickname;
    private String request_user_pic;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawboard_cencel_button:
                // The cancel message goes out first. The busy flag is then cleared so later
                // invitations are not answered with busy, and the screen closes.
                SendCencelMsg();
                AnchorApplication.getInstance().setIsDrawBoradBusy(false);
                finish();
                break;
            case R.id.drawboard_comfirm_button:
                // The confirm message reaches the inviter before the board opens. The same id is
                // sent as a string and passed to the board as an int, e.g. 42 goes out as "42" and
                // arrives as PersonId 42.
                SendComfirmMsg(String.valueOf(RequestPerson));
                Intent intent = new Intent(RequestActivity.this, DrawBoardActivity.class);
                intent.putExtra("PersonId", RequestPerson);//传给白板对方的id

                startActivity(intent);//跳转至白板画画环节
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接受参数
        Intent intent = getIntent();
        RequestPerson = intent.getIntExtra("PersonId", 0);
        request_user_nickname = intent.getStringExtra("request_user_nickname");
        request_user_pic = intent.getStringExtra("request_user_pic");
        //判断是否是已经在忙,如果是,发送busy并关闭
        Utils.showLog("DrawboardInfo", "发起白板");
        Utils.showLog("DrawboardInfo", "IsBusy: " + AnchorApplication.getInstance().isIsDrawBoradBusy());
        // The flag is read before this screen sets it below, so true here means another whiteboard
        // screen already holds it. In that case the inviter is told busy and finish is requested.
        if (AnchorApplication.getInstance().isIsDrawBoradBusy()) {
            Utils.showLog("DrawboardInfo", "SendBusyMsg");
            SendBusyMsg(String.valueOf(RequestPerson), RequestActivity.this);
            RequestActivity.this.finish();
        }
        //反之不忙,把忙状态设置为true
        AnchorApplication.getInstance().setIsDrawBoradBusy(true);
        setContentView(R.layout.activity_drawborad_request);

        drawboard_cencel_button = (Button) findViewById(R.id.drawboard_cencel_button);
        drawboard_comfirm_button = (Button) findViewById(R.id.drawboard_comfirm_button);
        drawboard_wating_avatal = (ImageView) findViewById(R.id.drawboard_wating_avatal);
        drawboard_name_textview = (TextView) findViewById(R.id.drawboard_name_textview);
        drawboard_cencel_button.setOnClickListener(this);
        drawboard_comfirm_button.setOnClickListener(this);
        mImageLoader = ImageLoader.getInstance();
        default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
        drawboard_name_textview.setText(request_user_nickname);
        mImageLoader.displayImage(request_user_pic, drawboard_wating_avatal, default_pic);
    }

    /**
     * 同意
     */
    public void SendComfirmMsg(String UserId) {
        // Builds a message addressed to the single user UserId, with the logged-in user's id as
        // sender. It converts the message to JSON through JsonUtils and hands the JSONObject to
        // the shared socket helper. A JSON failure is only printed, and nothing is sent then.
        ComfirmMessage mb = new ComfirmMessage();
        // WaitingActivity's receiver switches on this exact action string "comfirm", so the action
        // and type must keep this spelling on both sides.
        mb.setAction("comfirm");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(
                Integer.toString(
                        AnchorApplication.getInstance().getUserInfo()
                                .get_id()));
        mb.setIs_confirm(false);
        mb.setModule("drawingBoard");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<String>();
        userlist.add(UserId);
        mb.setTo_user(userlist);
        mb.setType("drawingBoard.comfirm");
        SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
        JSONObject jo = null;
        try {
            jo = new JSONObject(JsonUtils.BeanTojson(mb, ComfirmMessage.class));
            sh.Send(RequestActivity.this, jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        // 接受从合作方发送过来的信息
        IntentFilter inf = new IntentFilter("drawingBoard");
        // Priority only changes delivery order when the broadcast is sent as an ordered broadcast.
        inf.setPriority(20);
        // Registered here and unregistered in onPause, so messages are handled only while this
        // screen is in front. The two calls must stay paired, because unregistering a receiver
        // that is not registered throws.
        registerReceiver(myReceiver, inf);
        super.onResume();
    }

    /**
     * 获取消息
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The payload is a JSON string holding a code and a nested data string, and only code
            // 1 is acted on. A null string, a parse error or a missing key lands in the catch
            // below and is only printed.
            String msgjson = intent.getStringExtra("messageResult");
            try {
                JSONObject jsonObject = new JSONObject(msgjson);
                if (jsonObject.getInt("code") == 1) {
                    JSONObject dataJson = new JSONObject(jsonObject.getString("data"));
                    String action = dataJson.getString("action");
                    switch (action) {
                        case "request":
                            // A second invitation arriving while this one is open finds the flag
                            // set in onCreate, so its sender gets busy back. The inviter shown
                            // here is left untouched.
                            if (AnchorApplication.getInstance().isIsDrawBoradBusy()) {
                                Utils.showLog("DrawboardInfo", "SendBusyMsg");
                                SendBusyMsg(dataJson.getString("from_user"), RequestActivity.this);
                            }
                            break;
                        case "cencel":
                            //对方取消需要重置状态
                            AnchorApplication.getInstance().setIsDrawBoradBusy(false);
                            Utils.LongToast(context, "对方取消了白板请求");
                            finish();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(myReceiver);

    }

    /**
     * 取消白板
     */
    public void SendCencelMsg() {
        // Carries the same fields as the confirm message but with action cencel, addressed to
        // RequestPerson. The MessageBase object is handed to Send directly rather than as a
        // JSONObject. WaitingActivity treats this action as a refusal.
        MessageBase mb = new MessageBase();
        mb.setAction("cencel");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(
                Integer.toString(
                        AnchorApplication.getInstance().getUserInfo()
                                .get_id()));
        mb.setIs_confirm(false);
        mb.setModule("drawingBoard");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<String>();
        userlist.add(String.valueOf(RequestPerson));
        mb.setTo_user(userlist);
        mb.setType("drawingBoard.cencel");
        SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
        sh.Send(RequestActivity.this, mb);
    }


    /**
     * 发起繁忙
     */
    private void SendBusyMsg(String toUser, Context context) {
        // The recipient is whoever sent the invitation being rejected, which can differ from
        // RequestPerson when a second invitation arrives. The context given is the one Send
        // receives. WaitingActivity's busy case clears its flag and closes on this action.
        MessageBase mb = new MessageBase();
        mb.setAction("busy");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(
                Integer.toString(
                        AnchorApplication.getInstance().getUserInfo()
                                .get_id()));
        mb.setIs_confirm(false);
        mb.setModule("drawingBoard");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<String>();
        userlist.add(toUser);
        mb.setTo_user(userlist);
        mb.setType("drawingBoard.busy");
        SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
        sh.Send(context, mb);
    }
}
