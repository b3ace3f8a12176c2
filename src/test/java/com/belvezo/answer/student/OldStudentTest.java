/*
 * Exercises the older student screens one per test: tabs, messages, wallet, coupons, cash-back,
 * withdrawal, points, daily picks, exam, course and question-bank web pages, orders, chat with
 * evaluation, the push receiver and the WeChat callback. Read-only tests log in the seed user.
 * Tests that change stored data create a user with newUser and store topics with storeTopic. click
 * idles the main looper after a tap. clearStarted drains Robolectric's queue of started activities
 * before an action, so nextStarted then returns the intent that action started. Pull lists are
 * unwrapped by rows before listTexts inflates their rows.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.app;
import static com.belvezo.answer.student.AppDriver.server;
import static com.belvezo.answer.student.AppDriver.texts;
import static com.belvezo.answer.student.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.belvezo.answer.activity.WebViewLibActivity;
import com.belvezo.answer.activity.WebViewLibActivity2;
import com.belvezo.answer.server.Store;
import com.belvezo.answer.student.activity.Activity_Qianbao;
import com.belvezo.answer.student.activity.Activity_wallet;
import com.belvezo.answer.student.activity.HomeActivity;
import com.belvezo.answer.student.activity.KaoShiActivity;
import com.belvezo.answer.student.activity.KeChengActivity;
import com.belvezo.answer.student.activity.MainTabActivity;
import com.belvezo.answer.student.activity.MessActivity;
import com.belvezo.answer.student.activity.MyInfoActivity;
import com.belvezo.answer.student.activity.MyTopicListActivity;
import com.belvezo.answer.student.activity.YouHuiQuanActivity;
import com.belvezo.answer.student.activity.YouhuiquanRuleActivity;
import com.belvezo.answer.student.activity.buy.BuyActivity;
import com.belvezo.answer.student.activity.meirituison.MeirijingcaiListActivity;
import com.belvezo.answer.student.activity.tiku.TiKuWebViewActivity;
import com.belvezo.answer.student.activity.tixian.FanXianActivity;
import com.belvezo.answer.student.activity.tixian.TixianActivity;
import com.belvezo.answer.student.event.ExamStartEvent;
import com.belvezo.answer.student.jifen.ActivityJifen;
import com.belvezo.answer.student.pushmsg.StudentXingePushReceiver;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.utils.SharedPrefs;
import com.belvezo.umeng.wx.WXEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The older version's screens under com.belvezo.answer.student, each started as the app starts it,
 * against the server stand-in. The seed user 13700000013 has the cash-back, points, coupons and orders of
 * this class; a test that changes what is stored makes a user of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OldStudentTest {
    /**
     * The seed user whose messages, wallet, coupons, cash-backs, points and orders the read-only
     * tests assert.
     */
    private static final String OLD_USER = "13700000013";

    @Before
    public void setUp() {
        server();
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** A new user with the balance, logged in. */
    private static Store.User newUser(String phone, double balance) {
        // The password is "pw" plus the phone from index 7, and the nick name is "学员" plus the
        // phone from index 9: 13600000002 gives password pw0002 and a nick name ending in 02. The
        // withdrawal test types that password.
        Store.User user = server().store().addUser(phone, "pw" + phone.substring(7), "学员" + phone.substring(9));
        // The balance is set on the stored user object, which the withdrawal test reads back after
        // the payout.
        user.balance = balance;
        AppDriver.logIn(phone);
        return user;
    }

    /** A question of the user as the main version stores it, taken by teacher 101, in the state. */
    private static String storeTopic(Store.User user, String id, String content, int type, int evaluationType) {
        // Copies seed topic t1004 under the store's monitor and rebinds it to the user, id and
        // content given.
        synchronized (server().store()) {
            JsonObject topic = null;
            for (JsonElement e : server().store().list("topics")) {
                if ("t1004".equals(e.getAsJsonObject().get("_id").getAsString())) {
                    topic = e.getAsJsonObject().deepCopy();
                }
            }
            topic.addProperty("_id", id);
            topic.addProperty("author_id", user.id);
            topic.addProperty("author_name", user.nick_name);
            topic.addProperty("content", content);
            // The tests pass type 2 with evaluationType 0. The questions list shows that state
            // with the label they assert, and the chat test expects it to move to type 3.
            topic.addProperty("type", type);
            topic.addProperty("evaluation_type", evaluationType);
            topic.add("evaluation", new JsonObject());
            topic.addProperty("asked_at", System.currentTimeMillis());
            // Every reply's topic_id is rewritten so the copied replies belong to the new id and
            // not to t1004.
            for (JsonElement r : topic.getAsJsonArray("topic_replay")) {
                r.getAsJsonObject().addProperty("topic_id", id);
            }
            // The first reply is the question itself, so it takes the user's id and the same
            // content as the topic.
            JsonObject question = topic.getAsJsonArray("topic_replay").get(0).getAsJsonObject();
            question.addProperty("user_id", user.id);
            question.addProperty("reply_content", content);
            server().store().list("topics").add(topic);
            return id;
        }
    }

    /**
     * Returns a deep copy taken under the lock, so assertions read a snapshot without holding the
     * store's monitor.
     */
    private static JsonObject topicOf(String id) {
        synchronized (server().store()) {
            for (JsonElement e : server().store().list("topics")) {
                if (id.equals(e.getAsJsonObject().get("_id").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    /** A tap, then what it posted runs (ButterKnife takes one tap a frame). */
    private static void click(View view) {
        // performClick returns true only when a click listener handled the tap, so a screen
        // without a listener fails here.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        // A one-element array lets the lambda keep the intent it polled. Each call takes one
        // intent off the queue.
        final Intent[] started = new Intent[1];
        waitFor("a screen to be started",
                () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void clearStarted() {
        // getNextStartedActivity removes one intent per call, so the loop ends once the queue is
        // empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what earlier steps started
        }
    }

    /** The list's own adapter (a pull list wraps it with its footer). */
    private static android.widget.ListAdapter rows(ListView list) {
        // A pull list adds footer or header rows through HeaderViewListAdapter. Unwrapping it
        // makes counts and positions refer to data rows only.
        android.widget.ListAdapter adapter = list.getAdapter();
        return adapter instanceof android.widget.HeaderViewListAdapter
                ? ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static List<String> listTexts(ListView list) {
        List<String> all = new ArrayList<>();
        // Each data row is inflated with no convert view and its texts are appended in row order.
        for (int i = 0; i < rows(list).getCount(); i++) {
            all.addAll(texts(rows(list).getView(i, null, list)));
        }
        return all;
    }

    /**
     * The screen a tab hosts: Robolectric's TabHost keeps the tabs' specs but runs no embedded screen, so
     * the tab's screen is started from its spec's intent, as the TabHost would start it (the tab screen's
     * own TabHost is the layout's, see RealTabActivityShadow).
     */
    private static Activity tab(MainTabActivity main, String tag) {
        TabHost.TabSpec spec = shadowOf(main.getTabHost()).getSpecByTag(tag);
        // The tag is the failure message when no tab was registered under it.
        assertNotNull(tag, spec);
        return AppDriver.show(shadowOf(spec).getContentAsIntent());
    }

    @Test
    @Config(shadows = RealTabActivityShadow.class)
    public void oldTabScreenShowsHomeQuestionsAndMyInfo() {
        Store.User user = newUser("13600000001", 0);
        storeTopic(user, "old-tab-1", "应收账款的坏账怎么计提？", 2, 0);
        MainTabActivity main = AppDriver.show(intent(MainTabActivity.class));
        List<String> labels = new ArrayList<>();
        // Reads each tab's label from the R.id.textview inside its indicator, in the order the
        // tabs are expected.
        for (String tag : List.of("首页", "问题", "我的")) {
            labels.add(((TextView) shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getIndicatorAsView()
                    .findViewById(R.id.textview)).getText().toString());
        }
        assertEquals(List.of("首页", "问题", "我的"), labels);

        HomeActivity home = (HomeActivity) tab(main, "首页");
        ListView topics = home.findViewById(R.id.lv_topics);
        GridView teachers = home.findViewById(R.id.gv_teachers);
        // The home screen loads asynchronously; the wait ends once the grid has exactly two
        // teachers and the topic list has at least one row.
        waitFor("the teachers and topics", () -> teachers.getAdapter().getCount() == 2 && rows(topics).getCount() > 0);
        assertTrue(listTexts(topics).contains("小规模纳税人的增值税征收率是多少？"));

        MyTopicListActivity questions = (MyTopicListActivity) tab(main, "问题");
        ListView list = questions.findViewById(R.id.lv_my_topics);
        waitFor("my questions", () -> rows(list).getCount() > 0);
        assertTrue(listTexts(list).containsAll(List.of("应收账款的坏账怎么计提？", "对话中")));

        MyInfoActivity me = (MyInfoActivity) tab(main, "我的");
        // Hiding ll_loading marks that the user info has loaded.
        waitFor("my info", () -> me.findViewById(R.id.ll_loading).getVisibility() == View.GONE);
        assertEquals(user.nick_name, ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        // The count is "1" because the new user's only question is the one storeTopic added.
        assertEquals("1", ((TextView) me.findViewById(R.id.tv_topic_num)).getText().toString());
    }

    @Test
    public void messageCentreListsTheUsersMessages() {
        AppDriver.logIn(OLD_USER);
        MessActivity mess = AppDriver.show(intent(MessActivity.class));
        ListView list = mess.findViewById(R.id.lv_mess_list);
        waitFor("the messages", () -> mess.findViewById(R.id.mess_ll_loading).getVisibility() == View.GONE);
        List<String> shown = listTexts(list);
        // The first row's first text is the newest message's title.
        assertEquals("返现已到账", shown.get(0));
        assertTrue(shown.containsAll(List.of("邀请好友注册返现12.50元", "看收益", "优惠券即将过期")));
        assertEquals(View.GONE, mess.findViewById(R.id.tv_mess_tip).getVisibility());

        // With no user info the messages screen does not show the list; it starts the welcome
        // screen and finishes. The queue is drained first, so nextStarted returns exactly that
        // intent.
        app().setUserInfo(null);
        clearStarted();
        MessActivity out = AppDriver.show(intent(MessActivity.class));
        assertEquals(com.belvezo.answer.student.ui.welcome.WelcomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(out.isFinishing());
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void walletShowsBalanceCashBackCouponsAndRecords() {
        AppDriver.logIn(OLD_USER);
        Activity_Qianbao wallet = AppDriver.show(intent(Activity_Qianbao.class));
        // yue1 shows the balance with two decimals, fx the cash-back and yhq the coupon count, all
        // from the seed user's data.
        waitFor("the wallet", () -> "150.50".equals(((TextView) wallet.findViewById(R.id.yue1)).getText().toString()));
        assertEquals("42.50", ((TextView) wallet.findViewById(R.id.fx)).getText().toString());
        assertEquals("1", ((TextView) wallet.findViewById(R.id.yhq)).getText().toString());

        clearStarted();
        // Tapping the balance starts the records screen; the captured intent is then shown as the
        // app would show it.
        wallet.findViewById(R.id.yue).performClick();
        Activity_wallet records = AppDriver.show(nextStarted());
        waitFor("the income", () -> texts(records).contains("支付宝充值"));
        assertTrue(texts(records).contains("+50.00"));
        // The RealTabHost shadows in the Config let FragmentTabHost really switch. Tab 1 lists
        // expenses, and the income row disappears.
        records.<android.support.v4.app.FragmentTabHost>findViewById(android.R.id.tabhost).setCurrentTab(1);
        waitFor("the expenses", () -> texts(records).contains("打赏提问"));
        assertFalse(texts(records).contains("支付宝充值"));
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void couponsByStateAndTheirRules() {
        AppDriver.logIn(OLD_USER);
        YouHuiQuanActivity coupons = AppDriver.show(intent(YouHuiQuanActivity.class));
        waitFor("the unused coupons", () -> texts(coupons).contains("满100减20"));
        assertFalse(texts(coupons).contains("新人券"));
        // Tab 0 lists unused coupons and tab 1 expired ones, so the new-user coupon text appears
        // only after the switch.
        coupons.<android.support.v4.app.FragmentTabHost>findViewById(android.R.id.tabhost).setCurrentTab(1);
        waitFor("the expired coupons", () -> texts(coupons).contains("新人券"));

        clearStarted();
        coupons.findViewById(R.id.jifen_guize).performClick();
        Intent rules = nextStarted();
        // Flag "1" makes the rules screen show coupon rules; the points test passes "0" for the
        // points rules.
        assertEquals("1", rules.getStringExtra("flag"));
        YouhuiquanRuleActivity page = AppDriver.show(rules);
        assertEquals("优惠券使用规则", ((TextView) page.findViewById(R.id.tv_common_bar_title_name)).getText().toString());
    }

    @Test
    public void cashBackListsTheTotalAndOpensTheWithdrawal() {
        AppDriver.logIn(OLD_USER);
        FanXianActivity cash = AppDriver.show(intent(FanXianActivity.class));
        waitFor("the cash-backs", () -> cash.findViewById(R.id.loading).getVisibility() == View.GONE);
        List<String> shown = texts(cash);
        assertTrue(shown.containsAll(List.of("42元", "邀请好友注册返现", "12.50元", "购买课程返现")));
        TextView total = cash.findViewById(R.id.count);
        // The total is blanked so the wait below proves that onRefresh fetched and wrote it again.
        total.setText("");
        cash.onRefresh();
        waitFor("the cash-backs again", () -> total.getText().length() > 0);
        assertEquals("42元", total.getText().toString());

        clearStarted();
        cash.findViewById(R.id.getit).performClick();
        assertEquals(TixianActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void cashBackTotalAddsTheAmountsThenCuts() {
        Store.User user = newUser("13600000023", 0);
        synchronized (server().store()) {
            // Two cash-back rows for the new user, 8.80 + 21.20 = 30.00. The screen is expected to
            // show "30元" with no decimals, just as the seed user's 42.50 shows as "42元".
            for (String money : new String[]{"8.80", "21.20"}) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", user.id);
                row.addProperty("title", "购买课程返现");
                row.addProperty("create_time", "2024-06-12 15:30");
                row.addProperty("mmoney", money);
                server().store().list("fanxian").add(row);
            }
        }
        FanXianActivity cash = AppDriver.show(intent(FanXianActivity.class));
        waitFor("the cash-backs", () -> cash.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertEquals("30元", ((TextView) cash.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void withdrawalRefusedUnderTheMinimumOrAboveTheBalanceThenPaidOut() {
        Store.User user = newUser("13600000002", 180);
        TixianActivity form = AppDriver.show(intent(TixianActivity.class));
        // The screen's balance field, read by reflection, is non-null once the balance has loaded;
        // the amount checks compare against it.
        waitFor("the balance", () -> org.robolectric.util.ReflectionHelpers.getField(form, "balance") != null);
        ((EditText) form.findViewById(R.id.name)).setText("赵学员");
        ((EditText) form.findViewById(R.id.zhifubao)).setText("zhao@alipay.example");
        EditText money = form.findViewById(R.id.money);

        // Each refused amount shows its toast and leaves the screen open. "." is not a number,
        // 99.5 is below the 100 minimum, and 180.01 exceeds the 180 balance.
        money.setText(".");
        form.findViewById(R.id.zhuan).performClick();
        assertEquals("提现金额格式不正确!", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        money.setText("99.5");
        form.findViewById(R.id.zhuan).performClick();
        assertEquals("提现金额不能低于100元!", ShadowToast.getTextOfLatestToast());
        money.setText("180.01");
        form.findViewById(R.id.zhuan).performClick();
        assertEquals("提现金额不能大于余额!", ShadowToast.getTextOfLatestToast());
        // None of the refusals changes the stored balance.
        assertEquals(180.0, user.balance, 0.001);

        // 120 passes the amount checks and opens the password popup. A wrong password is refused
        // by the server, so the balance stays 180.
        money.setText("120");
        form.findViewById(R.id.zhuan).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pop = popup.getContentView();
        ((EditText) pop.findViewById(R.id.password)).setText("wrong");
        pop.findViewById(R.id.yes).performClick();
        waitFor("the refusal", () -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(180.0, user.balance, 0.001);

        // A second attempt opens a new popup. With pw0002, the password newUser derived, the
        // payout goes through: 180 - 120 = 60, and the screen finishes.
        form.findViewById(R.id.zhuan).performClick();
        View again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) again.findViewById(R.id.password)).setText("pw0002");
        again.findViewById(R.id.yes).performClick();
        waitFor("the payout", form::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(60.0, user.balance, 0.001);
    }

    @Test
    public void pointsListAndTheirRules() {
        AppDriver.logIn(OLD_USER);
        ActivityJifen points = AppDriver.show(intent(ActivityJifen.class));
        waitFor("the points", () -> points.findViewById(R.id.loading).getVisibility() == View.GONE);
        assertTrue(texts(points).containsAll(List.of("提问", "+10", "购买抵扣", "-20")));

        clearStarted();
        points.findViewById(R.id.jifen_guize).performClick();
        Intent rules = nextStarted();
        assertEquals("0", rules.getStringExtra("flag"));
        YouhuiquanRuleActivity page = AppDriver.show(rules);
        assertEquals("积分规则", ((TextView) page.findViewById(R.id.tv_common_bar_title_name)).getText().toString());
    }

    @Test
    public void dailyPicksShowTheAudioPage() {
        AppDriver.logIn(OLD_USER);
        MeirijingcaiListActivity picks = AppDriver.show(intent(MeirijingcaiListActivity.class));
        android.support.v4.view.ViewPager pager = picks.findViewById(R.id.viewpager);
        picks.findViewById(R.id.tv_mrjc_tingjiang).performClick();
        // Tapping the listen tab moves the pager to page 1, the audio list.
        assertEquals(1, pager.getCurrentItem());
        ListView audio = picks.findViewById(R.id.lv_yuyin_list);
        waitFor("the audio", () -> audio.getAdapter() != null && rows(audio).getCount() > 0);
        List<String> shown = listTexts(audio);
        assertTrue(shown.containsAll(List.of("每日一听：会计等式", "三分钟听懂会计等式", "播放")));
        // Only audio items are listed; the article title from the other page is absent.
        assertFalse(shown.contains("初级会计十二周备考计划"));
    }

    @Test
    public void examsOpenTheFirstBankAndLimitedPagesInTheQuestionBank() {
        AppDriver.logIn(OLD_USER);
        KaoShiActivity exams = AppDriver.show(intent(KaoShiActivity.class));
        WebView web = exams.findViewById(R.id.webview);
        // The exam screen loads the first question bank as soon as it opens.
        waitFor("the first bank", () -> "http://h5.example/tiku/junior.html".equals(shadowOf(web).getLastLoadedUrl()));

        clearStarted();
        // The WebViewClient is called directly, as the WebView would call it for a link. An exam
        // page opens TiKuWebViewActivity with the address in "url", another bank page loads in
        // place, and an outside address is handed off as the data of a started intent while the
        // WebView keeps its page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.example/tiku/exam/1.html");
        Intent bank = nextStarted();
        assertEquals(TiKuWebViewActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals("http://h5.example/tiku/exam/1.html", bank.getStringExtra("url"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5.example/tiku/middle.html");
        assertEquals("http://h5.example/tiku/middle.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        assertEquals("http://other.example/page.html", nextStarted().getDataString());
        assertEquals("http://h5.example/tiku/middle.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void coursesLoadTheCourseListWithTheTokenAndCountMessages() {
        String token = AppDriver.logIn(OLD_USER);
        // the h5 addresses as the older version kept them (by id, in "sph5")
        SharedPrefs h5 = new SharedPrefs(app(), "sph5", Context.MODE_PRIVATE);
        // The address is stored ending in "access_token="; the screen appends the logged-in token
        // to it, giving the loaded URL.
        h5.put("1003", "http://h5.example/course/list.html?access_token=");
        h5.commit();
        KeChengActivity courses = AppDriver.show(intent(KeChengActivity.class));
        WebView web = courses.findViewById(R.id.webview);
        assertEquals("http://h5.example/course/list.html?access_token=" + token, shadowOf(web).getLastLoadedUrl());
        assertEquals("课程列表", ((TextView) courses.findViewById(R.id.title_name)).getText().toString());

        clearStarted();
        // The message icon opens the messages screen; the unread count "1" and its dot arrive
        // asynchronously.
        courses.findViewById(R.id.mess).performClick();
        assertEquals(MessActivity.class.getName(), nextStarted().getComponent().getClassName());
        TextView count = courses.findViewById(R.id.tv_mess_num);
        waitFor("the unread count", () -> "1".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, courses.findViewById(R.id.iv_mess_yuan).getVisibility());
    }

    @Test
    public void questionBankPageMarksTheQuizAndAsksAboutAQuestion() {
        AppDriver.logIn(OLD_USER);
        // Building through an ActivityController lets the test drive pause, stop and destroy at
        // the end.
        ActivityController<TiKuWebViewActivity> page = AppDriver.build(TiKuWebViewActivity.class,
                intent(TiKuWebViewActivity.class).putExtra("url", "http://h5.example/tiku/topic.aspx?id=7")).setup();
        TiKuWebViewActivity bank = page.get();
        WebView web = bank.findViewById(R.id.webview);
        assertEquals("http://h5.example/tiku/topic.aspx?id=7", shadowOf(web).getLastLoadedUrl());
        // a link to another site opens in the browser, away from tikuWebview
        clearStarted();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page.html", browser.getDataString());
        assertEquals("http://h5.example/tiku/topic.aspx?id=7", shadowOf(web).getLastLoadedUrl());
        // The "tiku" setting is true while the question-bank page is open, and it is false again
        // after destroy.
        SharedPrefs settings = new SharedPrefs(app(), "setingInfo", Context.MODE_PRIVATE);
        assertTrue(settings.getBoolean("tiku", false));

        // a volume key on a quiz page is the system's; Back asks whether to quit
        assertFalse(bank.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(bank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The quit dialog is dismissed so it does not remain the latest dialog for later checks.
        ShadowDialog.getLatestDialog().dismiss();

        clearStarted();
        // toAsk is one of the page's bridge methods. It starts TopicInputActivity with the
        // question's text and id, and tk_pic holds a path to a file that exists.
        bank.toAsk("q7", "下列属于流动资产的是", "第一章", "单选", "易", "");
        Intent ask = nextStarted();
        assertEquals(TopicInputActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("下列属于流动资产的是", ask.getStringExtra("tk_content"));
        assertEquals("q7", ask.getStringExtra("tk_id"));
        assertTrue(new java.io.File(ask.getStringExtra("tk_pic")).isFile());

        page.pause().stop().destroy();
        assertFalse(settings.getBoolean("tiku", true));
    }

    /** Under the manifest's target SDK a page reaches only the marked methods of the screen it knows as tikuWebview. */
    @Test
    public void pagesReachTheirScreensMethods() {
        AppDriver.logIn(OLD_USER);
        SharedPrefs h5 = new SharedPrefs(app(), "sph5", Context.MODE_PRIVATE);
        h5.put("1003", "http://h5.example/course/list.html?access_token=");
        h5.commit();
        // Each screen is checked for a bridge registered under the name tikuWebview that has the
        // listed methods.
        pageReaches(intent(WebViewLibActivity.class).putExtra("url", "http://h5.example/tiku/junior.html"), R.id.webContent, "share2", "openCachedPage");
        pageReaches(intent(WebViewLibActivity2.class).putExtra("url", "http://h5.example/zixun.html"), R.id.webView, "shareToPlatform", "openCachedPage");
        pageReaches(intent(KaoShiActivity.class), R.id.webview, "showLoadProgress");
        pageReaches(intent(KeChengActivity.class), R.id.webview, "setLoadProgress");
        pageReaches(intent(TiKuWebViewActivity.class).putExtra("url", "http://h5.example/tiku/topic.aspx?id=7"), R.id.webview, "qq", "toHome", "toAsk");
    }

    private static void pageReaches(Intent screen, int webId, String... methods) {
        WebView web = AppDriver.show(screen).findViewById(webId);
        // The bridge may be added after the screen shows, so the test waits for it.
        waitFor("the page's bridge", () -> shadowOf(web).getJavascriptInterface("tikuWebview") != null);
        Object bridge = shadowOf(web).getJavascriptInterface("tikuWebview");
        for (String name : methods) {
            // getMethods includes inherited public methods. A name counts only if a method with
            // that name also carries @JavascriptInterface.
            assertTrue(name, Arrays.stream(bridge.getClass().getMethods())
                    .anyMatch(m -> m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)));
        }
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
    public void buyingListsTheOrdersByState() {
        AppDriver.logIn(OLD_USER);
        BuyActivity orders = AppDriver.show(intent(BuyActivity.class));
        assertEquals("购买", ((TextView) orders.findViewById(R.id.tv_common_bar_title_name)).getText().toString());
        waitFor("the orders to pay", () -> texts(orders).contains("初级会计全程班"));
        // Tab 0 lists orders to pay, tab 1 paid orders with their amount, and tab 2 cancelled
        // ones.
        orders.<android.support.v4.app.FragmentTabHost>findViewById(android.R.id.tabhost).setCurrentTab(1);
        waitFor("the paid orders", () -> texts(orders).contains("中级会计冲刺班"));
        assertTrue(texts(orders).contains("498.00"));
        orders.<android.support.v4.app.FragmentTabHost>findViewById(android.R.id.tabhost).setCurrentTab(2);
        waitFor("the cancelled orders", () -> texts(orders).contains("税法精讲"));
    }

    @Test
    public void oldChatFromTheQuestionsTabEndsWithItsEvaluation() {
        Store.User user = newUser("13600000003", 0);
        String id = storeTopic(user, "old-chat-1", "预付账款属于什么科目？", 2, 0);
        MyTopicListActivity questions = AppDriver.show(intent(MyTopicListActivity.class));
        ListView list = questions.findViewById(R.id.lv_my_topics);
        // Exactly one row, since the new user has only the question stored above.
        waitFor("my question", () -> rows(list).getCount() == 1);
        assertTrue(listTexts(list).contains("对话中"));

        clearStarted();
        // The row is inflated and clicked as a user would tap it; the row click starts
        // ChatActivity with the topic's id.
        rows(list).getView(0, null, list).performClick();
        Intent open = nextStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(id, open.getStringExtra("topic_id"));
        ChatActivity chat = AppDriver.show(open);
        waitFor("the question", () -> texts(chat).contains("预付账款属于什么科目？"));
        // The top bar's right button opens the finish dialog, its finish button opens the
        // evaluation dialog, and choosing satisfied and submitting is expected to store type 3
        // with score 2.
        click(chat.findViewById(R.id.top_bar_tv_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sample_finish));
        Dialog evaluate = ShadowDialog.getLatestDialog();
        click(evaluate.findViewById(R.id.tv_evaluate_henmanyi));
        click(evaluate.findViewById(R.id.tv_evaluate_up));
        waitFor("the evaluation stored", () -> "评价成功，感谢你的反馈".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, topicOf(id).get("type").getAsInt());
        assertEquals(2, topicOf(id).getAsJsonObject("evaluation").get("score").getAsInt());
    }

    /** Listens for the exam start a push announces. */
    public static class ExamListener {
        /**
         * EventBus finds onEvent by name when the listener is registered; heard keeps each event
         * in arrival order.
         */
        final List<ExamStartEvent> heard = new ArrayList<>();

        public void onEvent(ExamStartEvent event) {
            heard.add(event);
        }
    }

    /** The push service's broadcast of a tapped notification, to the older version's receiver. */
    private static void push(Context context, Intent intent) {
        // Idling the main looper after the broadcast runs the receiver before the assertions.
        context.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void oldPushOpensTheQuestionOrTheExam() {
        AppDriver.logIn(OLD_USER);
        Context context = RuntimeEnvironment.getApplication();
        ComponentName receiver = new ComponentName(context, StudentXingePushReceiver.class);
        clearStarted();
        push(context, new Intent().setComponent(receiver)
                .putExtra("custom_content", "{\"msg_type\":1,\"push_action_name\":\"mytopices_topic\",\"define_info\":\"t1001\"}"));
        // The question push starts two screens, the tab screen and the chat. Their order is not
        // assumed, so each is picked out by class.
        Intent first = nextStarted();
        Intent second = nextStarted();
        Intent topic = ChatActivity.class.getName().equals(first.getComponent().getClassName()) ? first : second;
        Intent tabs = topic == first ? second : first;
        assertEquals(MainTabActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals(ChatActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("t1001", topic.getStringExtra("topic_id"));

        ExamListener listener = new ExamListener();
        EventBus.getDefault().register(listener);
        try {
            SharedPrefs settings = new SharedPrefs(context, "setingInfo", Context.MODE_PRIVATE);
            // With "tiku" false, the exam push opens the tab screen and posts one ExamStartEvent.
            // With "tiku" true it opens TiKuWebViewActivity instead and posts none, so the count
            // stays 1.
            settings.put("tiku", false);
            settings.commit();
            String exam = "{\"msg_type\":1,\"push_action_name\":\"mytest\"}";
            push(context, new Intent().setComponent(receiver).putExtra("custom_content", exam));
            assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(1, listener.heard.size());

            settings.put("tiku", true);
            settings.commit();
            push(context, new Intent().setComponent(receiver).putExtra("custom_content", exam));
            assertEquals(TiKuWebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
            assertEquals(1, listener.heard.size());
        } finally {
            // Unregistering in finally keeps the listener from receiving events in later tests,
            // even when an assertion fails.
            EventBus.getDefault().unregister(listener);
        }
    }

    @Test
    public void weChatReturnsToTheShareCallback() {
        // The WeChat SDK response is serialized into extras the way the SDK delivers it. The entry
        // screen finishes at once, and the response it passed on is read back through
        // WXCallbackActivity.lastResponse.
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = 0;
        resp.transaction = "share-old-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXEntryActivity entry = AppDriver.show(intent(WXEntryActivity.class).putExtras(bundle));
        assertTrue(entry.isFinishing());
        assertEquals("share-old-1", WXCallbackActivity.lastResponse().transaction);
        assertEquals(0, WXCallbackActivity.lastResponse().errCode);
    }
}
