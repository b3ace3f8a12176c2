/*
 * Robolectric tests that start the app's screens one at a time through AppDriver, drive them with
 * clicks, typed text, key and editor actions, and then check both the views and the server's
 * Store. Each test starts from AppDriver.reset and ends with AppDriver.closeAll. Results of
 * network calls are awaited with waitFor instead of being assumed right after a click. Tests that
 * put entries into the Store's shared lists do so under the store's lock and take them out in a
 * finally block, so later tests see the lists unchanged. The drawing-board tests feed messages in
 * through deliver and read what the app sent back through sent.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.app;
import static com.belvezo.answer.student.AppDriver.server;
import static com.belvezo.answer.student.AppDriver.texts;
import static com.belvezo.answer.student.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.application.AnchorApplication;
import com.belvezo.answer.activity.WebViewLibActivity;
import com.belvezo.answer.activity.WebViewLibActivity2;
import com.belvezo.answer.activity.chat.ImageViewShowActivity;
import com.belvezo.answer.activity.chat.ShowPhotoActivity;
import com.belvezo.answer.activity.drawingBoard.DrawBoardActivity;
import com.belvezo.answer.activity.drawingBoard.RequestActivity;
import com.belvezo.answer.activity.drawingBoard.WaitingActivity;
import com.belvezo.answer.activity.login.ForgetPasswordActivity;
import com.belvezo.answer.activity.login.LoginActivity;
import com.belvezo.answer.activity.login.RegisterActivity;
import com.belvezo.answer.activity.setting.AboutActivity;
import com.belvezo.answer.activity.setting.AboutIntroduceActivity;
import com.belvezo.answer.activity.setting.FeedbackActivity;
import com.belvezo.answer.activity.setting.PersonalSettingActivity;
import com.belvezo.answer.activity.teacher.AttentionListAcitvity;
import com.belvezo.answer.activity.teacher.FansInfoActivity;
import com.belvezo.answer.activity.teacher.TeacherListAcitvity;
import com.belvezo.answer.activity.userinfo.MyAttentionActivity;
import com.belvezo.answer.activity.userinfo.MyCollectionActivity;
import com.belvezo.answer.activity.userinfo.setting.SettingActivity;
import com.belvezo.answer.business.Business;
import com.belvezo.answer.fragment.reg.DrawFragment;
import com.belvezo.answer.service.LoveAnchorService;
import com.belvezo.answer.service.MsgParse;
import com.belvezo.answer.service.MsgReceiver;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.answer.widget.LiveGiftLoveDialogFour;
import com.belvezo.answer.widget.MyImageView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belvezo.answer.activity.teacher.TeacherInfoActivity;
import com.belvezo.answer.model.attention.Attention;
import com.belvezo.answer.server.Server;
import com.belvezo.answer.server.Store;
import com.lidroid.xutils.HttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older version's screens (com.belvezo.answer outside .student), each started as the app starts it,
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {

    @Before
    public void freshApp() {
        // Runs before each test so that a user, token or screen left by an earlier test does not
        // carry over.
        AppDriver.reset();
    }

    @After
    public void closeScreens() {
        // Runs after each test, including a failed one, so that no screen stays open into the next
        // test.
        AppDriver.closeAll();
    }

    @Before
    public void setUp() {
        // Calls server() before every test; the tests then reach the Store and routes through the
        // same accessor.
        server();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // An explicit intent aimed at the given screen class, built on the Robolectric application
        // context.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void oldLoginStoresTheUserForOldAndNewCallers() {
        // Clears the stored user so the login screen opens as for a logged-out user.
        app().setUserInfo(null);
        LoginActivity login = AppDriver.show(intent(LoginActivity.class));
        // A missing bt_login_login view shows that this LoginActivity inflated the layout whose
        // ids are used below.
        assertNull("no view of the main login", login.findViewById(R.id.bt_login_login));
        ((EditText) onScreen(login, R.id.ac_login_et_username)).setText("13900000003");
        ((EditText) onScreen(login, R.id.ac_login_et_password)).setText("abc123");
        onScreen(login, R.id.ac_login_login).performClick();
        // The screen finishes only after a successful log-in, so waiting on isFinishing waits for
        // the server's answer.
        waitFor("the log-in", login::isFinishing);

        // Because both accessors return one object, the user saved at log-in is visible both
        // through app() and through AnchorApplication.getInstance().
        assertSame(app(), AnchorApplication.getInstance());
        // The token saved by the log-in must map back, in the Store, to the user who typed the
        // phone number.
        Store.User user = server().store().userByToken(app().getAccess_token());
        assertEquals("13900000003", user.username);
        assertEquals("13900000003", AnchorApplication.getInstance().getUserInfo().getUsername());
    }

    @Test
    public void oldLoginOffersRegistration() {
        app().setUserInfo(null);
        LoginActivity login = AppDriver.show(intent(LoginActivity.class));
        View register = login.findViewById(R.id.ac_login_register);
        assertEquals(View.VISIBLE, register.getVisibility());
        register.performClick();
        // The click must start RegisterActivity directly; AppDriver.next returns the screen that
        // was started next.
        assertTrue(AppDriver.next() instanceof RegisterActivity);
    }

    /** The gift animation: a run without a listener, then one with it, which hears that it ended. */
    @Test
    public void giftAnimationCallsTheListenerOfARunAfterOneWithoutIt() throws Exception {
        // A bare Activity serves as the host, because the gift animation looks up its image views
        // by id in whatever screen it is given.
        Activity screen = AppDriver.build(Activity.class, new Intent()).setup().get();
        FrameLayout frame = new FrameLayout(screen);
        List<View> starts = new ArrayList<>();
        // Scans every id in R.id by reflection so that each view the animation looks up exists,
        // without listing the ids by hand.
        for (Field id : R.id.class.getFields()) {
            // Only ids named img or image followed by 520 and digits get a view; only the img ones
            // are collected as the views whose animations are checked.
            if (id.getName().matches("(img|image)520\\d+")) {
                View view = new MyImageView(screen);
                view.setId(id.getInt(null));
                // Each view gets a fixed 10 x 10 size so it has bounds to animate.
                frame.addView(view, 10, 10);
                if (id.getName().startsWith("img")) {
                    starts.add(view);
                }
            }
        }
        screen.setContentView(frame);
        LiveGiftLoveDialogFour gift = new LiveGiftLoveDialogFour();
        gift.setImageBitmap(screen);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // The first run is started with no completion listener set.
        gift.startAnim(bitmap);
        waitFor("the first run", () -> starts.get(0).getAnimation() != null);
        waitFor("the first run to end", () -> {
            // Each poll moves the main looper's clock on by 100 ms, so the animation can end while
            // the test waits; without this the clock would not advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The first run counts as ended once no start view still holds an animation.
            return starts.stream().allMatch(v -> v.getAnimation() == null);
        });

        // A one-element array lets the lambda record the call, since a lambda cannot assign a
        // local variable.
        boolean[] ended = new boolean[1];
        gift.setOnComplete(() -> ended[0] = true);
        // The second run starts on the same object after the listener is set, which is the order
        // the test name describes.
        gift.startAnim(bitmap);
        waitFor("the second run to end", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return ended[0];
        });
    }

    /** The screen's view, after checking that it is shown whole within the screen. */
    private static View onScreen(Activity screen, int id) {
        View view = screen.findViewById(id);
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false for a view that is off screen, and a clipped view
        // yields a rect smaller than the view, so both cases fail here.
        assertTrue(view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight());
        return view;
    }

    /** Takes the entries this class added out of the shared list again. */
    private static void remove(String list, String id) {
        // Takes the store's lock, as the code that adds the entries does, so the list is not
        // changed while another holder of that lock uses it.
        synchronized (server().store()) {
            // Drops every entry whose _id equals the given id, so an entry that was added twice is
            // also removed.
            server().store().list(list).asList().removeIf(e -> id.equals(e.getAsJsonObject().get("_id").getAsString()));
        }
    }

    /** A new user of this test class, logged in. */
    private static Store.User newUser(String phone, String nick) {
        // The password is "pw" plus the phone number from index 7 on; for "13700000081" that gives
        // "pw0081".
        Store.User user = server().store().addUser(phone, "pw" + phone.substring(7), nick);
        AppDriver.logIn(phone);
        return user;
    }

    @Test
    public void teacherPageFollowsAndUnfollows() {
        Store.User user = newUser("13700000081", "关注者");
        // The page is given teacher 102, the same id that is later checked in the Store's follows.
        TeacherInfoActivity page = AppDriver.show(intent(TeacherInfoActivity.class).putExtra("teacher_id", 102));
        TextView button = page.findViewById(R.id.tv_attention_btn);
        // The follow button is only read after the teacher's name has loaded, so its text holds
        // the server's count.
        waitFor("the teacher", () -> "陈老师".equals(((TextView) page.findViewById(R.id.tv_name)).getText().toString()));
        assertTrue(button.getText().toString(), button.getText().toString().startsWith("关注"));
        // The label is a two-character prefix followed by the count, so substring(2) parses the
        // number; with a count of 5 the follow must show the followed prefix and 6, and the
        // unfollow must show 5 again.
        int count = Integer.parseInt(button.getText().toString().substring(2));

        button.performClick();
        waitFor("the follow", () -> button.getText().toString().equals("已关注" + (count + 1)));
        // Checks the Store as well as the label, so a label changed without a server call would
        // fail.
        assertTrue(server().store().follows(user.id, 102));

        button.performClick();
        waitFor("the unfollow", () -> button.getText().toString().equals("关注" + count));
        assertFalse(server().store().follows(user.id, 102));
    }

    @Test
    public void oldRegistrationWithSmsCodeCreatesTheUserAndLogsIn() {
        RegisterActivity reg = AppDriver.show(intent(RegisterActivity.class));
        ((EditText) reg.findViewById(R.id.et_mobilephone_number)).setText("13700000071");
        reg.findViewById(R.id.btn_security).performClick();
        // Polls the server until it records a code for this number, because the request is sent
        // asynchronously.
        waitFor("the SMS code", () -> server().lastSmsCode("13700000071") != null);
        ((EditText) reg.findViewById(R.id.et_import_code)).setText(server().lastSmsCode("13700000071"));
        ((EditText) reg.findViewById(R.id.et_app_user)).setText("新同学");
        ((EditText) reg.findViewById(R.id.et_registration_password)).setText("pass71");
        reg.findViewById(R.id.btn_finish).performClick();
        // Registration ends by logging in; the screen finishing marks that point, and the saved
        // token must belong to the new user.
        waitFor("the log-in after registering", reg::isFinishing);

        Store.User user = server().store().user("13700000071");
        assertEquals("新同学", user.nick_name);
        assertEquals("pass71", user.password);
        assertEquals(user.id, server().store().userByToken(app().getAccess_token()).id);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // Adds a user with a known old password so the test can prove that a wrong code leaves it
        // unchanged.
        server().store().addUser("13700000072", "old-pw", "忘记");
        ForgetPasswordActivity forget = AppDriver.show(intent(ForgetPasswordActivity.class));
        ((EditText) forget.findViewById(R.id.et_mobilephone_number)).setText("13700000072");
        forget.findViewById(R.id.btn_security).performClick();
        waitFor("the SMS code", () -> server().lastSmsCode("13700000072") != null);
        ((EditText) forget.findViewById(R.id.et_import_code)).setText("000000".equals(server().lastSmsCode("13700000072")) ? "111111" : "000000");
        ((EditText) forget.findViewById(R.id.et_password)).setText("new-pw7");
        ((EditText) forget.findViewById(R.id.et_password_conf)).setText("new-pw7");
        forget.findViewById(R.id.btn_finish).performClick();
        // String.valueOf guards against no toast yet, where the latest toast text is null.
        waitFor("the refusal of a wrong code", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("验证码错误"));
        // The password is checked right after the refusal to prove that a wrong code changes
        // nothing in the Store.
        assertEquals("old-pw", server().store().user("13700000072").password);

        ((EditText) forget.findViewById(R.id.et_import_code)).setText(server().lastSmsCode("13700000072"));
        forget.findViewById(R.id.btn_finish).performClick();
        waitFor("the reset", forget::isFinishing);
        assertEquals("new-pw7", server().store().user("13700000072").password);
    }

    @Test
    public void teacherListShowsTheTeachers() {
        AppDriver.logIn("13900000003");
        // The showTopBack extra is set as the app sets it when it starts this list.
        TeacherListAcitvity list = AppDriver.show(intent(TeacherListAcitvity.class).putExtra("showTopBack", true));
        waitFor("the teachers", () -> texts(list).contains("陈老师"));
        assertTrue(texts(list).contains("张老师"));
        assertEquals("老师列表", ((TextView) list.findViewById(R.id.tv_common_bar_title_name)).getText().toString());
    }

    @Test
    public void followListAndFansPageShowTheFollowersAndTheirQuestions() {
        Store.User fan = newUser("13700000082", "小粉丝");
        // Both entries are added under the store's lock so no other holder of that lock sees the
        // lists half changed.
        synchronized (server().store()) {
            JsonObject follow = new JsonObject();
            follow.addProperty("_id", "old-a82");
            follow.addProperty("user_id", fan.id);
            follow.addProperty("teach_id", 102);
            follow.addProperty("timestamp", 1718300000000L);
            server().store().list("attentions").add(follow);
            JsonObject asked = new JsonObject();
            asked.addProperty("_id", "old-q82");
            asked.addProperty("author_id", fan.id);
            asked.addProperty("teach_id", 102);
            JsonArray tips = new JsonArray();
            // The topic carries tip 203; the fans page is expected to show that tip's label next
            // to the question.
            tips.add(203);
            asked.add("tips", tips);
            asked.addProperty("evaluation_type", 2);
            asked.addProperty("content", "存货跌价准备怎么计提？");
            asked.addProperty("timestamp", 1718300000000L);
            asked.addProperty("da_shang", 0);
            asked.addProperty("read_num", 0);
            server().store().list("topics").add(asked);
        }
        // The finally block removes both entries even when an assertion fails, because the lists
        // are shared with the other tests.
        try {
            AttentionListAcitvity followers = AppDriver.show(intent(AttentionListAcitvity.class).putExtra("teacher_id", 102));
            waitFor("the followers", () -> texts(followers).contains("小粉丝"));

            ListView rows = followers.findViewById(R.id.lv_attention);
            int row = 0;
            // Walks the adapter rows until the fan's nickname matches; the earlier wait ensures
            // such a row exists, so the walk ends.
            while (!"小粉丝".equals(((Attention) rows.getAdapter().getItem(row)).getNick_name())) {
                row++;
            }
            // getView builds that row's view, and clicking it must open FansInfoActivity for this
            // fan.
            rows.getAdapter().getView(row, null, rows).performClick();
            FansInfoActivity fans = AppDriver.next();
            // The fan's id must reach the next screen as the user_id extra, with 0 as the value
            // when the extra is missing.
            assertEquals(fan.id, fans.getIntent().getIntExtra("user_id", 0));
            waitFor("the user's questions", () -> texts(fans).contains("存货跌价准备怎么计提？"));
            assertTrue(texts(fans).contains("财务管理"));
        } finally {
            remove("attentions", "old-a82");
            remove("topics", "old-q82");
        }
    }

    @Test
    public void myFollowsAndCollectionsListTheUsersOwn() {
        Store.User user = newUser("13700000083", "收藏者");
        synchronized (server().store()) {
            JsonObject follow = new JsonObject();
            follow.addProperty("_id", "old-a83");
            follow.addProperty("user_id", user.id);
            follow.addProperty("teach_id", 101);
            follow.addProperty("timestamp", 1718300000000L);
            server().store().list("attentions").add(follow);
            JsonObject collected = new JsonObject();
            collected.addProperty("_id", "old-c83");
            collected.addProperty("user_id", user.id);
            // Points at a topic already in the Store; the collections screen must show that
            // topic's text and not another topic's text.
            collected.addProperty("topics_id", "5f1a00000000000000009002");
            collected.addProperty("timestamp", 1718300000000L);
            server().store().list("collections").add(collected);
        }
        try {
            MyAttentionActivity follows = AppDriver.show(intent(MyAttentionActivity.class));
            waitFor("the followed teachers", () -> texts(follows).contains("张老师"));
            // The user follows only teacher 101, so the other teacher must not be listed.
            assertFalse(texts(follows).contains("陈老师"));

            MyCollectionActivity collections = AppDriver.show(intent(MyCollectionActivity.class));
            waitFor("the collections", () -> texts(collections).contains("企业的流动比率过高说明什么问题？"));
            assertFalse(texts(collections).contains("借贷记账法下，资产类账户的余额一般在哪一方？"));
        } finally {
            remove("attentions", "old-a83");
            remove("collections", "old-c83");
        }
    }

    /** Waits, without running the main looper, until every xUtils request has its answer queued on the looper. */
    private static void waitForAnswersQueued() {
        // Reads the OkHttpClient from HttpUtils' static client field by reflection, so its
        // dispatcher can report the calls in flight.
        okhttp3.Dispatcher calls = ReflectionHelpers.<okhttp3.OkHttpClient>getStaticField(HttpUtils.class, "client").dispatcher();
        // Gives up after 30 seconds of wall-clock time instead of hanging the test run.
        long end = System.currentTimeMillis() + 30000;
        // Both running and queued calls are counted, since a call waiting for a free slot has not
        // been answered yet.
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            assertTrue("timed out waiting for the answers", System.currentTimeMillis() < end);
            SystemClock.sleep(20);
        }
    }

    @Test
    public void myFollowsDeletedOneAfterTheOtherInEditModeAreBothGone() {
        Store.User user = newUser("13700000085", "取关者");
        synchronized (server().store()) {
            // One follow per teacher, 101 and 102, each with its own _id so the finally block can
            // remove both.
            for (int teacher : new int[]{101, 102}) {
                JsonObject follow = new JsonObject();
                follow.addProperty("_id", "old-a85-" + teacher);
                follow.addProperty("user_id", user.id);
                follow.addProperty("teach_id", teacher);
                follow.addProperty("timestamp", 1718300000000L);
                server().store().list("attentions").add(follow);
            }
        }
        try {
            MyAttentionActivity follows = AppDriver.show(intent(MyAttentionActivity.class));
            ListView list = follows.findViewById(R.id.lv_attention);
            waitFor("the followed teachers", () -> texts(follows).containsAll(List.of("张老师", "陈老师")));
            // The right-hand bar button switches the list into edit mode, which shows a delete
            // icon on each row.
            follows.findViewById(R.id.btn_common_right).performClick();
            waitFor("the delete icons", () -> list.getChildAt(1).findViewById(R.id.iv_delete).getVisibility() == View.VISIBLE);
            // Row 0 must be teacher 101's row, so the two clicks below delete the rows in a known
            // order.
            assertEquals("张老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

            // row 0, then row 1 before the screen has handled an answer; the answers come in that order
            list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
            // Without this wait, the first answer could be handled before the second click, and
            // the test would no longer cover two deletes that are pending together.
            waitForAnswersQueued();
            list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
            // The ListView's adapter counts header and footer views as well, so data rows are gone
            // when the count equals those two counts added together.
            waitFor("both rows to go", () -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
            assertFalse(texts(follows).contains("张老师"));
            assertFalse(texts(follows).contains("陈老师"));
            // Checks the Store too, so rows that were removed only on screen would not pass.
            assertFalse(server().store().follows(user.id, 101));
            assertFalse(server().store().follows(user.id, 102));
        } finally {
            remove("attentions", "old-a85-101");
            remove("attentions", "old-a85-102");
        }
    }

    @Test
    public void fansPageOfAUserTheServerDoesNotKnowShowsTheFailure() {
        AppDriver.logIn("13900000003");
        // Makes sure that id 99999 is unknown to the Store, which is the case this test needs.
        assertNull(server().store().userById(99999));
        FansInfoActivity fans = AppDriver.show(intent(FansInfoActivity.class).putExtra("user_id", 99999));
        String failed = fans.getString(R.string.gethttpfailed);
        waitFor("the failure footer", () -> texts(fans).contains(failed));
        // The page must stay open and show the failure text instead of closing.
        assertFalse(fans.isFinishing());
    }

    @Test
    public void settingsLeadToAboutItsPagesAndFeedback() {
        AppDriver.logIn("13800000001");
        SettingActivity settings = AppDriver.show(intent(SettingActivity.class));
        assertEquals("设置", ((TextView) settings.findViewById(R.id.tv_common_bar_title_name)).getText().toString());
        settings.findViewById(R.id.btn_about).performClick();
        // AppDriver.next is called right after each click because each click starts exactly one
        // screen.
        AboutActivity about = AppDriver.next();
        assertEquals("关于会答", ((TextView) about.findViewById(R.id.tv_common_bar_title_name)).getText().toString());

        about.findViewById(R.id.btn_fun).performClick();
        // The function page is recognized by its text, since the test does not check its class.
        assertTrue(texts(AppDriver.next()).contains("功能介绍"));
        about.findViewById(R.id.btn_introduce).performClick();
        assertTrue(AppDriver.next() instanceof AboutIntroduceActivity);
        about.findViewById(R.id.btn_help).performClick();
        assertTrue(texts(AppDriver.next()).contains("会答帮助"));

        about.findViewById(R.id.btn_suggest).performClick();
        FeedbackActivity feedback = AppDriver.next();
        ((EditText) feedback.findViewById(R.id.et_con)).setText("白板很好用");
        feedback.findViewById(R.id.btn_upload).performClick();
        waitFor("the feedback", feedback::isFinishing);
        // The feedback list is searched as JSON text, so the order of its fields does not matter.
        assertTrue(server().store().list("feedbacks").toString().contains("白板很好用"));

        settings.findViewById(R.id.btn_user_setting).performClick();
        assertTrue(AppDriver.next() instanceof PersonalSettingActivity);
    }

    @Test
    public void personalSettingsChangeTheNickname() {
        server().store().addUser("13700000073", "pw73", "旧名");
        // logIn returns the user's token, which goes into the route path below so that only this
        // user's update request is refused.
        String token = AppDriver.logIn("13700000073");
        PersonalSettingActivity page = AppDriver.show(intent(PersonalSettingActivity.class));
        EditText nick = page.findViewById(R.id.personal_setting_nickname_edittext);
        assertEquals("旧名", nick.getText().toString());
        assertEquals("13700000073", ((TextView) page.findViewById(R.id.personal_setting_phone_text)).getText().toString());
        nick.setText("新名");
        // Sending IME_ACTION_DONE submits the nickname, as pressing done on the keyboard would.
        nick.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the new nickname", () -> "新名".equals(server().store().user("13700000073").nick_name));
        waitFor("the answer", () -> "昵称修改成功".equals(ShadowToast.getTextOfLatestToast()));

        // a nickname the server refuses (for this user's token alone) is no success
        server().route("api.qaservice.example", "/userinfo/updateUserInfo/" + token, req -> {
            // Every update request from this token is answered with this failure code and message.
            throw new Server.Failure(30307, "昵称重复");
        });
        nick.setText("重名");
        nick.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The loading view hides once the answer has been handled, which is the moment to read the
        // toast.
        waitFor("the refusal", () -> page.findViewById(R.id.ll_loading).getVisibility() != View.VISIBLE);
        assertEquals("昵称修改失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void replyWithoutACodeAfterASuccessIsNoSuccess() {
        Business business = new Business();
        // A reply whose code is 1 counts as a success.
        assertEquals(1, business.checkstate("{\"code\":1}"));
        // A JSON reply that has no code counts as a failure even though it parses.
        assertEquals(0, business.checkstate("{\"errmsg\":\"修改失败\"}"));
        // A reply that is not JSON counts as a failure instead of throwing.
        assertEquals(0, business.checkstate("<html>502</html>"));
    }

    @Test
    public void webPageLoadsAndItsTikuWebviewSharesAndOpensTheCachedPage() {
        AppDriver.logIn("13800000001");
        WebViewLibActivity page = AppDriver.show(intent(WebViewLibActivity.class)
                .putExtra("url", "http://h5.example/tiku/junior.html?token=abc&id=7").putExtra("type", "课程"));
        WebView web = page.findViewById(R.id.webContent);
        // The url extra must be loaded unchanged, including its query string.
        assertEquals("http://h5.example/tiku/junior.html?token=abc&id=7", shadowOf(web).getLastLoadedUrl());
        // The object registered under the tikuWebview name must be the activity itself, so its
        // methods run on this screen.
        WebViewLibActivity js = (WebViewLibActivity) shadowOf(web).getJavascriptInterface("tikuWebview");
        assertSame(page, js);

        js.share2(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // While nothing is stored, opening the cached page shows a toast and starts no screen.
        js.openCachedPage();
        assertEquals("请检查网络连接！", ShadowToast.getTextOfLatestToast());
        // Stores the page URL under key "1001" in the sph5 preferences, which is where
        // openCachedPage reads it; commit writes it before the next call.
        new SharedPrefs(page, "sph5", 0x8000).put("1001", "http://h5.example/zixun.html").commit();
        js.openCachedPage();
        // With a stored URL, the call must start WebViewLibActivity2, which loads that URL.
        WebViewLibActivity2 cached = AppDriver.next();
        assertEquals("在线咨询", cached.getIntent().getStringExtra("type"));
        WebView cachedWeb = cached.findViewById(R.id.webView);
        assertEquals("http://h5.example/zixun.html", shadowOf(cachedWeb).getLastLoadedUrl());

        // a link to another site opens in the browser, away from tikuWebview; one on the page's site loads in place
        linkOpensInTheBrowser(web, "http://other.example/page.html");
        linkOpensInTheBrowser(cachedWeb, "http://other.example/page.html");
        // A link on the page's own host is loaded in the same web view.
        shadowOf(cachedWeb).getWebViewClient().shouldOverrideUrlLoading(cachedWeb, "http://h5.example/zixun2.html");
        assertEquals("http://h5.example/zixun2.html", shadowOf(cachedWeb).getLastLoadedUrl());
        // a volume key stays the system's; Back closes the page
        assertFalse(cached.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(cached.isFinishing());
        // Back is consumed, so true is returned, and the page finishes.
        assertTrue(cached.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(cached.isFinishing());
    }

    private static void linkOpensInTheBrowser(WebView web, String link) {
        // Records the current URL so the test can prove that the external link did not replace it.
        String shown = shadowOf(web).getLastLoadedUrl();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        // Takes the next started intent off Robolectric's queue; it must be a view action for
        // exactly the link.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void pictureViewersShowThePicture() throws Exception {
        ImageViewShowActivity viewer = AppDriver.show(intent(ImageViewShowActivity.class)
                .putExtra("pic_url", "http://upload.example/pic/teacher101.png"));
        ImageView image = viewer.findViewById(R.id.tv_show);
        // The picture arrives asynchronously, so the test waits until the image view has a
        // drawable.
        waitFor("the picture", () -> image.getDrawable() != null);

        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // Writes a real 20 x 10 PNG to the cache directory, so ShowPhotoActivity has a file at the
        // given path to decode.
        Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        ShowPhotoActivity photo = AppDriver.show(intent(ShowPhotoActivity.class).putExtra("path", file.getAbsolutePath()));
        waitFor("the photo", () -> ((ImageView) photo.findViewById(R.id.photoImage)).getDrawable() != null);
        photo.findViewById(R.id.photoBack).performClick();
        // The back view must finish the screen right away, with no wait.
        assertTrue(photo.isFinishing());
    }

    /** Zhang's drawing-board request to the student, from a 720 x 1280 screen. */
    private static JsonObject drawingRequest(Store.User student) {
        // Width and height are sent as strings, in the same way as every other field of the
        // message.
        JsonObject request = fromTeacher("request", student.id);
        request.addProperty("screen_width", "720");
        request.addProperty("screen_height", "1280");
        request.addProperty("request_user_nickname", "张老师");
        request.addProperty("request_user_pic", "http://upload.example/pic/teacher101.png");
        return request;
    }

    /** Delivers a message stored on the server as the socket service does: its frame to MsgReceiver. */
    static void deliver(JsonObject message) {
        JsonObject frame = new JsonObject();
        // The frame carries only the module and the id that server().old().store returns for the
        // stored message.
        frame.addProperty("module", message.get("module").getAsString());
        frame.addProperty("msg_id", server().old().store(message));
        // The frame is parsed by MsgParse and sent in an explicit broadcast to MsgReceiver, the
        // same path the socket service uses.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(RuntimeEnvironment.getApplication(), MsgReceiver.class)
                .putExtra("parseMessage", MsgParse.parseMessage(frame.toString())));
    }

    private static JsonObject fromTeacher(String action, int to) {
        JsonObject msg = new JsonObject();
        msg.addProperty("module", "drawingBoard");
        msg.addProperty("action", action);
        msg.addProperty("type", "drawingBoard." + action);
        msg.addProperty("from_user", "101");
        JsonArray users = new JsonArray();
        // Recipients are a JSON array of user ids written as strings, and the sender is "101" as a
        // string as well.
        users.add(String.valueOf(to));
        msg.add("to_user", users);
        // The creation time is the current moment, so each message looks new when it arrives.
        msg.addProperty("create_time", System.currentTimeMillis());
        return msg;
    }

    private static JsonObject sent(String action, int from) {
        // Returns the first message the app sent with the given action from the given user, or
        // null when there is none yet, which is what the waitFor calls poll on.
        for (JsonObject m : server().old().messages()) {
            if (action.equals(m.get("action").getAsString()) && String.valueOf(from).equals(m.get("from_user").getAsString())) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void drawingBoardTakesTheRequestSendsStrokesAndShowsTheAnswer() {
        Store.User student = newUser("13700000084", "画板同学");
        // The service is started before any message arrives, so the screens can send their answers
        // through it.
        AppDriver.startService(LoveAnchorService.class);
        // The delivered request must open RequestActivity, which shows the requesting teacher's
        // name.
        deliver(drawingRequest(student));
        RequestActivity asked = AppDriver.next();
        assertTrue(texts(asked).contains("张老师"));

        asked.findViewById(R.id.drawboard_comfirm_button).performClick();
        waitFor("the consent", () -> sent("comfirm", student.id) != null);
        // The consent must go to the teacher alone, so the recipients' JSON text is compared as a
        // whole.
        assertEquals("[\"101\"]", sent("comfirm", student.id).get("to_user").toString());
        DrawBoardActivity board = AppDriver.next();
        // The board takes the other side's id from the request's from_user, here 101.
        assertEquals(101, board.PersonId);

        // Page 0 of the board, the same page index that the answer below names.
        DrawFragment page = board.fragments.get(0);
        waitFor("the page", () -> page.mDoodle != null);
        // Robolectric's surfaces give no canvas, so surfaceCreated cannot make the stroke list it makes on a device
        page.mDoodle.mActions = new ArrayList<>();
        // A down and an up at the same point (10, 20), 10 ms apart, make one stroke, which the app
        // sends as a drawing message whose text contains the x value 10.
        page.mDoodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
        page.mDoodle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 20, 0));
        waitFor("the stroke", () -> sent("drawing", student.id) != null);
        assertTrue(sent("drawing", student.id).get("text").getAsString(), sent("drawing", student.id).get("text").getAsString().contains("\"x\":10"));

        JsonObject answer = fromTeacher("takepic", student.id);
        // Index 0 aims the answer at the first page, the one held in page.
        answer.addProperty("pageindex", 0);
        answer.addProperty("pic_url", "http://upload.example/pic/answer.png");
        deliver(answer);
        waitFor("the answer", () -> "http://upload.example/pic/answer.png".equals(page.getPicUrl()));
        // The URL is set first and the picture loads afterwards, so each is awaited on its own.
        waitFor("the answer's picture", () -> page.svCamera.getDrawable() != null);
    }

    @Test
    public void sendBeforeTheSocketIsConnectedTellsTheUser() {
        // The service is only created, never connected, so a SEND command finds no open socket.
        ServiceController<LoveAnchorService> socket = Robolectric.buildService(LoveAnchorService.class,
                new Intent(RuntimeEnvironment.getApplication(), LoveAnchorService.class)
                        .putExtra("type", LoveAnchorService.SEND).putExtra("content", "{\"module\":\"drawingBoard\"}")).create();
        // Records the toast count first, so the test can prove that exactly one toast is shown.
        int shown = ShadowToast.shownToastCount();
        try {
            // Delivers the SEND intent as start id 1 with no flags.
            socket.startCommand(0, 1);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
            assertEquals("网络异常,请稍后重试!", ShadowToast.getTextOfLatestToast());
        } finally {
            // Destroys the service even when an assertion fails, so it does not outlive the test.
            socket.destroy();
        }
    }

    @Test
    public void drawingBoardInviteAnsweredBusyLeavesTheStudentFreeForTheNextRequest() {
        Store.User student = newUser("13700000086", "邀请同学");
        AppDriver.startService(LoveAnchorService.class);
        // Opening the waiting screen sends the invitation to user 101 and marks the app as busy on
        // the drawing board.
        WaitingActivity waiting = AppDriver.show(intent(WaitingActivity.class).putExtra("otherside_userid", "101"));
        waitFor("the invitation", () -> sent("request", student.id) != null);
        assertTrue(AnchorApplication.getInstance().isIsDrawBoradBusy());

        deliver(fromTeacher("busy", student.id));
        // A busy answer closes the waiting screen with a toast.
        waitFor("the busy answer", waiting::isFinishing);
        assertEquals("对方正在白板中，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The busy flag must be cleared again, since otherwise the next request would not be
        // shown.
        assertFalse(AnchorApplication.getInstance().isIsDrawBoradBusy());

        deliver(drawingRequest(student));
        RequestActivity asked = AppDriver.next();
        // The new request opens a screen that stays open, which shows the student is free again.
        assertFalse(asked.isFinishing());
        assertTrue(texts(asked).contains("张老师"));
    }
}
