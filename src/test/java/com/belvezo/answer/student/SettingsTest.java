/*
 * Drives the settings, about, feedback, personal-settings, campus-feedback, in-app web and
 * push-notification screens end to end under Robolectric, checking both what the screens show and
 * what the AppDriver server's store records. Each test logs in its own phone-numbered user and
 * opens screens through open(). It taps through click() or tap(), which run the main looper after
 * each action, and reads the screens that were started from the application's queue with
 * nextStarted(). Results between screens are handed back by hand with receiveResult, and the web
 * pages' bridges are called by reflection through js(). Screens opened through open() are torn
 * down after each test in reverse order, before AppDriver.closeAll.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.server.Store;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.bean.db.h5.H5DB;
import com.belvezo.answer.student.modelbean.LiveInfoBean;
import com.belvezo.answer.student.modelbean.PlayBackInfo;
import com.belvezo.answer.student.rx.RxManage;
import com.belvezo.answer.student.ui.attention.AttentionActivity;
import com.belvezo.answer.student.ui.chat.ChatActivity;
import com.belvezo.answer.student.ui.collecttion.CollectionActivity;
import com.belvezo.answer.student.ui.dialog.CheakUpDialog;
import com.belvezo.answer.student.ui.dialog.ShareDialog;
import com.belvezo.answer.student.ui.fankui.xiaoqu.XIaoQuFanKuiActivity;
import com.belvezo.answer.student.ui.fankui.xiaoqu.type.XiaoQuFanKuiTypeActivity;
import com.belvezo.answer.student.ui.invitenfriend.InvitenFriendActivity;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.mess.MessActivity;
import com.belvezo.answer.student.ui.playback.PlayBackActivity;
import com.belvezo.answer.student.ui.setting.SettingActivity;
import com.belvezo.answer.student.ui.setting.about.AboutActivity;
import com.belvezo.answer.student.ui.setting.about.feed.FeedbackActivity;
import com.belvezo.answer.student.ui.setting.personsetting.PersonSettingActivity;
import com.belvezo.answer.student.ui.setting.settingname.SettingNameActivity;
import com.belvezo.answer.student.ui.topic.input.TopicInputActivity;
import com.belvezo.answer.student.ui.webview.WebViewLibActivity;
import com.belvezo.answer.student.ui.webview.tiku.WebViewATiKuActivity;
import com.belvezo.answer.student.ui.webview.zixun.WebViewZiXunActivity;
import com.belvezo.answer.student.ui.weike.CcVidioAvtivity;
import com.belvezo.answer.student.utils.FileUtils;
import com.belvezo.answer.student.view.clip.ClipActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.udesk.UdeskSDKManager;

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
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings, about and feedback, personal settings, campus feedback, the web pages and their bridges,
 * push messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs before every test; each test then adds and logs in a user of its own, so no test reads
     * an account that another one made.
     */
    @Before
    public void freshApp() {
        AppDriver.reset();
    }

    /** The screens a test opened; closed after it, so that their bus listeners do not hear later tests. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Goes from the last screen opened to the first, so a screen opened on top of another is
     * destroyed before the one beneath it, as a back stack unwinds; AppDriver.closeAll runs only
     * after all of them.
     */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            // setup() left each screen resumed, so pause, stop and destroy follow the lifecycle in
            // order from there.
            opened.get(i).pause().stop().destroy();
        }
        AppDriver.closeAll();
    }

    /** Creates, starts and resumes the screen for the intent, as AppDriver.show does. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // The class is read from the intent's component, so the intent must be explicit; an
            // implicit intent has no component and fails here with a NullPointerException.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start, post-create, resume and visible, so
            // its views and listeners are in place before the test touches it.
            ActivityController<T> controller = AppDriver.build(type, intent).setup();
            // Recorded before returning, so closeScreens still tears the screen down if the test
            // fails later on.
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // Wrapped as unchecked so that callers need not declare the reflective exception.
            throw new IllegalStateException(e);
        }
    }

    /** A user of this class's own, made on the server the first time; logged in with a new token. */
    private static String logInOwnUser(String phone, String nickName) {
        Store store = AppDriver.server().store();
        // The user is added only when the store lacks this phone, with the password "pw" followed
        // by the phone, e.g. pw13700000101; each test passes its own phone number.
        if (store.user(phone) == null) {
            store.addUser(phone, "pw" + phone, nickName);
        }
        // The token that comes back is what tests use to look the user up with userByToken and to
        // compare against what bridges and URLs carry.
        return AppDriver.logIn(phone);
    }

    private static Intent intent(Class<? extends Activity> screen) {
        // Built against the application context with an explicit class, so open() can read the
        // class back from its component.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    private static Intent nextStarted() {
        // Takes the oldest started screen not yet read and answers null once none is left; each
        // call consumes one entry, so reads must follow the order in which screens were started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Dialog dialog() {
        // This is whichever dialog was created last, so right after a tap that opens a dialog it
        // is that dialog; the assertions fail if none was ever shown or the last one was
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        assertTrue("the dialog is showing", dialog.isShowing());
        return dialog;
    }

    /** A tap; ButterKnife's click listeners take one tap until the main looper has run. */
    private static void click(View view) {
        // performClick answers true only when a click listener is set, so a view that nobody
        // listens to fails here instead of doing nothing unnoticed.
        assertTrue(view.performClick());
        // Runs everything posted to the main looper so far, including the screen's reaction to
        // this click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // The cast also serves EditText, which extends TextView; an id missing from the screen
        // gives a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpenTheirScreensClearTheCacheAndLogOut() throws IOException {
        String token = logInOwnUser("13700000101", "设置甲");
        // The main screen stays open so that its reaction to the logout can be waited for at the
        // end of the test.
        open(intent(MainTabActivity.class));
        // A file of 2048 bytes in the voice folder gives the cache a known size, which the screen
        // shows as 2.00KB (2048 / 1024 = 2, with two decimals).
        File cached = new File(FileUtils.getSDPATH() + "/kuaiDa/voice/a.amr");
        // The folder may not exist yet on a fresh test file system; the write below would fail
        // without it.
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // Drains what the main screen started on its own, so that the next nextStarted() answers
        // the settings screen's clicks and nothing older.
        while (nextStarted() != null) {
            // what the main screen opened itself
        }

        SettingActivity settings = open(intent(SettingActivity.class));
        // Polled rather than read once, since the size may not be filled in by the time open()
        // returns.
        AppDriver.waitFor("the cache size", () -> "2.00KB".equals(text(settings, R.id.tv_setting_cache)));

        // These rows only start their screens; the test checks the started intent without opening
        // it.
        click(settings.findViewById(R.id.rl_setting_personsetting));
        assertEquals(PersonSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(settings.findViewById(R.id.rl_setting_about));
        assertEquals(AboutActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Clearing asks for confirmation first; tv_sample_again is that dialog's confirming
        // button, and the same button confirms the logout below.
        click(settings.findViewById(R.id.rl_setting_clear));
        click(dialog().findViewById(R.id.tv_sample_again));
        // After confirmation the cache shows 0B and the file written above is gone.
        AppDriver.waitFor("the cache to be cleared", () -> "0B".equals(text(settings, R.id.tv_setting_cache)));
        assertFalse(cached.exists());

        click(settings.findViewById(R.id.tv_setting_loginout));
        click(dialog().findViewById(R.id.tv_sample_again));
        AppDriver.waitFor("the screen to close", settings::isFinishing);
        // Logging out ends the token on the server as well as in the app, so the store no longer
        // maps it to a user.
        assertNull("the server no longer knows the token", AppDriver.server().store().userByToken(token));
        AppDriver.waitFor("the main screen to log out", () -> AppDriver.app().getUserInfo() == null);
        Intent next = nextStarted();
        // The last screen started after the logout is the login screen.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
    @Test
    public void aboutShowsItsPagesChecksTheVersionAndSendsFeedback() {
        String token = logInOwnUser("13700000102", "设置乙");
        // The id is kept to match the user_id of the feedback record stored later.
        int userId = AppDriver.server().store().userByToken(token).id;
        AboutActivity about = open(intent(AboutActivity.class));
        assertEquals("当前版本：V1.0版", text(about, R.id.tv_about_banben));

        // entries and titles pair up by index: entries[i] must open the page titled titles[i], so
        // a new row goes into both arrays at the same position.
        int[] entries = {R.id.rv_about_jianjie, R.id.rv_about_gongneng, R.id.rv_about_help};
        String[] titles = {"产品介绍", "功能介绍", "使用帮助"};
        for (int i = 0; i < entries.length; i++) {
            click(about.findViewById(entries[i]));
            // The started page is really opened here, so that its title and back button can be
            // checked.
            Activity page = open(nextStarted());
            assertEquals(titles[i], text(page, R.id.top_bar_tv_title));
            click(page.findViewById(R.id.top_bar_rv_back));
            assertTrue(page.isFinishing());
        }

        click(about.findViewById(R.id.rv_about_gengxin));
        // With the store's version record as it stands, the check answers with a toast and shows
        // no dialog.
        AppDriver.waitFor("the answer", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        JsonObject version = AppDriver.server().store().object("version");
        // The two fields are saved here and put back in the finally block, even when an assertion
        // fails, so the record is left as found.
        String shouldUp = version.get("shuould_up").getAsString();
        String detail = version.get("update_detail").getAsString();
        try {
            // With these values the same click brings up the update dialog, whose text shows
            // update_detail.
            version.addProperty("shuould_up", "0-3");
            version.addProperty("update_detail", "修复了若干问题");
            click(about.findViewById(R.id.rv_about_gengxin));
            AppDriver.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof CheakUpDialog);
            assertEquals("修复了若干问题", ((TextView) dialog().findViewById(R.id.tv_check_jianjie)).getText().toString());
        } finally {
            version.addProperty("shuould_up", shouldUp);
            version.addProperty("update_detail", detail);
        }

        click(about.findViewById(R.id.rv_about_fankui));
        FeedbackActivity feedback = open(nextStarted());
        assertEquals("意见反馈", text(feedback, R.id.top_bar_tv_title));
        // The count before sending; the new record is then expected at index stored, after all the
        // older ones.
        int stored = AppDriver.server().store().list("feedbacks").size();
        ((EditText) feedback.findViewById(R.id.ed_feedback)).setText("太短了");
        // A three-character text draws the length message and keeps the screen open; the
        // fourteen-character text below falls within the 10 to 200 range and is sent.
        click(feedback.findViewById(R.id.btn_feedback_tijiao));
        assertEquals("反馈内容应为10-200个字", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.ed_feedback)).setText("希望题库能增加更多的模拟试卷");
        click(feedback.findViewById(R.id.btn_feedback_tijiao));
        // The screen finishes once the server has taken the feedback, and the success toast
        // follows.
        AppDriver.waitFor("the feedback to be sent", feedback::isFinishing);
        assertEquals("反馈提交成功，感谢你的建议", ShadowToast.getTextOfLatestToast());
        JsonArray feedbacks = AppDriver.server().store().list("feedbacks");
        assertEquals(stored + 1, feedbacks.size());
        JsonObject sent = feedbacks.get(stored).getAsJsonObject();
        assertEquals(userId, sent.get("user_id").getAsInt());
        // Only the prefix is checked: the stored content is the typed text followed by three
        // dashes and whatever the app appends.
        assertTrue(sent.get("content").getAsString().startsWith("希望题库能增加更多的模拟试卷---"));
    }
    @Test
    public void personalSettingsSaveTheNicknameAndThePicture() throws IOException {
        String token = logInOwnUser("13700000103", "设置丙");
        // Its nick_name and pic fields are read again below, and polled, to see what the server
        // changed.
        Store.User user = AppDriver.server().store().userByToken(token);
        PersonSettingActivity person = open(intent(PersonSettingActivity.class));
        assertEquals("13700000103", text(person, R.id.tv_setting_xg_phone));
        assertEquals("设置丙", text(person, R.id.ed_setting_xg_nickname));

        click(person.findViewById(R.id.rv_setting_xg_nickname));
        // The nickname row starts its screen for a result, so the intent is taken from the person
        // screen's own record rather than from the application queue.
        ShadowActivity.IntentForResult toName = shadowOf(person).getNextStartedActivityForResult();
        SettingNameActivity name = open(toName.intent);
        EditText field = name.findViewById(R.id.ed_setting_name);
        assertEquals("设置丙", field.getText().toString());
        // A space is not one of the allowed characters, so the save is refused with the rule's
        // message; the next name, made of allowed characters only, is accepted.
        field.setText("新 名字");
        click(name.findViewById(R.id.top_bar_tv_right));
        assertEquals("昵称只能包含汉字、字母、数字、下划线、@ 和 .", ShadowToast.getTextOfLatestToast());
        field.setText("学霸小丙");
        click(name.findViewById(R.id.top_bar_tv_right));
        AppDriver.waitFor("the name to be saved", name::isFinishing);
        // The server already holds the new name when the name screen finishes.
        assertEquals("学霸小丙", user.nick_name);
        // The name screen's result code and intent are delivered to the person screen by hand, as
        // if it had returned; this is what refreshes the nickname shown there and in the app's
        // user info.
        shadowOf(person).receiveResult(toName.intent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("学霸小丙", text(person, R.id.ed_setting_xg_nickname));
        assertEquals("学霸小丙", AppDriver.app().getUserInfo().getNick_name());

        // A 400×300 picture in one colour gives the album something real to return.
        File photo = picture("photo.png", Color.rgb(30, 120, 200));
        click(person.findViewById(R.id.rv_setting_xg_touxiang));
        click(dialog().findViewById(R.id.tv_choose_pic_album));
        ShadowActivity.IntentForResult album = shadowOf(person).getNextStartedActivityForResult();
        // The album is the multi-image selector library's activity.
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", album.intent.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getAbsolutePath());
        // Returns from the album as if one photo had been chosen, under the select_result key the
        // screen reads.
        shadowOf(person).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        ShadowActivity.IntentForResult toClip = shadowOf(person).getNextStartedActivityForResult();
        // The screen reacts to the album result by starting the clip screen with the chosen path.
        assertEquals(photo.getAbsolutePath(), toClip.intent.getStringExtra("path"));
        ClipActivity clip = open(toClip.intent);
        click(clip.findViewById(R.id.tv_clip_confirm));
        AppDriver.waitFor("the clipped picture", clip::isFinishing);
        shadowOf(person).receiveResult(toClip.intent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The clipped picture is uploaded, and the user's pic becomes an address on the upload
        // host.
        AppDriver.waitFor("the picture to be saved", () -> user.pic.startsWith("http://upload.example/files/"));
        AppDriver.waitFor("the app to keep it", () -> user.pic.equals(AppDriver.app().getUserInfo().getPic()));
        AppDriver.waitFor("the saved message", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String shown = ImageLoader.getInstance().getLoadingUriForView((ImageView) person.findViewById(R.id.iv_setting_xg_touxiang));
        // ImageLoader keys a view's load by the address followed by an underscore and the target
        // size, so this prefix shows the head image is loading the new picture.
        assertTrue(shown, shown.startsWith(user.pic + "_"));
    }
    @Test
    public void campusFeedbackWithTypeAndPicturesIsStored() throws IOException {
        String token = logInOwnUser("13700000104", "设置丁");
        int userId = AppDriver.server().store().userByToken(token).id;
        // Both storage permissions are granted before the screen opens, so it runs as on a device
        // where they were already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The code extra travels with the feedback and is stored under code.
        XIaoQuFanKuiActivity fanKui = open(intent(XIaoQuFanKuiActivity.class).putExtra("code", "BJ01"));
        ((EditText) fanKui.findViewById(R.id.ed_xq_fk)).setText("教室的空调温度太低了，希望调高一些");
        click(fanKui.findViewById(R.id.bt_xq_fk_tj));
        // Content alone is not enough: the type is checked first, and the phone only once a type
        // is chosen (see the next message below).
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());

        click(fanKui.findViewById(R.id.rv_xq_fk_type));
        ShadowActivity.IntentForResult toType = shadowOf(fanKui).getNextStartedActivityForResult();
        XiaoQuFanKuiTypeActivity types = open(toType.intent);
        RecyclerView typeList = types.findViewById(R.id.rcv_xq_fk_type);
        // Waits both for the adapter and for all three rows to be laid out, since tap() needs the
        // row's bounds.
        AppDriver.waitFor("the types", () -> typeList.getAdapter() != null && typeList.getChildCount() == 3);
        assertEquals("校区环境", ((TextView) typeList.getChildAt(1).findViewById(R.id.tv_xq_fankui_type)).getText().toString());
        // Row 1 is the second type; choosing it finishes the type screen with the type as its
        // result.
        tap(typeList, 1);
        assertTrue(types.isFinishing());
        // The type screen's result is delivered by hand, which fills in the chosen type's title.
        shadowOf(fanKui).receiveResult(toType.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("校区环境", text(fanKui, R.id.tv_xq_fk_type_title));

        click(fanKui.findViewById(R.id.bt_xq_fk_tj));
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());

        RecyclerView pictures = fanKui.findViewById(R.id.xq_fk_rcv_pic);
        // Before any picture is chosen the list holds two rows; the first, tapped next, opens the
        // dialog for choosing where pictures come from.
        AppDriver.waitFor("the add tile", () -> pictures.getChildCount() == 2);
        tap(pictures, 0);
        click(dialog().findViewById(R.id.tv_choose_pic_album));
        ShadowActivity.IntentForResult album = shadowOf(fanKui).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture("a.png", Color.RED).getAbsolutePath());
        chosen.add(picture("b.png", Color.BLUE).getAbsolutePath());
        shadowOf(fanKui).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // After two pictures are picked the list holds three rows.
        AppDriver.waitFor("the pictures and the add tile", () -> pictures.getChildCount() == 3);

        int stored = AppDriver.server().store().list("school_feedbacks").size();
        ((EditText) fanKui.findViewById(R.id.ed_xq_fk_phone)).setText("13700000104");
        click(fanKui.findViewById(R.id.bt_xq_fk_tj));
        AppDriver.waitFor("the feedback to be sent", fanKui::isFinishing);
        assertEquals("反馈提交成功，感谢你的建议", ShadowToast.getTextOfLatestToast());
        JsonArray list = AppDriver.server().store().list("school_feedbacks");
        assertEquals(stored + 1, list.size());
        JsonObject sent = list.get(stored).getAsJsonObject();
        assertEquals(userId, sent.get("user_id").getAsInt());
        // The chosen type is stored both by its id, ft2 for the second row, and by its name.
        assertEquals("ft2", sent.get("type_id").getAsString());
        assertEquals("校区环境", sent.get("type_name").getAsString());
        assertEquals("13700000104", sent.get("mobile").getAsString());
        assertEquals("BJ01", sent.get("code").getAsString());
        // Both chosen pictures reach the record as files.
        assertEquals(2, sent.getAsJsonArray("files").size());
    }

    /**
     * Writes a 400×300 picture filled with one colour as a PNG into the app's cache directory and
     * answers the file; the same name overwrites the earlier file, and since PNG is lossless the
     * quality of 100 changes nothing.
     */
    private static File picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A finger's tap on the row at the position, as the list's touch listeners see it. */
    private static void tap(RecyclerView list, int position) {
        // The row must be laid out; findViewByPosition answers null otherwise and the assertion
        // names the position.
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is laid out", row);
        // The centre of the row in the list's own coordinates: a row spanning 0..1080 across and
        // 100..200 down is touched at (540, 150).
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 20 ms apart, far below the long-press timeout, so the
        // list's touch handling sees a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Runs what the tap posted, such as finishing the screen or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
    @Test
    public void webPageLoadsItsUrlAndItsBridgesDoWhatThePageAsks() throws Exception {
        String token = logInOwnUser("13700000105", "设置戊");
        int userId = AppDriver.server().store().userByToken(token).id;
        // The store's h5 records are copied into the app's database, from where pages are looked
        // up by name; the consultation page at the end of this test loads an address from these
        // records.
        List<H5DB> h5 = new ArrayList<>();
        for (JsonElement e : AppDriver.server().store().list("h5")) {
            JsonObject item = e.getAsJsonObject();
            h5.add(new H5DB(item.get("_id").getAsLong(), item.get("name").getAsString(), item.get("url").getAsString()));
        }
        StudentApplication.getAppComponent().dbMethods().insertH5(h5);

        WebViewLibActivity page = open(intent(WebViewLibActivity.class)
                .putExtra("url", "http://h5.example/live/summer.html"));
        WebView web = webView(page);
        // The page loads the url extra as given.
        assertEquals("http://h5.example/live/summer.html", shadowOf(web).getLastLoadedUrl());
        // All three bridge names serve this page, and each answers the logged-in token and version
        // code 1.
        for (String name : new String[]{"webview", "tikuWebview", "schoolWebview"}) {
            assertEquals(token, js(web, name, "getToken"));
            assertEquals(1, js(web, name, "getVersionCode"));
        }
        // a link to another site opens in the browser, away from the bridges
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        // The other site's link starts the browser with ACTION_VIEW.
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page.html", browser.getDataString());
        // The page's own web view did not load that link.
        assertEquals("http://h5.example/live/summer.html", shadowOf(web).getLastLoadedUrl());

        List<Integer> tabs = new ArrayList<>();
        // A bus listener of the test's own records the tab numbers posted on maintab_go; it is
        // cleared right after, so it hears nothing from the rest of the test.
        RxManage bus = new RxManage();
        bus.on("maintab_go", (Integer tab) -> tabs.add(tab));
        js(web, "webview", "toLogin");
        // toLogin posts -1 as the tab to go to.
        AppDriver.waitFor("the log-out request", () -> tabs.contains(-1));
        bus.clear();

        // toLive takes two or four arguments; only the four-argument form sets k, and it carries
        // the logged-in user's id as uid.
        js(web, "webview", "toLive", "live.example", "L1001");
        LiveInfoBean live = (LiveInfoBean) nextStarted().getSerializableExtra("LiveInfoBean");
        assertEquals("live.example", live.getGenseeDomainName());
        assertEquals("L1001", live.getLivenum());
        js(web, "webview", "toLive", "live.example", "L1002", "k2", "0");
        live = (LiveInfoBean) nextStarted().getSerializableExtra("LiveInfoBean");
        assertEquals("k2", live.getK());
        assertEquals(userId, live.getUid());

        // goToPlayBackActivity takes four or five arguments; the fifth is a user id given as text,
        // "77" coming out as 77.
        js(web, "webview", "goToPlayBackActivity", "live.example", "V9", "k9", "回放");
        Intent playBack = nextStarted();
        assertEquals(PlayBackActivity.class.getName(), playBack.getComponent().getClassName());
        PlayBackInfo info = (PlayBackInfo) playBack.getSerializableExtra("PlayBackInfo");
        assertEquals("V9", info.getVodId());
        assertEquals("回放", info.getTitle());
        js(web, "webview", "goToPlayBackActivity", "live.example", "V9", "k9", "回放", "77");
        assertEquals(77, ((PlayBackInfo) nextStarted().getSerializableExtra("PlayBackInfo")).getUid());
        // With an empty domain nothing is started and a failure toast is shown instead.
        js(web, "webview", "goToPlayBackActivity", "", "V9", "k9", "回放");
        assertNull(nextStarted());
        assertEquals("获取数据失败，请稍后重试", ShadowToast.getTextOfLatestToast());

        // playRecordVideo takes eight arguments; the dialog's text warns about leaving WiFi, and
        // confirming it starts the video screen with AgreeUseShuJu set to true.
        js(web, "webview", "playRecordVideo", "http://q.example", "m1", "c1", "cp1", "d1", "0", "vid1", "第一讲");
        // The dialog appears only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前不是WiFi网络，继续播放将消耗手机流量",
                ((TextView) dialog().findViewById(R.id.tv_sample_jianjie)).getText().toString());
        click(dialog().findViewById(R.id.tv_sample_again));
        Intent video = nextStarted();
        assertEquals(CcVidioAvtivity.class.getName(), video.getComponent().getClassName());
        assertEquals("vid1", video.getStringExtra("videoId"));
        assertTrue(video.getBooleanExtra("AgreeUseShuJu", false));

        View share = page.findViewById(R.id.top_bar_rv_share);
        // Hidden first, so that a visible button afterwards can only come from showBtn.
        share.setVisibility(View.GONE);
        js(web, "schoolWebview", "showBtn");
        // The change is made on the main looper, so it shows only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, share.getVisibility());
        // Sets the title, description, picture and link to share; copying from the share dialog
        // puts that link on the clipboard.
        js(web, "webview", "getShareConfig", "暑期直播", "每周三晚", "http://upload.example/pic/live1.png", "http://h5.example/live/share.html");
        click(share);
        click(dialog().findViewById(R.id.rv_share_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://h5.example/live/share.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        js(web, "webview", "toConsulation");
        // toConsulation starts the consultation screen, which loads its address from the h5
        // records copied in earlier and gets the type extra 1001.
        WebViewZiXunActivity zixun = open(nextStarted());
        assertEquals("http://h5.example/school/consult.html", shadowOf(webView(zixun)).getLastLoadedUrl());
        assertEquals("在线咨询", text(zixun, R.id.top_bar_tv_title));
        assertEquals(1001L, zixun.getIntent().getLongExtra("type", 0));
    }

    /** The page's web view. */
    private static WebView webView(Activity activity) {
        // Searches breadth-first from the decor view, level by level, and answers the first
        // WebView it finds; fails the test if the screen has none.
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof WebView) {
                return (WebView) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        throw new AssertionError("no web view");
    }

    /** Calls a method of the object the page knows under the name, as the page's script would. */
    private static Object js(WebView web, String name, String method, Object... args) throws Exception {
        // The bridge object the page registered under this name; a missing name fails with that
        // name in the message.
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        assertNotNull("the page knows " + name, bridge);
        // Matches by name, argument count and the JavascriptInterface annotation only, so the
        // arguments must have the declared parameter types, strings for String parameters, or
        // invoke throws IllegalArgumentException.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length
                    && m.isAnnotationPresent(JavascriptInterface.class)) {
                // A primitive result comes back boxed, which is why the tests compare
                // getVersionCode's answer with Integer 1; an exception inside the bridge reaches
                // the test wrapped in InvocationTargetException.
                return m.invoke(bridge, args);
            }
        }
        throw new AssertionError(name + "." + method + " with " + args.length + " arguments is not open to scripts");
    }
    @Test
    public void tikuPageKeepsItsDataAsksTeachersGoesBackAndSharesAPicture() throws Exception {
        String token = logInOwnUser("13700000106", "设置己");
        int userId = AppDriver.server().store().userByToken(token).id;
        WebViewATiKuActivity page = open(intent(WebViewATiKuActivity.class)
                .putExtra("url", "http://h5.example/tiku/junior.html?access_token=" + token));
        WebView web = webView(page);
        assertEquals("http://h5.example/tiku/junior.html?access_token=" + token, shadowOf(web).getLastLoadedUrl());
        assertEquals(token, js(web, "tikuWebview", "getToken"));
        assertEquals(1, js(web, "tikuWebview", "getVersionCode"));
        // a link to another site opens in the browser, away from tikuWebview
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://other.example/page.html");
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page.html", browser.getDataString());
        assertEquals("http://h5.example/tiku/junior.html?access_token=" + token, shadowOf(web).getLastLoadedUrl());
        // the page's script calls on the web view's own thread
        AppDriver.onScriptThread(() -> js(web, "tikuWebview", "setWebviewInfo", "{\"title\":\"章节练习\"}"));
        // The title sent in the JSON takes over the top bar's title.
        assertEquals("章节练习", text(page, R.id.top_bar_tv_title));

        // Cleared first, so the count below starts from zero whatever was saved before.
        js(web, "tikuWebview", "androidToRemove");
        js(web, "tikuWebview", "androidToSave", "{\"id\":\"q7\",\"detail\":{\"answer\":\"B\"}}");
        // One save gives count 1 and one data entry whose key is the id and whose detail is the
        // nested JSON kept as text.
        JsonObject saved = JsonParser.parseString((String) js(web, "tikuWebview", "androidGetData")).getAsJsonObject();
        assertEquals(1, saved.get("count").getAsInt());
        JsonObject entry = saved.getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("q7", entry.get("key").getAsString());
        assertEquals("{\"answer\":\"B\"}", entry.get("detail").getAsString());
        js(web, "tikuWebview", "androidToRemove");
        // Once removed, the answer is exactly {"count":0}, with no data member at all.
        assertEquals("{\"count\":0}", js(web, "tikuWebview", "androidGetData"));

        // toAsk takes six arguments; the first, second and fifth become the question id, content
        // and chapter id of the ask screen, which gets channel_type 1.
        js(web, "tikuWebview", "toAsk", "t1", "1+1=?", "c1", "k1", "ch1", "备注");
        // The ask screen starts only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = nextStarted();
        assertEquals(TopicInputActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("t1", ask.getStringExtra("tk_id"));
        assertEquals("1+1=?", ask.getStringExtra("tk_content"));
        assertEquals("ch1", ask.getStringExtra("tk_chapter_id"));
        assertEquals(1, ask.getIntExtra("channel_type", 0));

        // A back request of type 1 with an address only keeps the target; nothing is loaded until
        // the top-bar back is pressed.
        js(web, "tikuWebview", "back", "{\"type\":1,\"url\":\"http://h5.example/tiku/index.html\"}");
        // a volume key stays the system's
        assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        // The volume key changed nothing, and the kept address is still not loaded.
        assertNotEquals("http://h5.example/tiku/index.html", shadowOf(web).getLastLoadedUrl());
        // The top-bar back now loads the kept address, and the page stays open.
        click(page.findViewById(R.id.top_bar_back));
        assertEquals("http://h5.example/tiku/index.html", shadowOf(web).getLastLoadedUrl());
        assertFalse(page.isFinishing());

        // Robolectric's web view takes no frame from its layout (its stand-in engine sets none): give it
        // the size of its parent, as the real engine does, so that the page can be captured
        View frame = (View) web.getParent();
        web.setRight(frame.getWidth());
        web.setBottom(frame.getHeight());
        // The count before sharing; the new record is expected at index stored.
        int stored = AppDriver.server().store().list("share_pics").size();
        // Sharing captures the page, uploads the picture and stores a record holding its share_url
        // before the share dialog opens.
        click(page.findViewById(R.id.top_bar_rv_share));
        AppDriver.waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        JsonArray pics = AppDriver.server().store().list("share_pics");
        assertEquals(stored + 1, pics.size());
        JsonObject pic = pics.get(stored).getAsJsonObject();
        assertEquals(userId, pic.get("user_id").getAsInt());
        assertTrue(pic.get("share_url").getAsString().startsWith("http://upload.example/files/"));
        click(dialog().findViewById(R.id.rv_share_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the share page's address carrying the stored record's share_id.
        assertEquals("http://api.tiku-share.example/html/share.html?share_id=" + pic.get("share_id").getAsString(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // toHome finishes the page.
        js(web, "tikuWebview", "toHome");
        assertTrue(page.isFinishing());
    }
    @Test
    public void clickedPushMessagesOpenTheirScreensOverTheMainScreen() {
        String token = logInOwnUser("13700000107", "设置庚");
        // Each row gives the push action, the screen expected over the main screen (or null when
        // only the main screen starts and picks a tab), and that tab's number; -9 is never read,
        // since rows with a screen take the other branch.
        Object[][] kinds = {
                {"mytopices_topic", ChatActivity.class, -9},
                {"mytest", null, 3},
                {"defult", null, 0},
                {"mytopices", null, 2},
                {"mytest_other", null, 3},
                {"myinfo", PersonSettingActivity.class, -9},
                {"myinfo_guanzhu", AttentionActivity.class, -9},
                {"myinfo_shouchang", CollectionActivity.class, -9},
                {"myinfo_yaoqing", InvitenFriendActivity.class, -9},
                {"myinfo_shezhi", SettingActivity.class, -9},
                {"tourl", WebViewLibActivity.class, -9},
                {"live_detail", WebViewLibActivity.class, -9},
                {"video", MessActivity.class, -9},
        };
        List<Integer> tabs = new ArrayList<>();
        RxManage bus = new RxManage();
        bus.on("maintab_go", (Integer tab) -> tabs.add(tab));
        try {
            for (Object[] kind : kinds) {
                String action = (String) kind[0];
                // Every row sends the same data and the same define_info, which topic pushes turn
                // into topic_id.
                JsonObject data = new JsonObject();
                data.addProperty("msg_action", action);
                data.addProperty("content", "http://h5.example/live/1.html?id=1");
                data.addProperty("video_id", "v1");
                data.addProperty("video_name", "第一讲");
                JsonObject push = new JsonObject();
                push.addProperty("msg_type", 1);
                push.addProperty("push_action_name", action);
                push.addProperty("msg_title", "消息");
                push.addProperty("define_info", "topic-42");
                push.add("data", data);
                // Emptied for each row, so that each check sees only the tabs posted by this row's
                // click.
                tabs.clear();
                // The push is sent the way the system delivers a tapped notification, and the
                // screens it started are collected.
                List<Intent[]> started = clickNotification(push);

                // Each click starts screens in exactly one call.
                assertEquals(action + " starts once", 1, started.size());
                Intent[] screens = started.get(0);
                // The main screen always comes first, beneath whatever opens over it.
                assertEquals(action, MainTabActivity.class.getName(), screens[0].getComponent().getClassName());
                if (kind[1] == null) {
                    assertEquals(action, 1, screens.length);
                    // The cast makes contains compare Integers, as the bus posts them.
                    AppDriver.waitFor(action + " to pick its tab", () -> tabs.contains((Integer) kind[2]));
                    continue;
                }
                // Rows with a screen start it together with the main screen, in one call of two
                // intents.
                assertEquals(action + " opens its screen over the main screen", 2, screens.length);
                Intent detail = screens[1];
                assertEquals(action, ((Class<?>) kind[1]).getName(), detail.getComponent().getClassName());
                switch (action) {
                    case "mytopices_topic":
                        assertEquals("topic-42", detail.getStringExtra("topic_id"));
                        break;
                    case "tourl":
                        assertEquals("http://h5.example/live/1.html?id=1", detail.getStringExtra("url"));
                        break;
                    case "live_detail":
                        // For live_detail the address gets the logged-in token added as &token=,
                        // and the share path gets &app=0 instead.
                        assertEquals("http://h5.example/live/1.html?id=1&token=" + token, detail.getStringExtra("url"));
                        assertTrue(detail.getBooleanExtra("webview_share", false));
                        assertEquals("http://h5.example/live/1.html?id=1&app=0", detail.getStringExtra("webview_share_path"));
                        break;
                    case "video":
                        assertEquals("v1", detail.getStringExtra("video_id"));
                        assertEquals("第一讲", detail.getStringExtra("video_name"));
                        break;
                    default:
                }
            }
        } finally {
            // Cleared in finally, so a failed row still leaves no listener for later tests.
            bus.clear();
        }

        // A push of msg_type 3 carries the customer-service SDK's settings in its data.
        JsonObject data = new JsonObject();
        data.addProperty("udesk_domain", "kf.example");
        data.addProperty("udesk_app_key", "key1");
        data.addProperty("app_id", "app1");
        data.addProperty("to_token", "student-7");
        data.addProperty("from_id", "agent-3");
        JsonObject push = new JsonObject();
        push.addProperty("msg_type", 3);
        push.add("data", data);
        List<Intent[]> started = clickNotification(push);
        assertEquals(1, started.size());
        assertEquals(MainTabActivity.class.getName(), started.get(0)[0].getComponent().getClassName());
        // The receiver configures the SDK from the data: udesk_domain becomes its domain and
        // to_token its SDK token; only the main screen is started.
        assertEquals("kf.example", UdeskSDKManager.getInstance().getDomain(RuntimeEnvironment.getApplication()));
        assertEquals("student-7", UdeskSDKManager.getInstance().getSdkToken(RuntimeEnvironment.getApplication()));
    }

    /**
     * The push service's broadcast for a tapped notification that carried the custom content, handed to
     * the receiver the manifest declares for it; answers the screens it started, each call's intents in
     * their order (the first one lies beneath).
     */
    private static List<Intent[]> clickNotification(JsonObject customContent) {
        Context app = RuntimeEnvironment.getApplication();
        // Built like the push service's broadcast: the receiving package, the custom content as a
        // JSON string and action_type as a long extra of 0.
        Intent intent = new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE")
                .setPackage(app.getPackageName())
                .putExtra("custom_content", customContent.toString())
                .putExtra("action_type", 0L);
        // The receiver is found through the manifest, and exactly one must take this broadcast.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        List<Intent[]> started = new ArrayList<>();
        // getApplicationContext answers the wrapper itself, so starts made through the application
        // context are recorded as well.
        Context launcher = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public void startActivity(Intent screen) {
                // A single start is recorded as a one-element array, so that both kinds of start
                // can be read the same way.
                started.add(new Intent[]{screen});
                super.startActivity(screen);
            }

            @Override
            public void startActivities(Intent[] screens) {
                // startActivities is recorded as one entry, the first intent lying beneath.
                started.add(screens);
                super.startActivities(screens);
            }
        };
        try {
            // Made through its no-argument constructor, as the system makes a receiver declared in
            // the manifest.
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                    .getDeclaredConstructor().newInstance();
            // Called directly with the recording context, so every start the receiver makes lands
            // in the list.
            receiver.onReceive(launcher, intent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Runs what the receiver posted, such as the main screen's tab change, before the list is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }
}
