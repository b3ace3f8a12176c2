/*
 * Drives the student app's question, chat and payment screens under Robolectric, then checks both
 * what the screens show and what the server's store holds. Each test logs a user in through logIn
 * and opens screens with show. It plays the other side through call, with plain HTTP requests to
 * the service.example and teacher.example hosts. nextIntent then picks up each screen the app
 * starts, one per call, in the order they were started. Screens opened with show go into screens
 * and the socket service into socketService; tearDown closes them newest first, and every read of
 * server.store() holds the store's monitor.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvezo.answer.activity.drawingBoard.RequestActivity;
import com.belvezo.answer.server.Server;
import com.belvezo.answer.server.Store;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.service.AnswerStudentService;
import com.belvezo.answer.student.service.websocketclient.socketio.SocketIOClient;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.dashang.chongzhi.ChongZhiActivity;
import com.belvezo.answer.student.ui.dashang.shang.DaShangActivity;
import com.belvezo.answer.student.ui.dashang.xiaofei.XiaoFeiActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.showpic.ImageViewShowActivity;
import com.belvezo.answer.student.ui.topic.input.BiaoQian.BiaoQianActivity;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.student.ui.topic.timeout.TimeOutActivity;
import com.belvezo.answer.student.ui.topic.wait.WaitActivity;
import com.belvezo.answer.student.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iflytek.cloud.SpeechRecognizer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asking a question, waiting for a teacher, the chat, rewarding and recharging, through the
 * app's screens and the server stand-in (its socket included). The teacher's side is the stand-in's
 * teacher.example calls, as a teacher's client would make them.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionFlowTest {

    @Before
    public void freshApp() {
        AppDriver.reset();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    /**
     * Source of distinct phone numbers for newUser, each call taking the next value. The start is
     * the clock's millisecond count modulo 100000, times 10, so it lies between 0 and 999990 and
     * fits the eight digits newUser pads to. For example, a clock ending in 12345 gives a start of
     * 123450 and a first number of 17700123451.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.currentTimeMillis() % 100000) * 10);
    /**
     * The test question; the speech step of the first test must yield exactly this text, and the
     * chat test looks for it in the history.
     */
    private static final String QUESTION = "请问固定资产的折旧年限应该怎么确定？";

    /**
     * Server handed out by AppDriver; its store is what the assertions read and what seeded users
     * come from.
     */
    private Server server;
    /**
     * Set only by connectSocket and null in tests that never connect, which is why tearDown checks
     * it.
     */
    private ServiceController<AnswerStudentService> socketService;
    /**
     * Controllers of every screen opened through show or added by hand, in opening order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        server = AppDriver.server();
        // Grants microphone, storage, phone-state and wake-lock permissions before any screen
        // opens, so checks for them pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK);
        // Fixes the device id; the first test expects its stored topic to carry this value, while
        // questions sent by ask carry other-device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    @After
    public void tearDown() {
        // The socket service goes first, then screens from newest to oldest, so no screen is
        // closed before one opened on top of it.
        if (socketService != null) {
            socketService.destroy();
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).close();
        }
        // Runs whatever the closing posted to the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 1: a question typed, spoken and pictured, with a tag, is stored; the free count drops. */
    @Test
    public void askQuestionWithTagPictureAndSpeech() throws Exception {
        // Balance 0: this test asks only free questions.
        Store.User user = newUser(0);
        String token = logIn(user);
        TopicInputActivity input = show(new Intent(RuntimeEnvironment.getApplication(), TopicInputActivity.class));
        TextView hint = input.findViewById(R.id.topic_input_tv_content);
        // The hint must show 3 free questions before any is asked, so that the drop to 2 at the
        // end is measured from a known count.
        AppDriver.waitFor("the free count", () -> hint.getText().toString().contains("3次"));

        EditText text = input.findViewById(R.id.topic_input_et_content);
        // First an empty field and then a 5-character text: each send is refused with its own
        // toast. The text is then cleared, so the speech result lands in an empty field.
        click(input.findViewById(R.id.top_bar_tv_right));
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        text.setText("折旧怎么算");
        click(input.findViewById(R.id.top_bar_tv_right));
        assertEquals("问题描述不能少于10个字", ShadowToast.getTextOfLatestToast());
        text.setText("");

        // Primes the recognizer with QUESTION; switching to speech input and then pressing and
        // releasing the mic button must put exactly that text into the field.
        SpeechRecognizer.setNextResult(QUESTION);
        click(input.findViewById(R.id.topic_input_btn_speak));
        View mic = input.findViewById(R.id.topic_input_ivbtn_video);
        touch(mic, MotionEvent.ACTION_DOWN, 5, 5);
        touch(mic, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(QUESTION, text.getText().toString());

        // Tile 0 of the empty picture grid opens the choose-picture dialog, and its album option
        // starts the multi image selector. The selector's answer is handed back by receiveResult,
        // with one file under select_result.
        tap(input.findViewById(R.id.topic_input_rcv_pic), 0);
        click(latestDialog().findViewById(R.id.tv_choose_pic_album));
        Intent album = nextIntent();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", album.getComponent().getClassName());
        Intent picked = new Intent().putStringArrayListExtra("select_result", list(picture("page.png")));
        shadowOf(input).receiveResult(album, Activity.RESULT_OK, picked);
        RecyclerView pics = input.findViewById(R.id.topic_input_rcv_pic);
        // One picture gives 2 tiles in the grid.
        assertEquals(2, pics.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap on the first tile
        // With the picture in place, the first tile opens ImageViewShowActivity, and its back
        // button must finish with RESULT_OK.
        tap(pics, 0);
        ImageViewShowActivity viewer = show(nextIntent());
        click(viewer.findViewById(R.id.iv_show_back));
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());

        // Sending with the tag leads to WaitActivity; a countdown starting with 00:0 shows that it
        // has begun counting.
        chooseTag(input, "增值税");
        WaitActivity wait = show(nextIntent());
        TextView waitTime = wait.findViewById(R.id.tv_wait_time);
        AppDriver.waitFor("the countdown", () -> waitTime.getText().toString().startsWith("00:0"));

        // The stored topic must carry the id handed to WaitActivity, the spoken text, the tag, the
        // device id from setUp, one uploaded file and tip 0, since the question was free.
        JsonObject topic = lastTopic(user);
        assertEquals(wait.getIntent().getStringExtra("topic_id"), topic.get("_id").getAsString());
        assertEquals(QUESTION, topic.get("content").getAsString());
        assertEquals("增值税", topic.get("tips_name").getAsString());
        assertEquals("a1b2c3d4e5f60718", topic.get("device_id").getAsString());
        assertEquals(1, topic.getAsJsonArray("files").size());
        assertEquals(0, topic.get("tip").getAsInt());
        // The free count falls from 3 to 2 after this one question.
        assertEquals(2, call("http://service.example/topicslogin/topics_free_num?access_token=" + token, null)
                .getAsJsonObject("data").get("free_num").getAsInt());
    }

    /** Job 2: a teacher taking the question moves the waiting user to the chat; a timed-out one is resubmitted or rewarded. */
    @Test
    public void waitingEndsInChatOrTimesOut() throws Exception {
        Store.User user = newUser(0);
        String token = logIn(user);
        // Asked over HTTP, so WaitActivity can be opened straight on an existing topic id.
        String topicId = ask(token, QUESTION, 0);
        // Connected before WaitActivity opens, so the take_topic event has a socket to arrive on.
        connectSocket();
        WaitActivity wait = show(new Intent(RuntimeEnvironment.getApplication(), WaitActivity.class).putExtra("topic_id", topicId));
        // A non-empty countdown shows the screen is set up before the teacher acts.
        AppDriver.waitFor("the countdown", () -> !((TextView) wait.findViewById(R.id.tv_wait_time)).getText().toString().isEmpty());
        // take_topic by teacher 101 must start ChatActivity for the same topic with type 2 and
        // show a toast naming the teacher.
        teacher("take_topic", topicId, null);
        Intent chat = nextIntent();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(topicId, chat.getStringExtra("topic_id"));
        assertEquals(2, chat.getIntExtra("type", -1));
        assertEquals("老师张老师已接受你的提问，正在进入答疑", ShadowToast.getTextOfLatestToast());

        // The seeded user 13900000003 owns the seeded topic q-seed-timeout, and WaitActivity
        // opened on that topic must start TimeOutActivity.
        logIn(server.store().user("13900000003"));
        Intent waitTimedOut = new Intent(RuntimeEnvironment.getApplication(), WaitActivity.class).putExtra("topic_id", "q-seed-timeout");
        show(waitTimedOut);
        Intent timeOut = nextIntent();
        assertEquals(TimeOutActivity.class.getName(), timeOut.getComponent().getClassName());
        TimeOutActivity offer = show(timeOut);
        // offerLoaded reads the presenter's list of amounts; once it holds 6, the DaShangActivity
        // intent must carry the same 6.
        AppDriver.waitFor("the reward amounts", () -> offerLoaded(offer));
        click(offer.findViewById(R.id.bt_timeout_again_dashang));
        Intent reward = nextIntent();
        assertEquals(DaShangActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("q-seed-timeout", reward.getStringExtra("topic_id"));
        assertEquals(6, ((List<?>) reward.getSerializableExtra("daShangMoneyBean")).size());
        // the reward screen labels its tiles with the amounts it was handed at once: the server, its store held, answers nothing meanwhile
        synchronized (server.store()) {
            DaShangActivity rewardScreen = show(reward);
            assertEquals(List.of("2元", "5元", "10元", "20元", "50元", "100元"), tiles(rewardScreen));
        }

        // A second TimeOutActivity comes from the same intent. Asking again there starts
        // WaitActivity, after which the server must report a surplus_time above 0 for the topic.
        TimeOutActivity again = show(timeOut);
        click(again.findViewById(R.id.tv_timeout_again));
        Intent waitAgain = nextIntent();
        assertEquals(WaitActivity.class.getName(), waitAgain.getComponent().getClassName());
        JsonObject info = call("http://service.example/topicslogin/topic_times?topic_id=q-seed-timeout&access_token="
                + StudentApplication.getInstance().getAccess_token(), null).getAsJsonObject("data");
        assertTrue(info.get("surplus_time").getAsLong() > 0);
    }

    /** Job 3: history, text and picture replies, the teacher's reply by socket, ending with an evaluation, collecting. */
    @Test
    public void chatWithTeacherEndsWithEvaluation() throws Exception {
        Store.User user = newUser(0);
        String token = logIn(user);
        String topicId = ask(token, QUESTION, 0);
        // The topic is taken and answered before the chat opens, so this first reply must arrive
        // as history rather than over the socket.
        teacher("take_topic", topicId, null);
        teacher("reply", topicId, "一般按税法规定的最低年限");
        connectSocket();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("topic_id", topicId).putExtra("type", 2);
        ChatActivity chat = show(open);
        // The history must hold the question and the first reply, and the title must name the
        // teacher.
        AppDriver.waitFor("the history", () -> AppDriver.texts(chat).contains("一般按税法规定的最低年限"));
        assertTrue(AppDriver.texts(chat).contains(QUESTION));
        assertEquals("张老师", ((TextView) chat.findViewById(R.id.top_bar_tv_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.ed_chat_text)).setText("房屋建筑物呢？");
        // Sending adds the typed text to the list; the second reply, made while the screen is
        // open, must reach it over the socket.
        click(chat.findViewById(R.id.btn_chat_text_send));
        AppDriver.waitFor("my reply", () -> AppDriver.texts(chat).contains("房屋建筑物呢？"));
        teacher("reply", topicId, "房屋建筑物为20年");
        AppDriver.waitFor("the teacher's reply", () -> AppDriver.texts(chat).contains("房屋建筑物为20年"));

        // The photo button opens the same choose-picture dialog, and the album result with one
        // file goes out as a picture reply.
        click(chat.findViewById(R.id.iv_chat_bottom_photo));
        click(latestDialog().findViewById(R.id.tv_choose_pic_album));
        Intent album = nextIntent();
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", list(picture("receipt.png"))));
        RecyclerView list = chat.findViewById(R.id.rcv_chat);
        // The 5 rows of the list match the entries of topic_replay: position 2 holds the typed
        // text and position 4 the uploaded picture's url.
        AppDriver.waitFor("my picture", () -> list.getAdapter().getItemCount() == 5);
        JsonArray replies = topicOf(topicId).getAsJsonArray("topic_replay");
        assertEquals("房屋建筑物呢？", replies.get(2).getAsJsonObject().get("reply_content").getAsString());
        String url = replies.get(4).getAsJsonObject().get("reply_content").getAsString();
        assertTrue(url, url.startsWith("http://upload.example/files/"));
        // The row must be laid out before its right-side picture can be tapped; that tap opens the
        // viewer showing 1/1 with its save action.
        list.scrollToPosition(4);
        AppDriver.waitFor("the picture row", () -> list.findViewHolderForAdapterPosition(4) != null);
        tapChild(list, 4, R.id.iv_item_chat_pic_pic_right);
        Intent show = nextIntent();
        assertEquals(ImageViewShowActivity.class.getName(), show.getComponent().getClassName());
        ImageViewShowActivity viewer = show(show);
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.tv_show)).getText().toString());
        assertEquals("保存", ((TextView) viewer.findViewById(R.id.tv_show_right)).getText().toString());

        // Ending takes the top bar's right button, the finish option, then the evaluation dialog's
        // choice and its submit. The stored topic must then be type 3 with score 2, and the input
        // bar must be hidden.
        click(chat.findViewById(R.id.top_bar_tv_right));
        click(latestDialog().findViewById(R.id.tv_sample_finish));
        Dialog evaluate = latestDialog();
        click(evaluate.findViewById(R.id.tv_evaluate_henmanyi));
        click(evaluate.findViewById(R.id.tv_evaluate_up));
        AppDriver.waitFor("the evaluation", () -> "评价成功，感谢你的反馈".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject ended = topicOf(topicId);
        assertEquals(3, ended.get("type").getAsInt());
        assertEquals(2, ended.getAsJsonObject("evaluation").get("score").getAsInt());
        assertEquals(View.GONE, chat.findViewById(R.id.ll_chat_bottom).getVisibility());

        // A fresh ChatActivity on the ended topic shows the collection star; each click toggles it
        // and adds or removes the topic's single collections entry.
        ChatActivity again = show(open);
        View star = again.findViewById(R.id.top_bar_rv_collection);
        AppDriver.waitFor("the collection star", () -> star.getVisibility() == View.VISIBLE);
        click(star);
        AppDriver.waitFor("collected", () -> again.findViewById(R.id.top_bar_iv_collection).isSelected());
        assertEquals(1, collected(topicId));
        click(star);
        AppDriver.waitFor("uncollected", () -> !again.findViewById(R.id.top_bar_iv_collection).isSelected());
        assertEquals(0, collected(topicId));
    }

    /** Job 3: the chat screen reused for a topic of another type shows it as that type. */
    @Test
    public void reusedChatTakesTheNewTopicsType() throws Exception {
        String topicId = ask(logIn(newUser(0)), QUESTION, 0);
        teacher("take_topic", topicId, null);
        Intent other = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("topic_id", topicId).putExtra("type", 4);
        // Set up with type 4 and then handed a new intent of type 2 on the same controller; the
        // title and the right button must then follow type 2.
        ActivityController<ChatActivity> screen = AppDriver.build(ChatActivity.class, other).setup();
        screens.add(screen);
        ChatActivity chat = screen.newIntent(new Intent(other).putExtra("type", 2)).get();
        TextView title = chat.findViewById(R.id.top_bar_tv_title);
        AppDriver.waitFor("the teacher's name", () -> "张老师".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.top_bar_tv_right).getVisibility());
    }

    /** Jobs 1 and 4: with no free question left the reward is asked for; too small a balance offers a top-up. */
    @Test
    public void noFreeQuestionIsAskedWithReward() throws Exception {
        // A balance of 6 plus three free questions spent through ask, so the next question needs a
        // reward.
        Store.User user = newUser(6);
        String token = logIn(user);
        for (int i = 0; i < 3; i++) {
            ask(token, QUESTION, 0);
        }
        TopicInputActivity input = show(new Intent(RuntimeEnvironment.getApplication(), TopicInputActivity.class));
        // Opening the input screen must show the no-free-question dialog, and its button must
        // dismiss it.
        AppDriver.waitFor("the no-free notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog notice = latestDialog();
        assertTrue(AppDriver.texts(notice.getWindow().getDecorView()).contains("本月的免费提问已用完"));
        click(notice.findViewById(R.id.tv_nfq_know));
        assertFalse(notice.isShowing());

        ((EditText) input.findViewById(R.id.topic_input_et_content)).setText("增值税专用发票丢失了怎么办？");
        chooseTag(input, "增值税");
        DaShangActivity reward = show(nextIntent());
        // The sixth tile reading 100元 shows that the amounts have loaded; the balance line shows
        // 6.0.
        AppDriver.waitFor("the amounts", () -> "100元".equals(((TextView) reward.findViewById(R.id.tv_dashang_6)).getText().toString()));
        assertEquals("您当前余额 6.0 元", ((TextView) reward.findViewById(R.id.tv_dashang_yuer)).getText().toString());

        // Tile 3 reads 10元, more than the balance of 6. Submitting opens a top-up dialog showing
        // 10 and 6.0, whose button starts ChongZhiActivity.
        click(reward.findViewById(R.id.rv_dashang_3));
        click(reward.findViewById(R.id.tv_dashang_up));
        Dialog topUp = latestDialog();
        assertEquals("10", ((TextView) topUp.findViewById(R.id.tv_dashang_zf_money)).getText().toString());
        assertEquals("6.0", ((TextView) topUp.findViewById(R.id.tv_dashang_all_money)).getText().toString());
        click(topUp.findViewById(R.id.tv_dashangcz_go));
        assertEquals(ChongZhiActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Tile 2 reads 5元, within the balance. The question is stored with tip 5, WaitActivity
        // opens on it, and 6 - 5 leaves 1.0 both in the store and in the app's user info.
        click(reward.findViewById(R.id.rv_dashang_2));
        click(reward.findViewById(R.id.tv_dashang_up));
        Intent wait = nextIntent();
        assertEquals(WaitActivity.class.getName(), wait.getComponent().getClassName());
        JsonObject topic = lastTopic(user);
        assertEquals(wait.getStringExtra("topic_id"), topic.get("_id").getAsString());
        assertEquals("增值税专用发票丢失了怎么办？", topic.get("content").getAsString());
        assertEquals(5, topic.get("tip").getAsInt());
        assertEquals(1.0, user.balance, 0.001);
        assertEquals(1.0, StudentApplication.getInstance().getUserInfo().getBalance().getBalance(), 0.001);
    }

    /** Job 5: an order goes to WeChat; its unpaid answer comes back through WXPayEntryActivity and the balance stays. */
    @Test
    public void rechargeThatWeChatDoesNotPayLeavesTheBalance() throws Exception {
        Store.User user = newUser(3);
        logIn(user);
        // A package named com.tencent.mm, with one signature, is installed so that the app finds
        // WeChat present.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01})};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ChongZhiActivity recharge = show(new Intent(RuntimeEnvironment.getApplication(), ChongZhiActivity.class));
        // The second tile reading 12元 shows that the amounts have loaded; the balance field shows
        // 3.0.
        AppDriver.waitFor("the amounts", () -> "12元".equals(((TextView) recharge.findViewById(R.id.tv_chongzhi_2)).getText().toString()));
        assertEquals("3.0", ((TextView) recharge.findViewById(R.id.tv_chongzhi_money)).getText().toString());

        // Tile 2, recharge, then the pay dialog's button. The order counts as confirmed once the
        // recharge button takes clicks again and the store holds an order for the user, and that
        // order must have currency type ct12.
        click(recharge.findViewById(R.id.tv_chongzhi_2));
        click(recharge.findViewById(R.id.bt_chongzhi_go));
        click(latestDialog().findViewById(R.id.bt_zhifu_go));
        JsonArray orders = server.store().list("currency_orders");
        AppDriver.waitFor("the order confirmed", () -> recharge.findViewById(R.id.bt_chongzhi_go).isClickable()
                && orderOf(user, orders) != null);
        JsonObject order = orderOf(user, orders);
        assertEquals("ct12", order.get("currency_type_id").getAsString());

        // WeChat's answer is built by hand: a PayResp with errCode -1 and the order's prepay id,
        // sent through MMessageActV2 to WXPayEntryActivity, which must toast the code and finish.
        Bundle result = new Bundle();
        PayResp unpaid = new PayResp();
        unpaid.errCode = -1;
        unpaid.prepayId = "wx" + order.get("orderno").getAsString();
        unpaid.toBundle(result);
        result.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = result;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        WXPayEntryActivity entry = show(nextIntent());
        AppDriver.waitFor("the payment result", () -> "支付失败，错误码：-1".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
        // Nothing was paid, so the screen, the store balance and the order's paid flag must all
        // stay as they were.
        assertEquals("3.0", ((TextView) recharge.findViewById(R.id.tv_chongzhi_money)).getText().toString());
        assertEquals(3.0, user.balance, 0.001);
        assertFalse(order.get("paid").getAsBoolean());
    }

    /** Job 6: the stored top-ups and spending list in their tabs. */
    @Test
    public void topUpAndSpendingLogsListInTheirTabs() {
        logIn(server.store().user("13900000003"));
        XiaoFeiActivity logs = show(new Intent(RuntimeEnvironment.getApplication(), XiaoFeiActivity.class));
        // The seeded user's top-up total must read 10.0.
        assertEquals("10.0", ((TextView) logs.findViewById(R.id.tv_xiaofei_cz_money)).getText().toString());
        RecyclerView topUps = logs.findViewById(R.id.rcv_chongzhi);
        RecyclerView spending = logs.findViewById(R.id.rcv_xiaofei);
        // The wait covers both adapters being attached before the rows are read.
        AppDriver.waitFor("both lists", () -> topUps != null && spending != null
                && topUps.getAdapter() != null && spending.getAdapter() != null);
        // Each row text must appear in its own tab's list only.
        AppDriver.waitFor("the rows", () -> AppDriver.texts(topUps).contains("微信充值") && AppDriver.texts(spending).contains("打赏提问"));
        assertTrue(AppDriver.texts(topUps).contains("+10.00"));
        assertFalse(AppDriver.texts(topUps).contains("打赏提问"));
        assertTrue(AppDriver.texts(spending).contains("-2.00"));
        assertFalse(AppDriver.texts(spending).contains("微信充值"));
    }

    /** Job 6: after a refused pull, loading more goes on from the page the list had reached: no row twice. */
    @Test
    public void loadMoreAfterARefusedRefreshRepeatsNoRow() {
        Store.User user = newUser(0);
        synchronized (server.store()) {
            // The 50 entries alternate iscost 0 and 1, giving each tab 25 rows; with 20 rows on
            // page 1, scrolling to row 20 loads the last 5.
            for (int i = 0; i < 50; i++) {
                JsonObject log = new JsonObject();
                log.addProperty("user_id", user.id);
                log.addProperty("iscost", i % 2);
                log.addProperty("memo", "记录" + i);
                log.addProperty("create_time", "2024-06-10 20:15");
                log.addProperty("money", "1.00");
                server.store().list("currency_logs").add(log);
            }
        }
        String token = logIn(user);
        XiaoFeiActivity logs = show(new Intent(RuntimeEnvironment.getApplication(), XiaoFeiActivity.class));
        // Both tabs run the same steps in turn, and token is reassigned inside the loop because
        // each refusal needs a fresh login.
        for (int[] tab : new int[][] {{R.id.swipeLayout_chongzhi, R.id.rcv_chongzhi}, {R.id.swipeLayout_xiaofei, R.id.rcv_xiaofei}}) {
            RecyclerView list = logs.findViewById(tab[1]);
            AppDriver.waitFor("page 1", () -> rows(list) == 20);
            list.scrollToPosition(20);
            AppDriver.waitFor("page 2", () -> rows(list) == 25);
            list.scrollToPosition(25);
            // Dropping the token makes the forced refresh fail. The listener is called through
            // reflection because no swipe is made, and the list must then show the retry text.
            server.store().dropToken(token);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(logs.findViewById(tab[0]), "mListener").onRefresh();
            AppDriver.waitFor("the refusal", () -> AppDriver.texts(list).contains("加载失败，请点我重试"));
            // With a new token, clicking the retry row at position 25 must load from where the
            // list was. The wait ends on the no-more text or a changed count, and 25 rows
            // afterwards means that no row came twice.
            token = logIn(user);
            click(list.findViewHolderForAdapterPosition(25).itemView);
            AppDriver.waitFor("the next page", () -> AppDriver.texts(list).contains("没有更多数据") || rows(list) != 25);
            assertEquals(25, rows(list));
        }
    }

    /** A teacher's drawing request down the app's socket, right after the main tab opens, asks the student. */
    @Test
    public void drawingRequestThroughTheAppsSocketStartsTheRequest() throws Exception {
        Store.User user = newUser(0);
        logIn(user);
        // The main tab is open before the socket connects. The teacher's drawing_request for this
        // user must then start RequestActivity, whose texts include the teacher's name.
        show(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        connectSocket();
        call("http://teacher.example/drawing_request", "teacher_id=101&user_id=" + user.id);
        Intent asked = nextIntent();
        assertEquals(RequestActivity.class.getName(), asked.getComponent().getClassName());
        assertTrue(AppDriver.texts(show(asked)).contains("张老师"));
    }

    // ---- helpers -------------------------------------------------------------------------------------

    /** Shows the screen as AppDriver.show does, and closes it when the test ends (its subscriptions with it). */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T show(Intent intent) {
        try {
            // The class comes from the intent's component, so the intent must name its activity
            // explicitly; setup takes the screen through create, start and resume.
            ActivityController<T> screen = AppDriver.build(
                    (Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            // Registered so that tearDown closes it.
            screens.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store.User newUser(double balance) {
        // Each user gets a fresh 177 number from PHONES and password 123456. The balance is set on
        // the store's user object directly, before logIn reads it.
        Store.User user = server.store().addUser("177" + String.format("%08d", PHONES.incrementAndGet()), "123456", "学员");
        user.balance = balance;
        return user;
    }

    /** Logs in as the app does, with the balance the main tab loads after it. */
    private static String logIn(Store.User user) {
        // The token comes from AppDriver.logIn. The balance is then fetched with the app's own
        // HTTP methods, blocking on the first result, and written into the saved user info, so
        // screens reading it see the store's balance.
        String token = AppDriver.logIn(user.username);
        SaveBaseUserInfo info = AppDriver.app().getUserInfo();
        info.setBalance(StudentApplication.getAppComponent().httpMethods().getCurrencyBalance(token).toBlocking().first().getData());
        AppDriver.app().setUserInfo(info);
        return token;
    }

    /** Starts the socket service as the main tab does (SocketHelper.Connect) and waits for the connection. */
    private void connectSocket() {
        // Connect asks for AnswerStudentService to be started, but Robolectric only records that
        // request. The recorded intent is used here to build the service and start it.
        StudentApplication.getAppComponent().socketHelper().Connect();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        socketService = Robolectric.buildService(AnswerStudentService.class, start).create().startCommand(0, 1);
        // The client field is read through reflection, and the wait ends only once the client
        // exists and reports a connection.
        AppDriver.waitFor("the socket", () -> {
            SocketIOClient client = ReflectionHelpers.getField(socketService.get(), "mClient");
            return client != null && client.isConnected();
        });
    }

    /** Types nothing more: asks for the tags, picks the one named and sends the question. */
    private void chooseTag(TopicInputActivity input, String name) {
        // Sending from the input screen starts BiaoQianActivity.
        click(input.findViewById(R.id.top_bar_tv_right));
        Intent tags = nextIntent();
        assertEquals(BiaoQianActivity.class.getName(), tags.getComponent().getClassName());
        BiaoQianActivity choose = show(tags);
        // Scans the static section list for a non-header entry with the given tag name. The last
        // match wins, and -1 stays when no entry has that name.
        int position = -1;
        for (int i = 0; i < TopicInputActivity.mSectionList.size(); i++) {
            if (!TopicInputActivity.mSectionList.get(i).isHeader && name.equals(TopicInputActivity.mSectionList.get(i).t.getTip_name())) {
                position = i;
            }
        }
        tap(choose.findViewById(R.id.rcv_biaoqian), position);
        click(choose.findViewById(R.id.tv_biaoqian_choose));
        assertTrue(choose.isFinishing());
        // The tag screen's result is handed back to the input screen by hand, with the code and
        // intent it finished with.
        shadowOf(input).receiveResult(tags, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
    }

    private static List<String> tiles(DaShangActivity reward) {
        // Reads the six tile texts in screen order, for example 2元 through 100元 in the timeout
        // test.
        List<String> texts = new ArrayList<>();
        for (int id : new int[] {R.id.tv_dashang_1, R.id.tv_dashang_2, R.id.tv_dashang_3, R.id.tv_dashang_4, R.id.tv_dashang_5, R.id.tv_dashang_6}) {
            texts.add(((TextView) reward.findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static boolean offerLoaded(TimeOutActivity offer) {
        // getDaShang is called on the presenter through reflection, and the offer counts as loaded
        // once it returns 6 amounts.
        List<?> amounts = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(offer, "mPresenter"), "getDaShang");
        return amounts.size() == 6;
    }

    /** The next screen or other app the app started. */
    private static Intent nextIntent() {
        // One-element array so the lambda can hand out the intent it took. Each
        // getNextStartedActivity call removes the intent it returns, so successive calls see
        // screens in the order the app started them.
        Intent[] next = new Intent[1];
        AppDriver.waitFor("a screen to be started",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static Dialog latestDialog() {
        // Fails the test when no dialog was made or the latest one is no longer showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A tap on the row at the position, as a finger would make it. */
    private static void tap(RecyclerView list, int position) {
        // The row may not be laid out yet, so its holder is waited for first.
        AppDriver.waitFor("the row", () -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        tapAt(list, row);
    }

    private static void tapChild(RecyclerView list, int position, int childId) {
        // No wait here; callers make sure the row is laid out first.
        tapAt(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId));
    }

    private static void tapAt(RecyclerView list, View view) {
        // The view's bounds are moved into the list's coordinates and the tap goes to the list at
        // their centre, so the list's own touch handling decides which row and child receive it.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        list.offsetDescendantRectToMyCoords(view, rect);
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0);
        // The up event follows the down by 50 ms.
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0);
        list.dispatchTouchEvent(press);
        list.dispatchTouchEvent(release);
        // The condition is true at once, so the call is only for what waitFor does around its
        // check.
        AppDriver.waitFor("the tap", () -> true);
    }

    /** A click, after which the main looper runs (ButterKnife takes clicks again only then). */
    private static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        // The coordinates are relative to the view itself; callers send down and up as separate
        // calls.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A small picture file, as a gallery would hand it over. */
    private static String picture(String name) throws IOException {
        // Writes into the app's cache dir a 64 by 48 bitmap filled with one colour, saved as PNG;
        // the absolute path is what a selector result would list.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static ArrayList<String> list(String path) {
        // putStringArrayListExtra takes an ArrayList, hence a one-element ArrayList rather than a
        // List.
        ArrayList<String> list = new ArrayList<>();
        list.add(path);
        return list;
    }

    private JsonObject lastTopic(Store.User user) {
        // Topics are scanned in store order and the last one by the user is kept, so with several
        // questions the latest added wins; null when the user asked none.
        JsonObject last = null;
        synchronized (server.store()) {
            for (JsonElement e : server.store().list("topics")) {
                if (e.getAsJsonObject().get("author_id").getAsInt() == user.id) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last;
    }

    private JsonObject topicOf(String id) {
        // Returns the first topic with the id, or null.
        synchronized (server.store()) {
            for (JsonElement e : server.store().list("topics")) {
                if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private int collected(String id) {
        // Counts every collections entry for the topic, so a second collect of the same topic
        // would show as 2.
        int count = 0;
        synchronized (server.store()) {
            for (JsonElement e : server.store().list("collections")) {
                count += e.getAsJsonObject().get("topics_id").getAsString().equals(id) ? 1 : 0;
            }
        }
        return count;
    }

    /**
     * Returns the user's first order in the array passed in, or null; the recharge test's wait
     * repeats this until one appears.
     */
    private JsonObject orderOf(Store.User user, JsonArray orders) {
        synchronized (server.store()) {
            for (JsonElement e : orders) {
                if (e.getAsJsonObject().get("user_id").getAsInt() == user.id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A question asked from another client of the user (the same request the app makes); its id. */
    private static String ask(String token, String content, int tip) throws IOException {
        // The fields the app sends, with a fixed tag and the device id other-device, so these
        // topics differ from ones asked on the screen.
        JsonObject question = new JsonObject();
        question.addProperty("content", content);
        question.addProperty("files", "[]");
        question.addProperty("industry_id", "11");
        question.addProperty("channel_type", "0");
        question.addProperty("tips_id", "11");
        question.addProperty("tips_name", "初级会计");
        question.addProperty("device_id", "other-device");
        // The JSON is URL-encoded twice before going into the form as json; tip_kd carries the tip
        // argument.
        String json = URLEncoder.encode(URLEncoder.encode(question.toString(), "UTF-8"), "UTF-8");
        JsonObject answer = call("http://service.example/topicslogin/topics_add_v300?access_token=" + token,
                "json=" + json + "&tip_kd=" + tip);
        // Code 1 means success; on failure the whole answer becomes the message.
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
        // data is itself a JSON string, so it is parsed a second time to reach topic_id.
        return JsonParser.parseString(answer.get("data").getAsString()).getAsJsonObject().get("topic_id").getAsString();
    }

    /** What the teacher 张老师's client does: take_topic, or reply with the text. */
    private static void teacher(String action, String topicId, String text) throws IOException {
        // teacher_id 101 is the teacher whose name the screens show; reply_content is added,
        // URL-encoded, only when there is text.
        String form = "teacher_id=101&topic_id=" + topicId + (text == null ? "" : "&reply_content=" + URLEncoder.encode(text, "UTF-8"));
        JsonObject answer = call("http://teacher.example/" + action, form);
        assertEquals(answer.toString(), 1, answer.get("code").getAsInt());
    }

    /** A request through the JVM proxy (the stand-in), POSTed as a form when there is one. */
    private static JsonObject call(String url, String form) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Without a form the request stays a GET; with one it is POSTed with a form-urlencoded
        // body in UTF-8.
        if (form != null) {
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // An error status makes getInputStream throw an IOException; otherwise the body is read
        // whole as UTF-8 and must parse as a JSON object.
        try (InputStream in = http.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
