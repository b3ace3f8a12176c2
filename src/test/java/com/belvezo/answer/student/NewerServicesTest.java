/*
 * Drives the newer modules' route providers and live lesson end to end under Robolectric. Each
 * test starts from a token got by logging in through AppDriver, reaches a screen through a
 * PageRouter native URL, an ARouter path or a web page's prompt command, then waits with
 * AppDriver.waitFor for shown text, a toast, a started intent or a database row. The helpers at
 * the end are shared by several tests: started takes started intents off the application's queue
 * in order, prompt feeds a JSON command to the page's chrome client and discards the reply, and
 * find walks a view tree for the web view.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belvezo.answer.student.ui.webview.tiku.WebViewATiKuActivity;
import com.gensee.entity.InitParam;
import com.gensee.player.Player;
import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.DownloadService;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.bean.db.DownloadPlayback;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.ui.view.indicator.view.viewpager.SViewPager;
import com.mirenor.librarys.download.db.DBHelper;
import com.mirenor.librarys.live.bean.http.IMQuestionBean;
import com.mirenor.librarys.live.ui.liveplay.LivePlayActivity;
import com.mirenor.librarys.main.fboost.PageRouter;
import com.mirenor.librarys.playback.bean.http.PlayBackInfoBean;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;
import com.mirenor.librarys.record.ui.record.RecordActivity;
import com.mirenor.librarys.webview.ui.h5container.WebContainerActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The newer version's route providers that its screens and its Flutter router find through ARouter
 * (MainKjService, LivePlayService, StartService, ContractService, DownloadService), and its live
 * lesson on the Gensee live player; the server stand-in answers as the test line's study centre.
 */
@RunWith(RobolectricTestRunner.class)
public class NewerServicesTest {

    /**
     * The phone number setUp logs in with; the question-message test expects the same number as
     * its only username.
     */
    private static final String PHONE = "13900000003";

    private Context app;
    /**
     * Token from AppDriver.logInNewer, handed to RecordService calls that act for the logged-in
     * user.
     */
    private String token;

    @Before
    public void setUp() {
        // The reset runs before the log-in, so the token below belongs to this test's run and not
        // to one left by an earlier test.
        AppDriver.reset();
        app = RuntimeEnvironment.getApplication();
        token = AppDriver.logInNewer(PHONE);
    }

    @After
    public void closeScreens() {
        // Closes the screens the test opened, so none of them carries over into the next test.
        AppDriver.closeAll();
    }

