/*
 * Shows the inviting side of a whiteboard session while it waits for the other user's answer.
 * onCreate reads the target's id from the otherside_userid extra, shows the current user's own
 * nickname and avatar, sets the application-wide busy flag and sends a request message. While
 * resumed, a receiver on "drawingBoard" handles the reply. On cencel or busy it clears the flag
 * and closes. On comfirm it starts a voice call and opens DrawBoardActivity, and on fitscreen it
 * rebroadcasts the result as sticky. A second receiver shows a toast when the socket disconnects,
 * and the user may cancel, which clears the flag and notifies the other side.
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

import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EMServiceNotReadyException;
import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.model.ComfirmMessage;
import com.belvezo.answer.model.MessageBase;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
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
 * 当前在等待状态中
 * 1.对方同意 finish 跳转
 * 2.对方拒绝 finish
 * 3.对方繁忙 finish
 * 4.用户取消 finish
 */
public class WaitingActivity extends Activity implements View.OnClickListener {
    //取消按钮
    private Button cencelButton = null;
    //对方的id
    private String UserId = "0";
    private DisplayImageOptions default_pic;
    private ImageLoader mImageLoader;
    private ImageView drawboard_wating_avatal;
    private TextView drawboard_name_textview;
    /**
     * Assigned in onCreate only when the application holds user info. SendRequestMsg reads its
     * nickname and picture, so it needs this set.
     */
    private SaveBaseUserInfo userInfo;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawboard_cencel_button:
                // The flag is cleared before the cancel message goes out, so nothing waits on it
                // after the screen closes.
                AnchorApplication.getInstance().setIsDrawBoradBusy(false);//改变自己的忙碌状态
                SendCencelMsg();//发送cencel
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawborad_wating);
        cencelButton = (Button) findViewById(R.id.drawboard_cencel_button);
        drawboard_wating_avatal = (ImageView) findViewById(R.id.drawboard_wating_avatal);
        drawboard_name_textview = (TextView) findViewById(R.id.drawboard_name_textview);
        // Kept as a string, unlike RequestActivity's int PersonId. It is null when the extra is
        // missing, and it is the only recipient of the request and cancel messages.
        UserId = getIntent().getStringExtra("otherside_userid");
        cencelButton.setOnClickListener(this);
        mImageLoader = ImageLoader.getInstance();
        default_pic = ImageLoaderUtil.getListOptions(R.drawable.logo);
        if (AnchorApplication.getInstance().getUserInfo() != null) {
            userInfo = AnchorApplication.getInstance().getUserInfo();
            drawboard_name_textview.setText(userInfo.getNick_name());
            mImageLoader.displayImage(userInfo.getPic(), drawboard_wating_avatal, default_pic);
        }
        // Setting the flag before the request is sent means an invitation arriving meanwhile finds
        // it set in RequestActivity.onCreate and is answered busy.
        AnchorApplication.getInstance().setIsDrawBoradBusy(true);//设置为忙碌
        SendRequestMsg();
    }

    @Override
    public void onResume() {
        // 接受socket信息,如果是1
        IntentFilter inf = new IntentFilter("drawingBoard");
        inf.setPriority(20);
        registerReceiver(myReceiver, inf);
        // Both receivers are registered here and unregistered together in onPause, so neither
        // reacts while the screen is in the background.
        IntentFilter socinf = new IntentFilter("socket_disconnected");
        socinf.setPriority(20);
        registerReceiver(SocketReceiver, socinf);
        super.onResume();
    }

    /**
     * 判断状态，
     * 收到相应的信息
     */
    private BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String msgjson = intent.getStringExtra("messageResult");
            try {
                JSONObject jsonObject = new JSONObject(msgjson);

                // Uses the same envelope as RequestActivity's receiver. Only code 1 is handled,
                // and any parse failure is printed by the outer catch.
                if (jsonObject.getInt("code") == 1) {
                    JSONObject dataJson = new JSONObject(jsonObject.getString("data"));
                    Context context_result = context;
                    String action = dataJson.getString("action");
                    switch (action) {
                        // From the waiting side, cencel from the other user means the invitation
                        // was declined.
                        case "cencel":
                            Utils.LongToast(context, "对方拒绝了白板请求，请稍后再试");
                            AnchorApplication.getInstance().setIsDrawBoradBusy(false);
                            finish();
                            break;
                        case "comfirm":
                            // The voice call to UserId starts before the board opens. If the voice
                            // service is not ready, the exception is only printed and the board
                            // still opens.
                            try {
                                //进入适配屏幕阶段
                                //开启语音连接
                                EMChatManager.getInstance().makeVoiceCall(UserId.toString());
                                //结束后跳转activty到白板ac里来
                            } catch (EMServiceNotReadyException e) {
                                e.printStackTrace();
                            }
                            Utils.LongToast(context, "对方同意了请求，进入白板，开始适配屏幕");
                            // finish runs before the board intent is built. from_user is parsed to
                            // an int for PersonId, e.g. "42" becomes 42. A non-numeric value
                            // throws into the outer catch, so this screen closes without opening
                            // the board.
                            finish();
                            Intent newintent = new Intent(context, DrawBoardActivity.class);
                            newintent.putExtra("PersonId", Integer.valueOf(dataJson.getString("from_user")));//传id去自动识别
                            context_result.startActivity(newintent);
                            break;
                        case "busy":
                            Utils.LongToast(context, "对方正在白板中，请稍后再试");
                            // The other user is already in a session, so the flag is released for
                            // a later attempt.
                            AnchorApplication.getInstance().setIsDrawBoradBusy(false);
                            finish();
                            break;
                        case "fitscreen":
                            //适配屏幕成功 并接受到结果消息,需要将信息通过sticky的方式广播出去
                            ComfirmMessage messageResult = (ComfirmMessage) JsonUtils.jsonToBean(jsonObject.getString("data"), ComfirmMessage.class);
                            Intent fitIntent = new Intent("fitscreen_stick");
                            fitIntent.putExtra("messageResult", messageResult);
                            AnchorApplication.getInstance().sendStickyBroadcast(fitIntent);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * socket断开
     */
    private BroadcastReceiver SocketReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a toast. The busy flag and this screen are left as they are.
            Utils.LongToast(context, "socket断啦");
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(myReceiver);
        unregisterReceiver(SocketReceiver);
    }

    /**
     * Returns a new SocketHelper on each call instead of the application's instance. Only
     * SendCencelMsg here uses it.
     */
    public SocketHelper GetSocketHelper() {
        return new SocketHelper();
    }

    /**
     * 发起邀请白板
     */
    public void SendRequestMsg() {
        // Follows the confirm message in RequestActivity but with action request. It adds the
        // inviter's own nickname and picture from userInfo, then serializes through JsonUtils and
        // sends through the application's helper. A JSON error is only printed and nothing is
        // sent.
        ComfirmMessage mb = new ComfirmMessage();
        mb.setAction("request");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(Integer.toString(AnchorApplication.getInstance().getUserInfo().get_id()));
        mb.setIs_confirm(false);
        mb.setModule("drawingBoard");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<String>();
        userlist.add(UserId);
        mb.setTo_user(userlist);
        mb.setType("drawingBoard.request");
        mb.setRequest_user_nickname(userInfo.getNick_name());
        mb.setRequest_user_pic(userInfo.getPic());
        SocketHelper sh = AnchorApplication.getInstance().GetSocketHelper();
        JSONObject jo = null;
        try {
            jo = new JSONObject(JsonUtils.BeanTojson(mb, ComfirmMessage.class));
            sh.Send(WaitingActivity.this, jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送取消的通知
     */
    public void SendCencelMsg() {
        // Sent as a MessageBase object through GetSocketHelper's helper, with the base context.
        // RequestActivity's receiver clears its flag and closes on this action.
        MessageBase mb = new MessageBase();
        mb.setAction("cencel");
        mb.setCreate_time(System.currentTimeMillis());
        mb.setFrom_user(Integer.toString(AnchorApplication.getInstance().getUserInfo().get_id()));
        mb.setIs_confirm(false);
        mb.setModule("drawingBoard");
        mb.setMsg_id("");
        mb.setText("");
        List<String> userlist = new ArrayList<String>();
        userlist.add(UserId);
        mb.setTo_user(userlist);
        mb.setType("drawingBoard.cencel");
        SocketHelper sh = GetSocketHelper();
        sh.Send(WaitingActivity.this.getBaseContext(), mb);
    }

}
