/*
 * Robolectric tests that drive MainTabActivity against the server AppDriver runs, checking its
 * tabs, side menu, top bar, dialogs and avatar flow. Each test starts from AppDriver.reset, logs a
 * user in and opens the screen through open, which records its ActivityController so closeScreens
 * can tear every screen down afterwards. The helpers click, tap and longPress feed input and then
 * idle the main looper, layOut gives views a size so RecyclerView rows get bound, and
 * AppDriver.waitFor polls until the asynchronous loads land. Screens started by the app are read
 * from Robolectric's started-activity queue, one intent per nextStarted call, so the order of
 * clicks and checks matters.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvezo.answer.server.Store;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.modelbean.TopicListBean;
import com.belvezo.answer.student.ui.attention.AttentionActivity;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.dashang.chongzhi.ChongZhiActivity;
import com.belvezo.answer.student.ui.collecttion.CollectionActivity;
import com.belvezo.answer.student.ui.diantai.DianTaiActivity;
import com.belvezo.answer.student.ui.haowen.HaoWenActivity;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.ui.jingyanxuetang.MediaPlayActivity;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.maintab.home.HomeFragment;
import com.belvezo.answer.student.ui.mess.MessActivity;
import com.belvezo.answer.student.ui.setting.SettingActivity;
import com.belvezo.answer.student.ui.setting.personsetting.PersonSettingActivity;
import com.belvezo.answer.student.ui.studycenter.StudyCenterActivity;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.student.ui.topic.wait.WaitActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.webview.WebViewTiKuFragment;
import com.belvezo.answer.student.ui.weike.WeiKeActivity;
import com.belvezo.answer.student.view.clip.ClipActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The main tab after log in, against the server stand-in: its five tabs, the side menu,
 * the top bar and dialogs, and a new avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @Before
    public void freshApp() {
        // Runs before every test, so each one starts from whatever state AppDriver.reset sets up
        // rather than from what the previous test left.
        AppDriver.reset();
    }

    /**
     * Static, so the count carries across every test run in this JVM; each ownUser call therefore
     * gets a number, and a username, that no earlier call in the run has used.
     */
    private static int ownUsers;

    /**
     * Every screen built by open or show, in build order; the live-list test relies on index 0
     * being the first main screen it opened.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @After
    public void closeScreens() {
        // the app's rx bus outlives a test: screens left open would answer the next test's events
        for (ActivityController<? extends Activity> c : controllers) {
            // Each screen is torn down on its own, so a failure on one still lets the others be
            // destroyed.
            try {
                // A screen the app already finished or destroyed throws here, which the catch
                // swallows.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // Runs only after the screens built here are destroyed; what else it closes is up to
        // AppDriver.
        AppDriver.closeAll();
    }

    @Test
    public void homeShowsTheAdsAndDailyListsAndOpensItsEntries() {
        // The returned token is kept because the live-detail url opened below must carry it.
        String token = AppDriver.logIn("13800000001");
        MainTabActivity main = open(new Intent());
        RecyclerView lives = main.findViewById(R.id.rcv_home_zhibo);
        // The lists fill asynchronously; waiting for both rows also lays the screen out, so the
        // texts read next include the bound rows.
        waitForRows(lives, 2);
        List<String> texts = AppDriver.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("会计实务直播课", "税法串讲",
                "每日一听：增值税", "初级会计备考时间表", "五个常见的记账错误")));
        // rows counts the adapter's data, not laid-out children, so a row that is off screen still
        // counts.
        assertEquals(1, rows(main.findViewById(R.id.rcv_home_lubo)));
        assertEquals(1, rows(main.findViewById(R.id.rcv_home_kecheng)));

        // the banner has a page for each ad, and a page tap opens the ad's url
        ViewGroup banner = main.findViewById(R.id.convenientBanner_home);
        // A set, so repeated banner pages for the same ad collapse and the check compares just the
        // distinct urls opened.
        Set<String> opened = new HashSet<>();
        for (ImageView page : views(banner, ImageView.class)) {
            // Only pages with a click listener are tapped; other ImageViews inside the banner are
            // skipped.
            if (page.hasOnClickListeners()) {
                click(page);
                // nextStarted pops the intent off the queue, so each tap must be consumed before
                // the next one or the wrong intent would be checked.
                opened.add(nextStarted(WebViewLibActivity.class).getStringExtra("url"));
            }
        }
        assertEquals(Set.of("http://h5.example/activity/1.html", "http://h5.example/activity/2.html"), opened);

        // A null childId taps the middle of the whole row, not one of its buttons.
        tap(lives, 1, null);
        assertEquals("http://h5.example/live/detail.html?id=2&token=" + token,
                nextStarted(WebViewLibActivity.class).getStringExtra("url"));

        // Each entry is clicked and its started screen consumed in turn; reordering the pairs
        // would misattribute the intents.
        click(main.findViewById(R.id.rv_home_l_haowen));
        nextStarted(HaoWenActivity.class);
        click(main.findViewById(R.id.rv_home_l_diantai));
        nextStarted(DianTaiActivity.class);
        click(main.findViewById(R.id.rv_home_l_weike));
        nextStarted(WeiKeActivity.class);
        click(main.findViewById(R.id.rv_home_lubo_more));
        nextStarted(MediaPlayActivity.class);
        click(main.findViewById(R.id.rv_home_l_study));
        // The study entry passes the old study-centre url as an extra rather than loading it
        // itself.
        assertEquals("http://h5.example/learningcenter/index.html",
                nextStarted(StudyCenterActivity.class).getStringExtra("oldStudyCenterUrl"));
    }

    @Test
    public void liveListLoadsWhenFirstShownReservesAndOpensALive() {
        String token = AppDriver.logIn("13800000001");
        MainTabActivity main = open(new Intent());
        RecyclerView list = main.findViewById(R.id.rcv_livelist);
        // Waiting for the home list first lets the first load finish, so the null-adapter check
        // below is meaningful rather than racing the load.
        waitForRows(main.findViewById(R.id.rcv_home_zhibo), 2);
        // No adapter means the live tab has not loaded at all; rows would report -1 here.
        assertNull("loaded before the tab was shown", list.getAdapter());

        // Tab 1 is the second child of the indicator; showTab clicks it.
        showTab(main, 1);
        waitForRows(list, 2);
        assertEquals("去预约", rowText(list, 0, R.id.tv_item_home_livelist_zhuangtai_o));
        // Taps the state button inside row 0 rather than the row itself, which opens the live
        // instead.
        tap(list, 0, R.id.rv_item_home_livelist_zhuangtai_all);
        // The label changes only after the server answers, hence the poll.
        AppDriver.waitFor("the reservation", () -> "已预约".equals(rowText(list, 0, R.id.tv_item_home_livelist_zhuangtai_o)));
        JsonObject reservation = new JsonObject();
        reservation.addProperty("user_id", 1);
        reservation.addProperty("live_id", "1");
        // JsonObject equality compares every member and its type, so this matches only an entry
        // with exactly these two fields, user_id as a number and live_id as the string "1".
        assertTrue(AppDriver.server().store().list("live_reservations").contains(reservation));

        tap(list, 1, null);
        assertEquals("http://h5.example/live/detail.html?id=2&token=" + token,
                nextStarted(WebViewLibActivity.class).getStringExtra("url"));

        // the home tab reloads on coming back and shows the stored reservation
        showTab(main, 0);
        // Pausing and resuming the first main screen triggers its resume-time reload, which is
        // what brings the stored reservation into the home list.
        controllers.get(0).pause().resume();
        RecyclerView homeLives = main.findViewById(R.id.rcv_home_zhibo);
        AppDriver.waitFor("home to show the reservation", () -> "已预约".equals(rowText(homeLives, 0, R.id.tv_item_home_zhibo_zhuangtai_o)));
    }

    @Test
    public void questionsListWithTheirStatesRemoveOpenAndSubscriptions() {
        AppDriver.logIn("13800000001");
        MainTabActivity main = open(new Intent());
        showTab(main, 2);
        RecyclerView questions = main.findViewById(R.id.rcv_question);
        // the seeded questions; others the user asks meanwhile come first
        AppDriver.waitFor("the questions", () -> rowOf(questions, "t1004") >= 0);
        // Rows are found by topic id, not by position, so questions added by other tests ahead of
        // the seeded ones do not shift the checks.
        assertEquals("收到货款的分录怎么做？", rowText(questions, rowOf(questions, "t1001"), R.id.tv_question_content));
        assertEquals("答疑中", rowText(questions, rowOf(questions, "t1001"), R.id.tv_topic_type));
        assertEquals("等待中", rowText(questions, rowOf(questions, "t1002"), R.id.tv_topic_type));
        assertEquals("已超时", rowText(questions, rowOf(questions, "t1003"), R.id.tv_topic_type));
        assertEquals("满意", rowText(questions, rowOf(questions, "t1004"), R.id.tv_topic_type));

        // A question being answered opens the chat and a waiting one opens the wait screen, each
        // with the topic id as an extra.
        tap(questions, rowOf(questions, "t1001"), null);
        assertEquals("t1001", nextStarted(ChatActivity.class).getStringExtra("topic_id"));
        tap(questions, rowOf(questions, "t1002"), null);
        assertEquals("t1002", nextStarted(WaitActivity.class).getStringExtra("topic_id"));

        // a timed-out question can be removed
        int count = rows(questions);
        longPress(questions, rowOf(questions, "t1003"));
        // The long press opens a confirm dialog; its finish button is the one that confirms
        // removal here.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.tv_sample_finish));
        waitForRows(questions, count - 1);
        assertEquals(-1, rowOf(questions, "t1003"));
        // Checks the server's store too, for user id 1, the author of the seeded questions, so the
        // removal is not only local.
        assertFalse(topicIds(1).contains("t1003"));

        RecyclerView subscriptions = main.findViewById(R.id.rcv_subs);
        waitForRows(subscriptions, 2);
        // Reads only the laid-out children of the subscriptions list, flattened row by row: name
        // then update count for each of the two rows.
        assertEquals(List.of("会计基础", "2条更新", "税法", "2条更新"), texts(subscriptions));

        click(main.findViewById(R.id.iv_kuaida_gotoquestion));
        nextStarted(TopicInputActivity.class);
    }

    @Test
    public void questionBankLoadsItsUrlAndItsBridgeAnswersAndKeepsData() {
        String token = AppDriver.logIn("13800000001");
        MainTabActivity main = open(new Intent());
        showTab(main, 3);
        // The bank's WebView is the first one found under the container, searched depth first.
        WebView web = views(main.findViewById(R.id.ll_webview_lib), WebView.class).get(0);
        AppDriver.waitFor("the bank's page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The url carries the login token as access_token.
        assertEquals("http://h5.example/tiku/junior.html?access_token=" + token, shadowOf(web).getLastLoadedUrl());
        // a link to another site opens in the browser, away from tikuWebview
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop what the main screen started
        }
        // Calls the page's WebViewClient directly, as a link tap inside the page would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An outside link becomes a VIEW intent for the system, and the WebView's last url stays
        // the bank's page.
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page.html", browser.getDataString());
        assertEquals("http://h5.example/tiku/junior.html?access_token=" + token, shadowOf(web).getLastLoadedUrl());

        // The bridge is looked up under the name the page uses, so its methods can be called as
        // JavaScript would.
        WebViewTiKuFragment.JavaScriptinterface bridge =
                (WebViewTiKuFragment.JavaScriptinterface) shadowOf(web).getJavascriptInterface("tikuWebview");
        assertEquals(token, bridge.getToken());
        assertEquals(1, bridge.getVersionCode());
        assertEquals(Build.VERSION.SDK_INT, bridge.getAndroidCode());

        // The saved record is a key plus a detail object given as JSON text.
        bridge.androidToSave("{\"key\":\"q17\",\"detail\":{\"answer\":\"B\",\"time\":35}}");
        JsonObject saved = JsonParser.parseString(bridge.androidGetData()).getAsJsonObject();
        assertEquals(1, saved.get("count").getAsInt());
        JsonObject entry = saved.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("q17", entry.get("key").getAsString());
        // The detail comes back as a JSON string, not a nested object, so it is compared as text.
        assertEquals("{\"answer\":\"B\",\"time\":35}", entry.get("detail").getAsString());
        bridge.androidToRemove();
        // After androidToRemove the answer has no data member at all, not an empty array.
        assertFalse(JsonParser.parseString(bridge.androidGetData()).getAsJsonObject().has("data"));
    }

    @Test
    public void campusIsChosenInThePopupAndShowsItsNameAddressAndPhones() {
        // a user who is not a campus student may choose a campus
        AppDriver.logIn("13800000002");
        MainTabActivity main = open(new Intent());
        // Location is granted after the screen is opened, before the campus tab asks for the
        // user's place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        // The campuses are stored in the local database first; the popup reads them from there.
        AppDriver.waitFor("the campuses to be stored", () ->
                StudentApplication.getAppComponent().dbMethods().queryXiaoQuAll().size() == 2);
        showTab(main, 4);
        RecyclerView menu = main.findViewById(R.id.rcv_xiaoqu);
        // Four rows before a campus is chosen; after choosing, the menu grows to six, which the
        // wait below checks.
        waitForRows(menu, 4);

        click(main.findViewById(R.id.tv_xiaoqu_name));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        RecyclerView provinces = content.findViewById(R.id.rcv_xiaoqu_p);
        RecyclerView campuses = content.findViewById(R.id.rcv_xiaoqu_x);
        // The popup's content is in its own window, so it has to be laid out on its own for its
        // rows to exist.
        layOut(content);
        // the located place (Beijing) lists the campuses near it
        AppDriver.waitFor("the nearby campuses", () -> campusNames(campuses).equals(List.of("北京海淀校区")));
        assertEquals(List.of("附近校区", "北京", "上海"), texts(provinces));

        // Province row 2 is the third entry, after the nearby row and the first province.
        tap(provinces, 2, null);
        layOut(content);
        assertEquals(List.of("上海徐汇校区"), campusNames(campuses));
        // Choosing a campus closes the popup and the main screen then shows it.
        tap(campuses, 0, null);
        assertFalse(popup.isShowing());

        TextView name = main.findViewById(R.id.tv_xiaoqu_name);
        AppDriver.waitFor("the chosen campus", () -> "上海徐汇校区".contentEquals(name.getText()) && rows(menu) == 6);
        // menuIndex returns a data position, which tap turns back into an adapter position by
        // adding the header count.
        tap(menu, menuIndex(menu, "校区地址"), null);
        assertEquals("上海市徐汇区漕溪北路2号", ShadowToast.getTextOfLatestToast());

        tap(menu, menuIndex(menu, "致电校区"), null);
        Dialog tel = ShadowDialog.getLatestDialog();
        // The phone dialog shows once the campus's phones are in, hence the wait.
        AppDriver.waitFor("the phones", tel::isShowing);
        assertTrue(AppDriver.texts(tel.getWindow().getDecorView()).containsAll(List.of("021-80000002", "021-80000003")));
        // The second phone button dials the second number.
        click(tel.findViewById(R.id.tv_tel_phone2));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:021-80000003", dial.getDataString());

        // the route to the campus starts from the place the location asked for reports
        tap(menu, menuIndex(menu, "前往校区"), null);
        // peek leaves the intent queued for the get below; the wait only ends once the head of the
        // queue is a baidumap intent.
        AppDriver.waitFor("the route", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && "baidumap".equals(next.getScheme());
        });
        String route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
        // The url is percent-encoded, %3A being a colon and %2C a comma, so these match the origin
        // and destination pairs as latitude,longitude.
        assertTrue(route, route.contains("latlng%3A39.915%2C116.404") && route.contains("latlng%3A31.1885%2C121.4365"));
    }

    @Test
    public void sideMenuShowsTheUserOpensItsEntriesAndLogsOut() {
        String token = AppDriver.logIn("13800000001");
        MainTabActivity main = open(new Intent());
        TextView balance = main.findViewById(R.id.tv_menu_yuer);
        // The balance comes from the server after the screen opens, hence the poll.
        AppDriver.waitFor("the balance", () -> "余额 20.5".contentEquals(balance.getText()));
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_menu_name)).getText().toString());
        assertEquals("提问 3", ((TextView) main.findViewById(R.id.tv_menu_tiwen)).getText().toString());
        ImageView picture = main.findViewById(R.id.iv_menu_touxiang);
        // shows also accepts a picture still loading from that url.
        AppDriver.waitFor("the user's picture", () -> shows(picture, "http://upload.example/pic/avatar1.png"));

        click(main.findViewById(R.id.rv_menu_guanzhu));
        nextStarted(AttentionActivity.class);
        click(main.findViewById(R.id.rv_menu_shoucang));
        nextStarted(CollectionActivity.class);
        click(main.findViewById(R.id.rv_menu_yaoqing));
        nextStarted(InvitenFriendActivity.class);
        click(main.findViewById(R.id.rv_menu_chongzhi));
        nextStarted(ChongZhiActivity.class);
        click(main.findViewById(R.id.rv_menu_shezhi));
        // Built from the started intent so its own clicks can be checked too.
        SettingActivity setting = show(nextStarted(SettingActivity.class));
        click(setting.findViewById(R.id.rl_setting_personsetting));
        nextStarted(PersonSettingActivity.class);

        click(setting.findViewById(R.id.tv_setting_loginout));
        // In this dialog tv_sample_again confirms logging out; in the quit dialog below the same
        // id cancels.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sample_again));
        nextStarted(LoginActivity.class);
        // Logging out finishes every screen shown, clears the stored user and removes the token on
        // the server.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(AppDriver.app().getUserInfo());
        assertNull(AppDriver.server().store().userByToken(token));
    }

    @Test
    public void topBarShowsUnreadMessagesAndTheDialogsWork() {
        // A fresh user, so the unread count starts from just the messages added here.
        Store.User user = ownUser();
        addUnreadMessage(user, "第一条");
        addUnreadMessage(user, "第二条");
        AppDriver.logIn(user.username);
        MainTabActivity main = open(new Intent());
        TextView unread = main.findViewById(R.id.tv_top_bar_message);
        AppDriver.waitFor("the unread count", () -> unread.getVisibility() == View.VISIBLE && "2".contentEquals(unread.getText()));
        // The clickable area is the count's parent, not the count itself.
        click((View) unread.getParent());
        nextStarted(MessActivity.class);
        // Opening the messages marks them read, which hides the count.
        AppDriver.waitFor("the messages to be read", () -> unread.getVisibility() == View.GONE);
        // a pull on the home tab asks for the count again
        addUnreadMessage(user, "第三条");
        // onRefresh is called directly on the home fragment, as a pull would.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                ((HomeFragment) f).onRefresh();
            }
        }
        AppDriver.waitFor("the new unread count", () -> unread.getVisibility() == View.VISIBLE && "1".contentEquals(unread.getText()));

        // back asks before quitting
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key opens a quit dialog instead of finishing.
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(quit.getWindow().getDecorView()).contains("确定要退出吗？"));
        // Here tv_sample_again dismisses, leaving the screen open.
        click(quit.findViewById(R.id.tv_sample_again));
        assertFalse(quit.isShowing());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second back shows the same dialog object, so its finish button is found through the
        // earlier reference.
        click(quit.findViewById(R.id.tv_sample_finish));
        assertTrue(main.isFinishing());

        // a newer version on the server
        JsonObject version = AppDriver.server().store().object("version");
        // A deep copy, so the restore in finally gets the values as they were before the change.
        JsonObject old = version.deepCopy();
        try {
            version.addProperty("shuould_up", "1");
            version.addProperty("update_detail", "新增直播回放");
            MainTabActivity again = open(new Intent());
            // Must be a dialog other than the quit one, and showing, to count as the update
            // dialog.
            AppDriver.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != quit
                    && ShadowDialog.getLatestDialog().isShowing());
            assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新增直播回放"));
            assertFalse(again.isFinishing());
        } finally {
            // Writes back every key the copy had; runs even if the checks above fail.
            for (String key : old.keySet()) {
                version.add(key, old.get(key));
            }
        }

        // after a log in that asks for it, the user completes the profile
        MainTabActivity completing = open(new Intent().putExtra("is_show_update", 0));
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        TextView go = form.findViewById(R.id.tv_up_userinfo_go);
        // The button label changes once a name is entered.
        assertEquals("跳过", go.getText().toString());
        ((EditText) form.findViewById(R.id.ed_up_userinfo)).setText("小新同学");
        assertEquals("保存", go.getText().toString());
        click(go);
        assertFalse(form.isShowing());
        // Waits until both the server's user and the menu show the name.
        AppDriver.waitFor("the saved name", () -> "小新同学".equals(user.nick_name)
                && "小新同学".contentEquals(((TextView) completing.findViewById(R.id.tv_menu_name)).getText()));
    }

    @Test
    public void aNewAvatarIsClippedUploadedSavedAndShown() throws IOException {
        Store.User user = ownUser();
        AppDriver.logIn(user.username);
        MainTabActivity main = open(new Intent());
        AppDriver.waitFor("the menu", () -> user.nick_name.contentEquals(((TextView) main.findViewById(R.id.tv_menu_name)).getText()));

        click(main.findViewById(R.id.iv_menu_choose));
        // The avatar icon starts the image picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", pick.intent.getComponent().getClassName());
        File chosen = new File(main.getCacheDir(), "chosen.png");
        // 600 by 400, not square, so the square picture checked at the end proves it was clipped.
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(chosen)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> selected = new ArrayList<>(List.of(chosen.getPath()));
        // Delivers the picked path as the picker would, under select_result.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", selected));

        // The pick result starts the clipper with the chosen file's path.
        ShadowActivity.IntentForResult clip = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ClipActivity.class.getName(), clip.intent.getComponent().getClassName());
        assertEquals(chosen.getPath(), clip.intent.getStringExtra("path"));
        ClipActivity clipper = show(clip.intent);
        click(clipper.findViewById(R.id.tv_clip_confirm));
        // Confirming cuts the picture and finishes the clipper once done.
        AppDriver.waitFor("the cut picture", clipper::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
        // Passes the clipper's result to the main screen, which then uploads and saves it.
        shadowOf(main).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());

        // The server stores the new picture under its files url.
        AppDriver.waitFor("the saved avatar", () -> user.pic.startsWith("http://upload.example/files/"));
        ImageView picture = main.findViewById(R.id.iv_menu_touxiang);
        AppDriver.waitFor("the menu to show it", () -> user.pic.equals(AppDriver.app().getUserInfo().getPic())
                && shows(picture, user.pic));
        // the stand-in keeps the cut, square picture
        java.awt.image.BufferedImage stored = javax.imageio.ImageIO.read(new java.net.URL(user.pic));
        assertEquals(stored.getWidth(), stored.getHeight());
    }

    // ---------------------------------------------------------------------------------------------

    private MainTabActivity open(Intent extras) {
        // Copies the given intent's extras onto an explicit intent for the main screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class).putExtras(extras);
        // setup takes the screen through create, start and resume, so it is showing when returned.
        ActivityController<MainTabActivity> c = AppDriver.build(MainTabActivity.class, intent).setup();
        // Recorded so closeScreens can destroy it.
        controllers.add(c);
        return c.get();
    }

    private <T extends Activity> T show(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = AppDriver.build(type, intent).setup();
            controllers.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            // Only reached if the component names a class that is not on the test's classpath.
            throw new IllegalStateException(e);
        }
    }

    /** A user of this test alone, with no campus. */
    private static Store.User ownUser() {
        // Counting before use makes the first number 1.
        ownUsers++;
        // Example: the third call gives username 13766070003 and password pw3; past 9999 the
        // number gets a fifth digit.
        return AppDriver.server().store().addUser("1376607" + String.format("%04d", ownUsers), "pw" + ownUsers, "新用户" + ownUsers);
    }

    private static void addUnreadMessage(Store.User user, String title) {
        JsonObject msg = new JsonObject();
        msg.addProperty("user_id", user.id);
        // is_read 0 is what the unread count counts.
        msg.addProperty("is_read", 0);
        msg.addProperty("title", title);
        msg.addProperty("timestamp", System.currentTimeMillis());
        msg.addProperty("msg_action", "donothing");
        // Locks the store while appending, so the append is serialized with other code that locks
        // the same store.
        synchronized (AppDriver.server().store()) {
            AppDriver.server().store().list("messages").add(msg);
        }
    }

    /**
     * Reads topics from the server's store, not from the screen.
     */
    private static List<String> topicIds(int userId) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : AppDriver.server().store().list("topics")) {
            if (e.getAsJsonObject().get("author_id").getAsInt() == userId) {
                ids.add(e.getAsJsonObject().get("_id").getAsString());
            }
        }
        return ids;
    }

    /** A tap on a view; ButterKnife takes the next one only after the main looper ran. */
    private static void click(View view) {
        // performClick runs the listener; the idle then runs what the listener posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void showTab(MainTabActivity main, int tab) {
        // Tab n is child n of the indicator.
        click(((ViewGroup) main.findViewById(R.id.indicator_miantab)).getChildAt(tab));
    }

    private static Intent nextStarted(Class<? extends Activity> screen) {
        // Waits with peek, so the intent stays queued for the get below.
        AppDriver.waitFor(screen.getSimpleName() + " to be started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        // Fails on a screen other than the expected one, so a click that started the wrong screen
        // is caught here.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int rows(RecyclerView list) {
        // The quick adapter's data excludes header and footer rows, which getItemCount would
        // include.
        if (list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter) {
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        }
        // -1 with no adapter, so a wait for 0 rows never passes before the list is set up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void waitForRows(RecyclerView list, int count) {
        try {
            AppDriver.waitFor(count + " rows", () -> rows(list) == count);
        } catch (AssertionError e) {
            // The failure names the row count found and every text on the screen.
            throw new AssertionError(e.getMessage() + ", have " + rows(list) + " " + AppDriver.texts(list.getRootView()));
        }
        // Lays the screen out once the rows are there, so their views can be read and tapped.
        layOut(list.getRootView());
    }

    /** The row of the question with this id, -1 if none. */
    private static int rowOf(RecyclerView questions, String topicId) {
        // No adapter means the list is not loaded yet; callers polling for a row then keep
        // waiting.
        if (questions.getAdapter() == null) {
            return -1;
        }
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) questions.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            // Each data item is taken as a TopicListBean and matched on its id.
            if (((TopicListBean) data.get(i)).get_id().equals(topicId)) {
                return i;
            }
        }
        return -1;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Scrolls first so the row gets a view holder; off-screen rows have none.
        list.scrollToPosition(position);
        layOut(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // null when the row is not laid out, which the polling waits treat as not yet.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Only children attached to the list are read, so rows off screen are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppDriver.texts(list.getChildAt(i)));
        }
        return texts;
    }

    private static List<String> campusNames(RecyclerView list) {
        // Lays out first, since the campus list changes after a province tap.
        layOut(list.getRootView());
        return texts(list);
    }

    private static int menuIndex(RecyclerView menu, String title) {
        layOut(menu.getRootView());
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppDriver.texts(menu.getChildAt(i)).contains(title)) {
                // Subtracts the header count so the result is a data position; with one header, a
                // child at adapter position 3 gives 2, and point adds the header back.
                return menu.getChildAdapterPosition(menu.getChildAt(i))
                        - ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter()).getHeaderLayoutCount();
            }
        }
        // Lists the menu's texts so the failure shows what was there.
        throw new AssertionError("no menu entry " + title + " in " + texts(menu));
    }

    /** Measures and lays out a window's views as a frame would. */
    private static void layOut(View root) {
        // Idles first so pending posts that change the views run before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // 480 by 800 is used only when the view has no size yet.
        int width = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        // A view already sized and not asking for layout is left as it is.
        if (root.getWidth() == 0 || root.isLayoutRequested()) {
            // A view that has a size keeps it; only a missing dimension falls back to the default.
            root.measure(root.getWidth() > 0 ? View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY) : width,
                    root.getHeight() > 0 ? View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY) : height);
            root.layout(root.getLeft(), root.getTop(), root.getLeft() + root.getMeasuredWidth(), root.getTop() + root.getMeasuredHeight());
        }
        // Idles again so work posted during layout runs too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of the list (the adapter's data position; on its child view when childId is given). */
    private static void tap(RecyclerView list, int position, Integer childId) {
        // The point is in the list's coordinates, as touch events sent to the list need.
        float[] point = point(list, position, childId);
        long now = SystemClock.uptimeMillis();
        // Down then up 50 ms later at the same point, so the list takes it as a tap, not a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point[0], point[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void longPress(RecyclerView list, int position) {
        float[] point = point(list, position, null);
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        // Holds the press past the long-press timeout plus 200 ms, so the long click fires before
        // the up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The up carries the current time, after the wait.
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, point[0], point[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float[] point(RecyclerView list, int position, Integer childId) {
        // Header rows shift adapter positions; callers pass data positions.
        int headers = list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0;
        list.scrollToPosition(position + headers);
        layOut(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position + headers);
        // Fails when the row cannot be laid out, since there is no place to tap.
        assertNotNull("row " + position + " is not laid out", holder);
        View target = childId == null ? holder.itemView : holder.itemView.findViewById(childId);
        android.graphics.Rect rect = new android.graphics.Rect(0, 0, target.getWidth(), target.getHeight());
        // Maps the target's bounds into the list's coordinates.
        list.offsetDescendantRectToMyCoords(target, rect);
        // The center of the row or its child is where the events go.
        return new float[]{rect.exactCenterX(), rect.exactCenterY()};
    }

    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        // The root itself is included, and matches come depth first in child order.
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    private static Bitmap shown(ImageView view) {
        Drawable d = view.getDrawable();
        // null for anything not a BitmapDrawable, such as a placeholder of another kind.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** Whether the view shows the picture the image loader got from the url. */
    /** The view shows the picture at url, or is still loading it. */
    private static boolean shows(ImageView view, String url) {
        // The loader's key for the view's pending load, or null when it has none.
        String loading = ImageLoader.getInstance().getLoadingUriForView(view);
        Bitmap shown = shown(view);
        // The url is followed by an underscore so a longer url that starts the same way does not
        // match; the second case holds when the view shows a bitmap that the loader's memory cache
        // holds for this url.
        return loading != null && loading.startsWith(url + "_") || shown != null
                && MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache()).contains(shown);
    }
}