    /**
     * The Flutter router's live room: the LivePlayService finds the lesson's room, the live lesson joins
     * it as the user, chats, asks a question and leaves.
     */
    @Test
    public void liveLessonJoinsChatsAsksAndLeaves() {
        // The live-room URL carries goods G2101 and class plan CL9101; the join parameters
        // asserted below are the ones Player recorded as last joined after the service found the
        // room.
        PageRouter.openPageByUrl(app, "native://goto_live_room?goods_id=G2101&classplanLiveId=CL9101");
        LivePlayActivity screen = AppDriver.next();
        // lastJoined gives the InitParam of the most recent join, which carries the room's domain,
        // number and key and the user's id and nickname.
        InitParam room = Player.lastJoined();
        assertEquals("live.gensee.example", room.getDomain());
        assertEquals("live9101", room.getNumber());
        assertEquals("k-9101", room.getK());
        assertEquals(1000000003L, room.getUserId());
        assertEquals("小红", room.getNickName());

        EditText input = screen.findViewById(R.id.et_liveplay_input);
        View send = screen.findViewById(R.id.tv_liveplay_send);
        // The leading spaces and trailing newline are not part of the expected chat line, and the
        // field must be empty once the message is sent.
        input.setText("  老师好\n");
        send.performClick();
        AppDriver.waitFor("the chat", () -> AppDriver.texts(screen).contains("小红：老师好"));
        assertEquals("", input.getText().toString());

        ((SViewPager) screen.findViewById(R.id.vp_liveplay)).setCurrentItem(1);
        // With the pager moved to its second page, the same input and send control post a
        // question, which shows prefixed with 我： rather than the sender's nickname.
        input.setText("增值税怎么算？");
        send.performClick();
        AppDriver.waitFor("the question", () -> AppDriver.texts(screen).contains("我：增值税怎么算？"));

        // The back control finishes the live screen.
        screen.findViewById(R.id.rl_liveplay_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A question message in its documented format, usernames a list, is read whole. */
    @Test
    public void questionMessageReadsItsUsernames() {
        // usernames is a JSON array here, so Gson must read it into a list for getUsernames to
        // equal a one-item list holding the phone number.
        IMQuestionBean question = new Gson().fromJson("{\"usernames\":[\"13900000003\"],\"sender\":\"小红\",\"type\":\"dialogue\","
                + "\"content\":\"增值税怎么算？\",\"ext\":{\"type\":\"dialogue\",\"sender\":\"小红\",\"createtime\":1718300000}}", IMQuestionBean.class);
        assertEquals(List.of("13900000003"), question.getUsernames());
        assertEquals("增值税怎么算？", question.getContent());
    }

    /** A recorded lesson's evaluation asks the LivePlayService whether it was rated and how long it was watched. */
    @Test
    public void evaluationAsksTheServerAndTheWatchedTime() {
        // The provider is looked up by its path and cast; its callbacks stay empty because the
        // test watches the opened screen and the toast instead.
        RecordService service = (RecordService) ARouter.getInstance().build("/record/RecordService").navigation();
        // Mode 0, order O3001, course C31, lesson R311; for this lesson the expected toast says
        // the viewing time was under ten minutes.
        service.goRecordActivity(app, token, 0, "O3001", "C31", "R311", new IBaseResponse<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String error) {
            }
        });
        RecordActivity screen = AppDriver.next();
        View evaluate = screen.findViewById(R.id.dv_record_evaluate);
        // The evaluate control is clicked only once it is visible, after the lesson has begun to
        // play.
        AppDriver.waitFor("the lesson to play", () -> evaluate.getVisibility() == View.VISIBLE);
        evaluate.performClick();
        AppDriver.waitFor("the answer", () -> "观看时长少于10分钟，晚点再评吧".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The Flutter router's native pages: a replay the user downloaded is played from the phone
     * (PlayBackService, DownloadService), a study task's homework opens in the question bank
     * (ContractService); downloads left running are stopped (DownloadService).
     */
    @Test
    public void flutterRouterNativePagesUseTheServices() {
        // Reads DBHelper's private helper field by reflection so rows can be inserted straight
        // into the download_playback table.
        SQLiteOpenHelper downloads = ReflectionHelpers.getField(DBHelper.getInstance(app), "helper");
        DownloadPlayback done = new DownloadPlayback();
        // Both rows use owner id 3, the same owner the service and queryAllDownloadPlayback calls
        // below ask for.
        done.setOwnerId("3");
        done.setVodId("vod9001");
        done.setLocalPath("/sdcard/gensee/vod9001");
        // done has a local path and status 5; running, below, has status 3 and no path.
        done.setDownloadStatus(5);
        DownloadPlayback running = new DownloadPlayback();
        running.setOwnerId("3");
        running.setVodId("vod9003");
        running.setDownloadStatus(3);
        for (DownloadPlayback p : new DownloadPlayback[]{done, running}) {
            ContentValues row = new ContentValues();
            row.put("owner_id", p.getOwnerId());
            row.put("vod_id", p.getVodId());
            // Each row fills owner_id and vod_id and stores the whole bean as Gson JSON in the
            // json column.
            row.put("json", new Gson().toJson(p));
            downloads.getWritableDatabase().insert("download_playback", null, row);
        }

        // The replay for CL9001 is vod9001, which has a local row, so the started PlayBackActivity
        // carries that row's local path inside its PlayBackJSON extra.
        PageRouter.openPageByUrl(app, "native://goto_vod_live_room?goods_id=G2001&classplanLiveId=CL9001");
        Intent replay = started();
        assertEquals(PlayBackActivity.class.getName(), replay.getComponent().getClassName());
        PlayBackInfoBean info = new Gson().fromJson(replay.getStringExtra("PlayBackJSON"), PlayBackInfoBean.class);
        assertEquals("vod9001", info.getVodId());
        assertEquals("/sdcard/gensee/vod9001", info.getVodLocalPath());

        // The homework entry for class plan CL9101 opens the question-bank screen at a homework
        // url that names paper HW9101.
        PageRouter.openPageByUrl(app, "native://tk_homework?classplanLiveId=CL9101&phaseId=PH1&courseFk=31");
        Intent homework = started();
        assertEquals(WebViewATiKuActivity.class.getName(), homework.getComponent().getClassName());
        assertEquals("http://h5.example/tiku/homework.html?paper=HW9101", homework.getStringExtra("url"));

        // Looked up by interface rather than by path.
        DownloadService service = ARouter.getInstance().navigation(DownloadService.class);
        // vod9003, the row inserted with status 3 and no path, gives null from
        // queryDownloadPlayback.
        assertNull(service.queryDownloadPlayback("vod9003", "3"));
        service.reset();
        // Stays 0 when no vod9003 row is read back, which fails the assertion of 4.
        int status = 0;
        // After reset the vod9003 row reads back with status 4 instead of the 3 it was inserted
        // with.
        for (DownloadPlayback p : DBHelper.getInstance(app).queryAllDownloadPlayback("3")) {
            if (p.getVodId().equals("vod9003")) {
                status = p.getDownloadStatus();
            }
        }
        assertEquals(4, status);
    }

    /** The web container's consultation command asks the StartService for its page; its log-in command opens the Flutter page. */
    @Test
    public void webContainerCommandsUseTheStartAndMainServices() {
        // Opens the web container by its route with a course page url, as the pages that send
        // commands would be loaded.
        ARouter.getInstance().build("/base/WebContainerActivity").withString("url", "http://h5.example/course/detail.html").navigation();
        WebContainerActivity screen = AppDriver.next();
        // The X5 WebView sits somewhere under the decor view, so it is found by type instead of by
        // id.
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);

        prompt(page, "{\"path\":\"jump/consult\"}");
        AppDriver.waitFor("the consultation page", () -> {
            // The X5 offer is passed again on every poll until a started activity is queued.
            AppDriver.passX5Offer();
            // peekNextStartedActivity leaves the intent queued, so started() below still returns
            // it.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        assertEquals("http://h5.example/consult/index.html", started().getStringExtra("url"));

        // The log-in command starts BoostFlutterActivity with the Flutter login page as its url
        // extra.
        prompt(page, "{\"path\":\"webview/action/login\"}");
        Intent login = started();
        assertEquals(BoostFlutterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("flutter://SINGLE_login", login.getStringExtra(BoostFlutterActivity.EXTRA_URL));
    }

    /** The server's refusals reach the user in its words: a replay that is not there, a recorded course that is not there. */
    @Test
    public void serverRefusalsAreShownInTheServersWords() {
        // G9999 and CL9999 are ids the server does not know; the toast shows the server's own
        // message.
        PageRouter.openPageByUrl(app, "native://goto_vod_live_room?goods_id=G9999&classplanLiveId=CL9999");
        AppDriver.waitFor("the refusal", () -> "回放不存在".equals(ShadowToast.getTextOfLatestToast()));
        PageRouter.openPageByUrl(app, "native://leaning_center_record?goods_id=O9999");
        // The recorded-course entry still opens a screen before its refusal arrives, and next()
        // takes that screen.
        AppDriver.next();
        AppDriver.waitFor("the refusal", () -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The question bank's entries (/base/base): the Flutter router's tiku_home, the page's jump/tiku and the home's jump. */
    @Test
    public void questionBankEntriesOpenTheQuestionBankPage() {
        // The url parameter is percent-encoded; the question-bank screen receives it decoded.
        PageRouter.openPageByUrl(app, "native://tiku_home?url=http%3A%2F%2Fh5.example%2Ftiku%2Findex.html");
        Intent home = started();
        assertEquals(WebViewATiKuActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("http://h5.example/tiku/index.html", home.getStringExtra("url"));

        ARouter.getInstance().build("/base/WebContainerActivity").withString("url", "http://h5.example/course/detail.html").navigation();
        WebContainerActivity screen = AppDriver.next();
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);
        // jump/tiku with a url in its data opens that url, here with needLogin true for the
        // logged-in user.
        prompt(page, "{\"path\":\"jump/tiku\",\"data\":{\"url\":\"http://h5.example/tiku/chapter.html\",\"needLogin\":true}}");
        assertEquals("http://h5.example/tiku/chapter.html", started().getStringExtra("url"));
        // home/jump/tiku carries no data and still opens the question-bank screen.
        prompt(page, "{\"path\":\"home/jump/tiku\"}");
        assertEquals(WebViewATiKuActivity.class.getName(), started().getComponent().getClassName());
    }

    private static Intent started() {
        // A one-slot array lets the lambda keep the intent it took off the queue.
        Intent[] intent = new Intent[1];
        AppDriver.waitFor("a screen to be started",
                () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return intent[0];
    }

    private static void prompt(WebView page, String command) {
        // The command goes in as the prompt's default value with an empty message; every result
        // callback ignores the reply.
        page.getWebChromeClient().onJsPrompt(page, page.getUrl(), "", command, new JsPromptResult() {
            @Override
            public void confirm(String result) {
            }

            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked before its children.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order: the first match found in a subtree is returned before
            // later siblings are searched.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view of the type is anywhere under the root.
        return null;
    }
}
