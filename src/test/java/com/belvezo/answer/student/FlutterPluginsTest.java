/*
 * Each test starts from a reset driver and server, then FlutterHost.start attaches the plug-ins to
 * the page engine and the app's handlers to FlutterBoost's engine. The tests play Dart's part:
 * call and send invoke methods, listen collects event streams, and hear records the calls the app
 * makes back to Dart. Plug-in channels (PolyV, X5, Gensee, quick login) go through host.engine,
 * while hq.flutter.io/kuaida, kj and download commands go through host.boost. listen and hear must
 * be set up before the call whose results they collect, and AppDriver.waitFor holds each test
 * until asynchronous events arrive.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JsPromptResult;
import android.widget.TextView;

import com.belvezo.answer.server.Store;
import com.bumptech.glide.Glide;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.gensee.download.VodDownLoader;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.PageInfo;
import com.gensee.entity.QAMsg;
import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.bean.http.SaveBaseUserInfo;
import com.mirenor.librarys.base.helper.UserInfoHelper;
import com.mirenor.librarys.base.utils.AppUtils;
import com.mirenor.librarys.downloadnew.DownloadStatusNew;
import com.mirenor.librarys.downloadnew.GenseeDownloaderNew;
import com.mirenor.librarys.main.fboost.PageRouter;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.smtt.sdk.WebView;

import io.flutter.plugin.common.MethodCall;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowJsPromptResult;
import org.robolectric.shadows.ShadowJsResult;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The Flutter plug-ins and the app's channel handlers, joined to the Flutter stand-in as the engine
 * joins them (FlutterHost) and called through their channels as Dart calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPluginsTest {

    /**
     * Rebuilt before every test by setUp, so no test sees another's engines or page activity.
     */
    private FlutterHost host;

    @Before
    public void setUp() {
        // The driver is reset and the server obtained before FlutterHost.start, so the page
        // activity and both engines are built on this test's app.
        AppDriver.reset();
        AppDriver.server();
        host = FlutterHost.start();
    }

    @After
    public void closeScreens() {
        // Runs after every test, passed or failed, so screens a test opened through AppDriver do
        // not carry into the next one.
        AppDriver.closeAll();
    }

    /** PolyV: the SDK set up, a download started and stopped with its events, a player view created from the factory and played. */
    @Test
    public void polyVInitDownloadsAndPlaysInItsView() {
        // The four SDK settings travel as one argument map, and the plug-in answers true once set
        // up; the downloader is set up next with a path, before the download channel's commands
        // are used.
        Map<String, Object> init = map("_POLY_V_KEY_SDK_CONFIG", "conf-1", "_POLY_V_KEY_SDK_AES", "aes", "_POLY_V_KEY_SDK_IV", "iv",
                "_POLY_V_KEY_SDK_VIEWER_ID", "viewer-3");
        assertEquals(true, FlutterHost.call(host.engine, "flutter_poly_v_plugin", "_POLY_V_INIT", init));
        assertEquals(true, FlutterHost.call(host.engine, "flutter_poly_v_plugin", "_POLY_V_INIT_DOWNLOADER",
                map("downloadPath", host.app.getFilesDir() + "/polyv")));

        // Registered before startDownload, so the first event cannot be missed; the list fills as
        // events arrive.
        List<Object> events = FlutterHost.listen(host.engine, "io.flutter.plugins/polyv/event/download");
        Map<String, Object> video = map("vid", "vid_fl1", "bitRate", 1, "type", 0);
        assertEquals(true, FlutterHost.call(host.engine, "io.flutter.plugins/polyv/download", "startDownload", video));
        // The wait stops at exactly two events, onStart then onFailed with errCode 1, so any later
        // event is not waited for.
        AppDriver.waitFor("the download's events", () -> events.size() == 2);
        assertEquals(map("event", "onStart", "vid", "vid_fl1"), events.get(0));
        assertEquals(map("event", "onFailed", "vid", "vid_fl1", "errCode", 1), events.get(1));
        assertEquals(true, FlutterHost.call(host.engine, "io.flutter.plugins/polyv/download", "stopDownload", video));

        // The view is built by the factory registered under viewType, and its own channel is
        // viewType plus "_" plus id, so id 3 gives hq.flutter.plugins.polyV/video_3.
        FlutterHost.call(host.engine, "flutter/platform_views", "create",
                map("id", 3, "viewType", "hq.flutter.plugins.polyV/video", "params", null));
        PolyvVideoView player = (PolyvVideoView) host.engine.getPlatformViewsController().getPlatformViewById(3);
        FlutterHost.call(host.engine, "hq.flutter.plugins.polyV/video_3", "_POLY_V_PLAY_VIDEO",
                map("_POLY_V_KEY_VID", "vid_fl2", "_POLY_V_KEY_BIT_RATE", 1));
        assertEquals("vid_fl2", player.getCurrentVideoId());
        assertTrue(player.isPlaying());
        // The position read back is the 90000 just sought, so the player reports the sought
        // position.
        FlutterHost.call(host.engine, "hq.flutter.plugins.polyV/video_3", "_POLY_V_SEEK_VIDEO_TO", map("_POLY_V_KEY_SEEK_POS", 90000));
        assertEquals(90000, FlutterHost.call(host.engine, "hq.flutter.plugins.polyV/video_3", "_POLY_V_GET_CURRENT_POSITION", null));
    }

    /** PolyV: a downloader released and set up again answers its commands again, and can be released again. */
    @Test
    public void polyVDownloaderSetUpAgainAfterReleaseAnswers() {
        // Releases the downloader and sets it up again; stopAllDownload answering true after the
        // second set-up shows the download channel reaches the new downloader.
        String plugin = "flutter_poly_v_plugin";
        Map<String, Object> path = map("downloadPath", host.app.getFilesDir() + "/polyv");
        assertEquals(true, FlutterHost.call(host.engine, plugin, "_POLY_V_INIT_DOWNLOADER", path));
        assertEquals(true, FlutterHost.call(host.engine, plugin, "_POLY_V_RELEASE_DOWNLOADER", null));
        assertEquals(true, FlutterHost.call(host.engine, plugin, "_POLY_V_INIT_DOWNLOADER", path));
        assertEquals(true, FlutterHost.call(host.engine, "io.flutter.plugins/polyv/download", "stopAllDownload", null));
        assertEquals(true, FlutterHost.call(host.engine, plugin, "_POLY_V_RELEASE_DOWNLOADER", null));
    }

    /** X5: a web view created with an id loads its page; loadUrl moves on, currentUrl tells it, and then it can go back. */
    @Test
    public void x5ViewLoadsAndCanGoBack() {
        // Both the view channel (hq.flutter.io/x5WebView_5) and the event channel
        // (hq.flutter.io/x5WebView/event_5) carry the id 5 given here.
        FlutterHost.call(host.engine, "flutter/platform_views", "create",
                map("id", 5, "viewType", "hq.flutter.io/x5WebView", "params", map("url", "http://h5.example/course/list.html")));
        WebView page = (WebView) host.engine.getPlatformViewsController().getPlatformViewById(5);
        String channel = "hq.flutter.io/x5WebView_5";
        // currentUrl already equals the url from params right after creation, before any page-load
        // callbacks run.
        assertEquals("http://h5.example/course/list.html", FlutterHost.call(host.engine, channel, "currentUrl", null));
        // from here on the pages load and tell so (Robolectric's web view)
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        // Only loads after this line report their callbacks, so the event stream is listened to
        // afterwards and its first onPageFinished is the detail page's.
        shadowOf(system).performSuccessfulPageLoadClientCallbacks();
        List<Object> events = FlutterHost.listen(host.engine, "hq.flutter.io/x5WebView/event_5");

        FlutterHost.call(host.engine, channel, "loadUrl", map("url", "http://h5.example/course/detail.html"));
        assertEquals("http://h5.example/course/detail.html", FlutterHost.call(host.engine, channel, "currentUrl", null));
        // names maps each event to its name, and event takes the first one called onPageFinished.
        AppDriver.waitFor("the page to be told", () -> names(events).contains("onPageFinished"));
        assertEquals("http://h5.example/course/detail.html", event(events, "onPageFinished").get("url"));
        // False here because the web view has no history entries yet.
        assertEquals(false, FlutterHost.call(host.engine, channel, "canGoBack", null));
        // Robolectric's web view keeps no history of its own: the two pages are put in it
        shadowOf(system).pushEntryToHistory("http://h5.example/course/list.html");
        shadowOf(system).pushEntryToHistory("http://h5.example/course/detail.html");
        // With two entries in the history, the view reports it can go back.
        assertEquals(true, FlutterHost.call(host.engine, channel, "canGoBack", null));
    }

    /** X5: a page of another site than the one the view was asked to load is not told the user's details. */
    @Test
    public void x5ViewKeepsTheUserFromOtherSites() {
        // A user is logged in so that there are details the page could be told.
        logInNewerUser("13900000003");
        FlutterHost.call(host.engine, "flutter/platform_views", "create",
                map("id", 6, "viewType", "hq.flutter.io/x5WebView", "params", map("url", "http://h5.example/course/list.html")));
        WebView page = (WebView) host.engine.getPlatformViewsController().getPlatformViewById(6);
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        JsPromptResult asked = ShadowJsPromptResult.newInstance();
        // The prompt comes from a host other than the one in params and asks for the info/user
        // path; the result must be cancelled, not confirmed with the user's data.
        shadowOf(system).getWebChromeClient().onJsPrompt(system, "http://other.example/page.html", "", "{\"path\":\"info/user\"}", asked);
        assertTrue(((ShadowJsResult) Shadow.extract(asked)).wasCancelled());
    }

    /** PolyV and X5: after another activity attaches to the engine, their views are created in that activity. */
    @Test
    public void viewsAreCreatedInTheActivityAttachedLast() {
        // A second activity attached to the same engine replaces the one the plug-ins see for
        // views created after this.
        Activity second = AppDriver.build(BoostFlutterActivity.class, new Intent(host.app, BoostFlutterActivity.class)).setup().get();
        host.engine.getActivityControlSurface().attachToActivity(second);
        FlutterHost.call(host.engine, "flutter/platform_views", "create",
                map("id", 8, "viewType", "hq.flutter.plugins.polyV/video", "params", null));
        FlutterHost.call(host.engine, "flutter/platform_views", "create",
                map("id", 9, "viewType", "hq.flutter.io/x5WebView", "params", map("url", "http://h5.example/course/list.html")));
        // Both views' contexts are that same second activity instance, not the host's page.
        assertSame(second, host.engine.getPlatformViewsController().getPlatformViewById(8).getContext());
        assertSame(second, host.engine.getPlatformViewsController().getPlatformViewById(9).getContext());
    }

    /** Gensee: a replay is prepared, played, paused and sought with its events; a live room takes the user's chat. */
    @Test
    public void genseePlayerPlaysAReplayAndChatsInALiveRoom() throws Exception {
        // The recording has one document with one page, chats at 60000 and 1200000, and one
        // question; the later seek to 600000 falls between the two chats.
        VodSite.putRecording("vod_fl1", Collections.singletonList(new DocInfo("讲义", Collections.singletonList(new PageInfo("第一页", 0)))),
                Arrays.asList(new ChatMsg("陈老师", "开始上课", 60000), new ChatMsg("小红", "老师好", 1200000)),
                Collections.singletonList(new QAMsg("怎么记账？", 3, "小明")));
        // Type 2 with a vodId makes a replay player; the event stream is listened to after that
        // but before prepare, so every prepare event is kept.
        assertEquals(true, FlutterHost.call(host.engine, "io.flutter.plugins/gensee", "createPlayer", map("type", 2, "vodId", "vod_fl1")));
        List<Object> events = FlutterHost.listen(host.engine, "io.flutter.plugins/gensee/event/player");
        // The view type gensee_video_view with id 7 builds a GSVideoView.
        FlutterHost.call(host.engine, "flutter/platform_views", "create", map("id", 7, "viewType", "gensee_video_view", "params", null));
        assertTrue(host.engine.getPlatformViewsController().getPlatformViewById(7) instanceof GSVideoView);

        String player = "io.flutter.plugins/gensee/player";
        // With isDownload and isPlayBackLocal both false, the replay is prepared to play online
        // rather than from a local download.
        FlutterHost.call(host.engine, player, "prepare", map("domain", "live.gensee.example", "vodId", "vod_fl1", "nickname", "小明",
                "k", "", "userId", 3, "isDownload", false, "isPlayBackLocal", false));
        AppDriver.waitFor("the replay to start", () -> names(events).contains("video_start"));
        // These arrive as "data" events, and names reads their dataType, so qaHistory, vodDetail,
        // prepared and docInfo are matched by that.
        assertTrue(names(events).containsAll(Arrays.asList("qaHistory", "vodDetail", "prepared", "docInfo")));
        assertEquals(3600000, event(events, "prepared").get("duration"));
        assertTrue(String.valueOf(event(events, "qaHistory").get("data")).contains("怎么记账？"));

        // Clearing the list means the next video_start can only come from the pause and play
        // below.
        events.clear();
        FlutterHost.call(host.engine, player, "pause", null);
        FlutterHost.call(host.engine, player, "play", null);
        AppDriver.waitFor("the replay to resume", () -> names(events).contains("video_start"));
        // seekTo answers true at once; seek_complete and the chat history follow as events.
        assertEquals(true, FlutterHost.call(host.engine, player, "seekTo", map("position", 600000)));
        AppDriver.waitFor("the seek", () -> names(events).contains("chatHistory"));
        assertEquals(600000, event(events, "seek_complete").get("position"));
        // Only chats up to the seek position are in the history: 60000 is at most 600000 and is
        // kept, while 1200000 is past it and left out.
        String said = String.valueOf(event(events, "chatHistory").get("data"));
        assertTrue(said, said.contains("开始上课"));
        assertFalse(said, said.contains("老师好"));

        // Type 1 with an empty vodId makes a live player; a new list is listened to so the room's
        // events are checked apart from the replay's.
        assertEquals(true, FlutterHost.call(host.engine, "io.flutter.plugins/gensee", "createPlayer", map("type", 1, "vodId", "")));
        List<Object> live = FlutterHost.listen(host.engine, "io.flutter.plugins/gensee/event/player");
        FlutterHost.call(host.engine, player, "prepare", map("domain", "live.gensee.example", "liveId", "live_fl1", "nickname", "小明",
                "k", "", "userId", 3));
        AppDriver.waitFor("the room to be joined", () -> names(live).contains("onJoin"));
        // The chat entity goes as a JSON string; the chatPublic event's data is JSON again,
        // carrying the content sent and a non-empty id.
        FlutterHost.call(host.engine, player, "sendChat", map("entity", "{\"sender\":\"小明\",\"content\":\"老师好\"}"));
        AppDriver.waitFor("the chat", () -> names(live).contains("chatPublic"));
        JSONObject chat = new JSONObject(String.valueOf(event(live, "chatPublic").get("data")));
        assertEquals("老师好", chat.getString("content"));
        assertFalse(chat.getString("id").isEmpty());
    }

    /** Gensee: a replay's download is started (prepared, started) and stopped, each told on the download stream. */
    @Test
    public void genseeDownloadStartsAndStops() {
        // The downloader is created with its path and the stream is listened to before download,
        // so the prepare event is not missed.
        assertEquals(true, FlutterHost.call(host.engine, "io.flutter.plugins/gensee", "createDownloader",
                map("downloadPath", host.app.getFilesDir() + "/gensee")));
        List<Object> events = FlutterHost.listen(host.engine, "io.flutter.plugins/gensee/event/download");
        String downloader = "io.flutter.plugins/gensee/download";
        assertEquals(true, FlutterHost.call(host.engine, downloader, "download",
                map("param", map("domain", "live.gensee.example", "vodId", "vod_fl2", "nickname", "小明", "k", "", "userId", 3))));
        // Two events in this order: onDLPrepare, then onDLStart, each with the vodId sent.
        AppDriver.waitFor("the download to start", () -> events.size() == 2);
        assertEquals(map("event", "onDLPrepare", "vodId", "vod_fl2"), events.get(0));
        assertEquals(map("event", "onDLStart", "vodId", "vod_fl2"), events.get(1));

        // Stopping answers true and adds a third event, onDLStop.
        assertEquals(true, FlutterHost.call(host.engine, downloader, "downloadStop", map("vodId", "vod_fl2")));
        AppDriver.waitFor("the download to stop", () -> events.size() == 3);
        assertEquals(map("event", "onDLStop", "vodId", "vod_fl2"), events.get(2));
        // a download without its user id is refused
        assertEquals(false, FlutterHost.call(host.engine, downloader, "download", map("param", map("domain", "d", "vodId", "vod_fl3"))));
    }

    /** Quick login: the environment check and the token request are accepted, and both answer with the stand-in's refusal. */
    @Test
    public void quickLoginIsRefusedByTheStandIn() {
        // Listened to before both calls; each call answers true at once, and the results come
        // later as events, in call order.
        List<Object> events = FlutterHost.listen(host.engine, "io.flutter.plugins/event/ali_quick_login");
        String channel = "io.flutter.plugins/ali_quick_login";
        assertEquals(true, FlutterHost.call(host.engine, channel, "checkAuthEnvEnable", map("token", "secret-1", "isDebug", false)));
        assertEquals(true, FlutterHost.call(host.engine, channel, "getLoginToken", map("timeout", 5)));
        AppDriver.waitFor("the answers", () -> events.size() == 2);
        // Both callbacks carry PhoneNumberAuthHelper.REFUSAL as their data.
        assertEquals(map("event", "checkAuthEnvCallback", "data", PhoneNumberAuthHelper.REFUSAL), events.get(0));
        assertEquals(map("event", "getLoginTokenCallback", "data", PhoneNumberAuthHelper.REFUSAL), events.get(1));
    }

    /** hq.flutter.io/kuaida: not logged in to the chat, its user is the app's stored one, and a message sent is told back as failed. */
    @Test
    public void kuaidaAnswersForTheStoredUser() throws Exception {
        // The returned token is the one the chat user must carry.
        String token = logInNewerUser("13900000003");
        // Recorded on FlutterBoost's engine before kuaida_send_msg, so the failure sent back to
        // Dart is caught.
        List<MethodCall> toDart = FlutterHost.hear(host.boost, "hq.flutter.io/kuaida");
        String kuaida = "hq.flutter.io/kuaida";
        // Each answer is a map with one entry: isLogin false, then init false.
        assertEquals(map("isLogin", false), FlutterHost.call(host.boost, kuaida, "kuaida_is_login", null));
        assertEquals(map("init", false), FlutterHost.call(host.boost, kuaida, "kuaida_init", null));
        @SuppressWarnings("unchecked")
        Map<String, Object> info = (Map<String, Object>) FlutterHost.call(host.boost, kuaida, "kuaida_get_user_info", null);
        // imUser is a JSON string inside the answer map; its access_token is the token logged in
        // above and its nickName the stored user's nick_name.
        JSONObject imUser = new JSONObject((String) info.get("imUser"));
        assertEquals(token, imUser.getString("access_token"));
        assertEquals(store().user("13900000003").nick_name, imUser.getString("nickName"));

        // The send answers result true at once, and the failure comes later as a call to Dart.
        assertEquals(map("result", true), FlutterHost.call(host.boost, kuaida, "kuaida_send_msg",
                map("chatBean", "{\"msgId\":\"m-fl1\",\"content\":\"这道题怎么做\",\"fromId\":3,\"toId\":9}")));
        AppDriver.waitFor("the failure to be told", () -> !toDart.isEmpty());
        assertEquals("kuaida_on_send_chat_msg_http_post_failed", toDart.get(0).method);
        JSONObject chat = new JSONObject(toDart.get(0).<String>argument("chatBean"));
        assertEquals("m-fl1", chat.getString("msgId"));
        // The fromId of 3 in the bean sent comes back under the key from_id.
        assertEquals(3, chat.getInt("from_id"));
        assertEquals("快答服务未连接", toDart.get(0).argument("errorMsg"));
    }

    /** hq.flutter.io/kj: the user logged in and updated, a text RSA-encrypted, the cache measured and cleared (records kept). */
    @Test
    public void kjKeepsTheUserEncryptsAndClearsTheCache() throws Exception {
        String kj = "hq.flutter.io/kj";
        UserInfoHelper users = AppUtils.getAppComponent(host.app).getUserInfoHelper();
        // send is used because loginUserInfo gives no answer; the JSON holds the token, uid and
        // nickName the helper then reports.
        FlutterHost.send(host.boost, kj, "loginUserInfo", map("setUserInfoKey", "{\"access_token\":\"kj-token-1\",\"uid\":31,\"nickName\":\"小林\"}"));
        assertTrue(users.isLogin());
        assertEquals("kj-token-1", users.getAccess_token());
        // The same token with a new nickName replaces only the name the helper returns.
        FlutterHost.send(host.boost, kj, "setUserInfo", map("setUserInfoKey", "{\"access_token\":\"kj-token-1\",\"uid\":31,\"nickName\":\"林同学\"}"));
        assertEquals("林同学", users.getUserInfo().getNickName());

        // A fresh 1024-bit pair is made; its public key is put, Base64 without line breaks, into
        // the publicKey field of the key JSON.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String sealed = (String) FlutterHost.call(host.boost, kj, "getRsaEncrypt",
                map("getRsaEncryptContent", "13900000031", "getRsaEncryptRsaKey", "{\"publicKey\":\"" + publicKey + "\"}"));
        // Decrypting with the private key and PKCS#1 padding must give back the exact text sent.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        assertEquals("13900000031", new String(cipher.doFinal(Base64.decode(sealed, Base64.DEFAULT)), StandardCharsets.UTF_8));
        // A public key that cannot be read makes the handler answer an empty string rather than an
        // error.
        assertEquals("", FlutterHost.call(host.boost, kj, "getRsaEncrypt", map("getRsaEncryptContent", "x", "getRsaEncryptRsaKey", "{\"publicKey\":\"bad\"}")));

        Glide.tearDown(); // Glide is one per process, built on an earlier test's app and its folders: build it on this one
        // Glide's photo cache folder for this app, holding 3 * 1024 = 3072 bytes below.
        File pictures = Glide.getPhotoCacheDir(host.app);
        write(new File(pictures, "cached-1"), 3 * 1024);
        // Two 10-byte files go in the app's folder on external storage: a loose one and one under
        // record_vedio.
        File appDir = new File(Environment.getExternalStorageDirectory(), "kuaiji");
        File loose = write(new File(appDir, "notes.tmp"), 10);
        File record = write(new File(appDir, "record_vedio/r1.mp4"), 10);
        // With 3072 picture bytes and the two 10-byte files, the size is answered as "3"; once
        // cleared, it is answered as "0kb".
        assertEquals("3", FlutterHost.call(host.boost, kj, "getCacheSize", null));
        // clearCache answers true with the loose file already gone and the record kept; the
        // pictures are cleared later, hence the wait.
        assertEquals(true, FlutterHost.call(host.boost, kj, "clearCache", null));
        assertFalse(loose.exists());
        assertTrue(record.exists());
        AppDriver.waitFor("the pictures to be cleared", () -> !new File(pictures, "cached-1").exists());
        assertEquals("0kb", FlutterHost.call(host.boost, kj, "getCacheSize", null));
    }

    /** hq.flutter.io/kj: a second user logged in without a log-out is the one whose token and id the helper gives. */
    @Test
    public void kjLoginOfASecondUserReplacesTheFirst() {
        String kj = "hq.flutter.io/kj";
        UserInfoHelper users = AppUtils.getAppComponent(host.app).getUserInfoHelper();
        // A second login follows without a log-out, and the helper then gives the second user's
        // token and id.
        FlutterHost.send(host.boost, kj, "loginUserInfo", map("setUserInfoKey", "{\"access_token\":\"kj-token-a\",\"uid\":41,\"nickName\":\"小林\"}"));
        assertEquals("kj-token-a", users.getAccess_token());
        // getSSO_id gives the uid from the login JSON.
        assertEquals(41, users.getSSO_id());
        FlutterHost.send(host.boost, kj, "loginUserInfo", map("setUserInfoKey", "{\"access_token\":\"kj-token-b\",\"uid\":42,\"nickName\":\"小周\"}"));
        assertEquals("kj-token-b", users.getAccess_token());
        assertEquals(42, users.getSSO_id());
    }

    /** hq.flutter.io/download: a replay's download started, stopped and deleted, each state told to Dart. */
    @Test
    public void downloadChannelStartsStopsAndDeletes() {
        // Download states come back as download_info calls on the page engine's hq.flutter.io/kj
        // channel, while the commands go to FlutterBoost's hq.flutter.io/download.
        List<MethodCall> toDart = FlutterHost.hear(host.engine, "hq.flutter.io/kj");
        String download = "hq.flutter.io/download";
        // The bean sent with each command: vedioType 1, its vodId, uid and domain; the same bean
        // identifies the download for start and stop.
        String bean = "{\"vedioType\":1,\"vodId\":\"vod_dl1\",\"uid\":31,\"genseeDomainName\":\"live.gensee.example\",\"k\":\"\",\"vedioTitle\":\"第1讲\"}";
        assertEquals(true, FlutterHost.call(host.boost, download, "download_start", map("download_info", bean)));
        // states returns each told vedioState, compared with the DownloadStatusNew ordinals.
        AppDriver.waitFor("the download to start", () -> states(toDart).contains(DownloadStatusNew.ING.ordinal()));
        assertEquals(true, FlutterHost.call(host.boost, download, "download_stop", map("download_info", bean)));
        AppDriver.waitFor("the download to stop", () -> states(toDart).contains(DownloadStatusNew.STOP.ordinal()));

        // The private vodDownLoader field is read by reflection to see the downloader's own list,
        // whose first entry is vod_dl1.
        VodDownLoader loader = ReflectionHelpers.getField(GenseeDownloaderNew.getInstance(host.app), "vodDownLoader");
        assertEquals("vod_dl1", loader.getDownloadList().get(0).getDownLoadId());
        // download_delete takes a JSON with a list of beans; afterwards the downloader's list is
        // empty.
        assertEquals(true, FlutterHost.call(host.boost, download, "download_delete",
                map("download_info", "{\"vedioType\":1,\"list\":[" + bean + "]}")));
        assertTrue(loader.getDownloadList().isEmpty());
        // Argument text that is not JSON makes download_start answer false.
        assertEquals(false, FlutterHost.call(host.boost, download, "download_start", map("download_info", "not json")));
    }

    /** A native:// page opened through PageRouter starts its screen with the page's parameters. */
    @Test
    public void pageRouterOpensANativePage() throws Exception {
        String replay = "{\"type\":1,\"vodId\":\"vod_pr1\",\"genseeDomainName\":\"live.gensee.example\",\"title\":\"经济法 第2次课（回放）\"}";
        assertTrue(PageRouter.openPageByUrl(host.page, "native://goto_vod_live_room_no_classid?PlayBackJSON="
                + URLEncoder.encode(replay, "UTF-8")));
        // The next screen started is a PlayBackActivity, whose title view shows the title from
        // that JSON.
        PlayBackActivity screen = AppDriver.next();
        assertEquals("经济法 第2次课（回放）", ((TextView) screen.findViewById(R.id.tv_playback_title)).getText().toString());
        // An https address is not opened by PageRouter, and openPageByUrl answers false.
        assertFalse(PageRouter.openPageByUrl(host.page, "https://h5.example/a.html"));
    }

    /**
     * The phone is the key for the stored user; a fresh token from the store is logged in with the
     * user's id, nick name and username, and returned so tests can check it.
     */
    private String logInNewerUser(String phone) {
        Store.User user = store().user(phone);
        SaveBaseUserInfo info = new SaveBaseUserInfo();
        info.setAccess_token(store().newToken(user));
        info.setUid(user.id);
        info.setNickName(user.nick_name);
        info.setMobileNo(user.username);
        AppUtils.getAppComponent(host.app).getUserInfoHelper().login(info);
        return info.getAccess_token();
    }

    /**
     * The store of the server AppDriver gives, the same one setUp asked for.
     */
    private static Store store() {
        return AppDriver.server().store();
    }

    /**
     * Parent folders are made first; the file holds that many zero bytes and is returned so tests
     * can check whether it exists.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** The download states told to Dart (RxBus's download_info on hq.flutter.io/kj). */
    private static List<Integer> states(List<MethodCall> calls) {
        // Only download_info calls count: each one's argument is parsed as JSON with Gson and its
        // vedioState read, in the order the calls arrived.
        List<Integer> states = new java.util.ArrayList<>();
        for (MethodCall call : calls) {
            if ("download_info".equals(call.method)) {
                states.add(new com.google.gson.JsonParser().parse(call.<String>argument("download_info")).getAsJsonObject()
                        .get("vedioState").getAsInt());
            }
        }
        return states;
    }

    /** Each event's name: its dataType for a "data" event, else its event. */
    private static List<String> names(List<Object> events) {
        // For example, {"event":"data","dataType":"prepared"} gives "prepared" and
        // {"event":"onJoin"} gives "onJoin"; an error event, which listen stores as a String,
        // makes the cast throw ClassCastException.
        List<String> names = new java.util.ArrayList<>();
        for (Object e : events) {
            Map<?, ?> m = (Map<?, ?>) e;
            names.add(String.valueOf("data".equals(m.get("event")) ? m.get("dataType") : m.get("event")));
        }
        return names;
    }

    /**
     * Returns the first event with that name; if none has it, indexOf gives -1 and get throws
     * IndexOutOfBoundsException.
     */
    private static Map<?, ?> event(List<Object> events, String name) {
        int i = names(events).indexOf(name);
        return (Map<?, ?>) events.get(i);
    }

    /**
     * Arguments are read as key, value pairs: map("id", 3, "params", null) gives {id=3,
     * params=null}; a repeated key keeps its last value, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
