/*
 * Checks the newer modules as the app joins them: replay and recorded-lesson playback, their
 * notes, the H5 container's prompt commands, the contract sign page, offline viewing logs and push
 * notifications. Before each test freshApp resets AppDriver and setUp logs in for a token. Tests
 * reach screens through ARouter routes, PageRouter URLs, JPush's receiver or direct intents, then
 * check shown texts, started screens or the server store's newer object; played, contractSigned
 * and offLiveLogged read that object while holding the store's lock. prompt here returns the
 * container's reply so a test can parse it as JSON, and fragment finds a fragment by its simple
 * class name through nested managers.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.PageInfo;
import com.gensee.entity.QAMsg;
import com.gensee.media.PlaySpeed;
import com.gensee.vod.VodSite;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.mirenor.librarys.base.R;
import com.mirenor.librarys.base.arouter.provider.PlayBackService;
import com.mirenor.librarys.base.arouter.provider.RecordService;
import com.mirenor.librarys.base.arouter.provider.WebviewService;
import com.mirenor.librarys.base.bean.em.VedioTypeEnum;
import com.mirenor.librarys.base.bean.em.VideoEnterTypeEnum;
import com.mirenor.librarys.base.bean.em.WebviewTypeEnum;
import com.mirenor.librarys.base.http.impl.IBaseResponse;
import com.mirenor.librarys.base.http.impl.IPlayingResponse;
import com.mirenor.librarys.main.fboost.PageRouter;
import com.mirenor.librarys.main.push.MyReceiver;
import com.mirenor.librarys.playback.ui.playback.PlayBackActivity;
import com.mirenor.librarys.record.ui.record.RecordActivity;
import com.mirenor.librarys.webview.ui.h5container.WebContainerActivity;
import com.mirenor.librarys.webview.ui.sign.SignWebActivity;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.sdk.WebView;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The newer version (com.mirenor.librarys) as the app joins it: its screens found through ARouter,
 * its services talking to the server stand-in (the app's 测试线 environment, chosen as its settings
 * page does) and the player stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class NewerVersionTest {

    @Before
    public void freshApp() {
        // Resets AppDriver before each test, so screens, store contents and log-ins left by
        // earlier tests are cleared.
        AppDriver.reset();
    }

    @After
    public void closeScreens() {
        AppDriver.closeAll();
    }

    /**
     * The phone number logged in before each test; the container's info/user reply is expected to
     * carry the matching token and user id 3.
     */
    private static final String PHONE = "13900000003";

    private Context app;
    private String token;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The token comes back from the log-in and is passed to the service calls that act for
        // this user.
        token = AppDriver.logInNewer(PHONE);
    }

    /** A replay looked up through the PlayBackService, opened at /base/PlayBackActivity, plays with chat, sections and speed. */
    @Test
    public void replayPlaysWithChatSectionsAndSpeed() throws Exception {
        // Registers recording vod9001: one document with pages at 0 and 600000 ms, two chat lines
        // and one question, which feed the chat, section and Q&A panes checked below.
        VodSite.putRecording("vod9001",
                Collections.singletonList(new DocInfo("税法讲义", Arrays.asList(new PageInfo("增值税", 0), new PageInfo("消费税", 600000)))),
                Arrays.asList(new ChatMsg("陈老师", "大家好", 0), new ChatMsg("小明", "老师好", 0)),
                Collections.singletonList(new QAMsg("消费税怎么算？", 3, "小红")));
        // A one-slot array lets the anonymous callback hand the replay JSON back to the test.
        String[] json = new String[1];
        PlayBackService service = (PlayBackService) ARouter.getInstance().build("/playback/PlayBackService").navigation();
        service.getReplayInfo(app, token, "G2001", "CL9001", new IPlayingResponse<String>() {
            @Override
            public void onSuccess(String data) {
                json[0] = data;
            }

            @Override
            public void onWebview(String url) {
            }

            @Override
            public void onError(String error) {
                // The error is stored too, so the wait ends and the contains check prints the
                // server's message on failure.
                json[0] = "error " + error;
            }
        });
        AppDriver.waitFor("the replay", () -> json[0] != null);
        // The returned JSON names vod9001, the recording registered above.
        assertTrue(json[0], json[0].contains("vod9001"));

        // entered as a web page enters it
        ARouter.getInstance().build("/base/PlayBackActivity").withString("PlayBackJSON", json[0])
                .withInt("video_enter_type", VideoEnterTypeEnum.WebView.ordinal()).navigation();
        // The PlayBackJSON extra is the service's reply passed through unchanged, with the
        // web-view entry type.
        PlayBackActivity screen = AppDriver.next();
        AppDriver.waitFor("the chat", () -> AppDriver.texts(screen).contains("陈老师：大家好"));
        // The title comes from the replay information the service returned, not from the
        // recording.
        assertEquals("税法精讲 第3次课（回放）", ((TextView) screen.findViewById(R.id.tv_playback_title)).getText().toString());

        FragmentActivity activity = screen;
        // Sections show as the page start time and name: 600000 ms is ten minutes, so the second
        // page reads 00:10:00  消费税.
        View sections = fragment(activity, "PlayBackSectionFragment").getView();
        assertEquals(Arrays.asList("00:00:00  增值税", "00:10:00  消费税"), AppDriver.texts(sections));
        View questions = fragment(activity, "PlayBackQaFragment").getView();
        // The one registered question appears prefixed with 我： in the Q&A pane.
        assertEquals(Collections.singletonList("我：消费税怎么算？"), AppDriver.texts(questions));

        screen.showSpeedFragment();
        // The speed list is a fragment shown on demand, so the test waits until it is visible
        // before reaching its view.
        AppDriver.waitFor("the speeds", () -> fragment(activity, "SpeedFragment").isVisible());
        ViewGroup speeds = (ViewGroup) fragment(activity, "SpeedFragment").getView();
        // The third entry of the speed list sets SPEED_150, and picking it also hides the list.
        speeds.getChildAt(2).performClick();
        AppDriver.waitFor("the speed", () -> screen.getCurrentPs() == PlaySpeed.SPEED_150);
        assertFalse(fragment(activity, "SpeedFragment").isVisible());
    }

    /**
     * The notes (/base/VedioNoteFragment): the replay opened from its native entry has its notes tab; the
     * recorded lesson's notes panel opens and its back control closes it.
     */
    @Test
    public void replayHasItsNotesTabAndTheRecordedLessonsNotesPanelOpensAndCloses() {
        // Opened through its native entry for class plan CL9001, the replay gets a notes tab.
        PageRouter.openPageByUrl(app, "native://goto_vod_live_room?goods_id=G2001&classplanLiveId=CL9001");
        PlayBackActivity replay = AppDriver.next();
        AppDriver.waitFor("the notes tab", () -> AppDriver.texts(replay).contains("笔记"));
        // The notes fragment receives the class plan id as its topicId argument.
        assertEquals("CL9001", fragment(replay, "VedioNoteFragment").getArguments().getString("topicId"));

        RecordActivity screen = openRecordedLesson();
        ViewGroup panel = screen.findViewById(R.id.fl_record_noteList);
        // Course C31 with the POLYV video type; the panel then shows only its back label and the
        // empty-notes text.
        screen.showNoteList("C31", VedioTypeEnum.POLYV.ordinal());
        AppDriver.waitFor("the notes panel", () -> AppDriver.texts(panel).equals(Arrays.asList("返回", "暂无笔记")));
        ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        // Tapping the back label, the first child of the panel's first child, empties the panel.
        AppDriver.waitFor("the panel to close", () -> panel.getChildCount() == 0);
    }

    /** A recorded lesson opened through the RecordService plays in RecordActivity, with its order's subjects. */
    @Test
    public void recordedLessonPlaysWithItsSubjects() {
        RecordActivity screen = openRecordedLesson();
        PolyvVideoView player = screen.findViewById(R.id.polyv_video_view);
        // The Polyv player is already playing because openRecordedLesson waited for lesson R312's
        // video.
        assertTrue(player.isPlaying());
        List<String> texts = AppDriver.texts(screen);
        // The texts include both subject names, a count of 2 and the two lecture titles of order
        // O3001.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("会计基础", "财经法规", "2", "第一讲 会计概述", "第二讲 会计要素")));
        // The play of R312 must also reach the server store, which played checks.
        AppDriver.waitFor("the play to be counted", () -> played("R312"));
    }

    /** The recorded lesson R312 of order O3001, opened through the RecordService and playing. */
    private RecordActivity openRecordedLesson() {
        // Looks the provider up by path; the empty callbacks leave it to the opened screen to show
        // any result.
        RecordService service = (RecordService) ARouter.getInstance().build("/record/RecordService").navigation();
        // Mode 0, order O3001, course C31, lesson R312.
        service.goRecordActivity(app, token, 0, "O3001", "C31", "R312", new IBaseResponse<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String error) {
            }
        });
        RecordActivity screen = AppDriver.next();
        PolyvVideoView player = screen.findViewById(R.id.polyv_video_view);
        // Returns only once the Polyv player has video vid_r312 loaded, so callers get a screen
        // with R312 playing.
        AppDriver.waitFor("the lesson to play", () -> "vid_r312".equals(player.getCurrentVideoId()));
        return screen;
    }

    private static boolean played(String recordId) {
        // Holds the store's lock while reading, the same monitor the other store readers in this
        // class hold.
        synchronized (AppDriver.server().store()) {
            JsonObject newer = AppDriver.server().store().object("newer");
            // Before any play is stored there is no plays array, and the method answers false.
            if (newer.has("plays")) {
                for (JsonElement e : newer.getAsJsonArray("plays")) {
                    if (recordId.equals(e.getAsJsonObject().get("recordId").getAsString())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** The H5 container loads its page and answers the page's commands. */
    @Test
    public void webContainerAnswersItsPage() throws Exception {
        ARouter.getInstance().build("/base/WebContainerActivity").withString("url", "http://h5.example/course/list.html")
                .withString("title", "课程").navigation();
        WebContainerActivity screen = AppDriver.next();
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);
        // The X5 WebView wraps a system WebView here, and the shadow of that one records the last
        // url loaded.
        assertEquals("http://h5.example/course/list.html", shadowOf((android.webkit.WebView) page.getView()).getLastLoadedUrl());

        // info/app answers code 200 with android as the platform.
        JSONObject appInfo = new JSONObject(prompt(page, "{\"path\":\"info/app\"}"));
        assertEquals(200, appInfo.getInt("code"));
        assertEquals("android", appInfo.getJSONObject("data").getString("platform"));
        // info/user carries the log-in token and user id 3.
        JSONObject userInfo = new JSONObject(prompt(page, "{\"path\":\"info/user\"}"));
        assertEquals(token, userInfo.getJSONObject("data").getString("token"));
        assertEquals(3, userInfo.getJSONObject("data").getInt("userId"));
        JSONObject share = new JSONObject(prompt(page, "{\"path\":\"share/config\",\"data\":{\"title\":\"好课\",\"shareUrl\":\"http://h5.example/s\"}}"));
        assertEquals(200, share.getInt("code"));
        // share/config answers 200 with a title and share url in its data, and 500 when the data
        // is missing.
        assertEquals(500, new JSONObject(prompt(page, "{\"path\":\"share/config\"}")).getInt("code"));

        // A type 1 replay is played natively: PlayBackActivity opens with this JSON's title.
        String replay = "{\"type\":1,\"vodId\":\"vod9001\",\"genseeDomainName\":\"live.gensee.example\",\"title\":\"税法精讲 第3次课（回放）\"}";
        prompt(page, "{\"path\":\"jump/genseeBack\",\"data\":" + replay + "}");
        PlayBackActivity playBack = AppDriver.next();
        assertEquals("税法精讲 第3次课（回放）", ((TextView) playBack.findViewById(R.id.tv_playback_title)).getText().toString());
        // a replay that plays on the web opens at its own url
        prompt(page, "{\"path\":\"jump/genseeBack\",\"data\":{\"type\":2,\"replayUrl\":\"http://h5.example/replay/cc9002.html\"}}");
        // The type 2 replay plays on the web, so after the X5 offer is passed a second web
        // container opens at replayUrl.
        AppDriver.passX5Offer();
        WebContainerActivity replayPage = AppDriver.next();
        assertEquals("http://h5.example/replay/cc9002.html", replayPage.getIntent().getStringExtra("url"));

        // webview/action/finish closes the container that received it.
        prompt(page, "{\"path\":\"webview/action/finish\"}");
        assertTrue(screen.isFinishing());
    }

    /** What the page's prompt(…) answers: the container's reply to the command. */
    private static String prompt(WebView page, String command) {
        // Stays null when the container does not confirm during onJsPrompt.
        String[] answer = new String[1];
        page.getWebChromeClient().onJsPrompt(page, page.getUrl(), "", command, new JsPromptResult() {
            @Override
            public void confirm(String result) {
                // The reply is read right after onJsPrompt returns, so only a result confirmed
                // during that call is seen.
                answer[0] = result;
            }

            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
            }
        });
        return answer[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself is checked before its children, and the first match found depth-first is
        // returned, or null.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The contract page gets the contract, its app and token from the screen; a signed one is reported to the server. */
    @Test
    public void signPageIsAnsweredAndSigningIsReported() throws Exception {
        // Opened with no extras; contract K5001 and app sign-app-01 are still set on its bridge,
        // and the contract page url loads.
        ARouter.getInstance().build("/base/SignWebActivity").navigation();
        SignWebActivity screen = AppDriver.next();
        WebView page = find(screen.getWindow().getDecorView(), WebView.class);
        android.webkit.WebView system = (android.webkit.WebView) page.getView();
        AppDriver.waitFor("the contract page", () -> "https://h5.sample-school.example/pages/singleApp/signAndroid.html"
                .equals(shadowOf(system).getLastLoadedUrl()));
        // The page reaches the screen through the JavaScript interface registered as
        // ContractAction.
        SignWebActivity.ContractAction bridge = (SignWebActivity.ContractAction) shadowOf(system).getJavascriptInterface("ContractAction");
        assertEquals("K5001", bridge.getContractId());
        assertEquals("sign-app-01", bridge.getAppId());
        // No token yet: it is filled in only once the page has started loading.
        assertEquals(null, bridge.getToken());
        // Once the page starts, the bridge's token begins with sign-3-.
        page.getWebViewClient().onPageStarted(page, "https://h5.sample-school.example/pages/singleApp/signAndroid.html?c=K5001", null);
        assertTrue(bridge.getToken().startsWith("sign-3-"));
        assertFalse(bridge.isPreview());

        // A url carrying contractId=K5001 is taken as signed: the success view shows and the
        // server marks K5001, and only K5001, signed.
        page.getWebViewClient().shouldOverrideUrlLoading(page, "http://www.sample-school.example/?contractId=K5001");
        AppDriver.waitFor("the signed page", () -> screen.findViewById(R.id.rl_sign_success).getVisibility() == View.VISIBLE);
        assertTrue(contractSigned("K5001"));
        assertFalse(contractSigned("K5002"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_sign_success_next).getVisibility());
        // The preview control switches the bridge to preview mode.
        screen.findViewById(R.id.tv_sign_success_preview).performClick();
        assertTrue(bridge.isPreview());

        // the page tells of a failure on the web view's own thread: the retry view shows
        AppDriver.onScriptThread(() -> {
            // The failure is raised on the script thread, as the page's own script would raise it.
            bridge.onViewContractFailed();
            return null;
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_or_null).getVisibility());
        // a tap on it shows the contract for signing, no longer as a preview
        screen.findViewById(R.id.error_or_null).performClick();
        assertFalse(bridge.isPreview());
    }

    /** The sign page closed before the study centre answers: the answer finds no screen and is let go. */
    @Test
    public void signPageClosedBeforeTheAnswerLetsItGo() {
        PageRouter.openPageByUrl(app, "native://sign_webview");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen is created and destroyed at once, before the study centre's answer arrives.
        SignWebActivity screen = AppDriver.build(SignWebActivity.class, intent).create().destroy().get();
        // Waits until OkGo has no calls running, so the answer has come back after the screen was
        // destroyed.
        AppDriver.waitFor("the answer", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        AppDriver.waitFor("the answer to be handed on", () -> true);
        // The test passes when the late answer raises nothing with no screen left to show it.
        assertTrue(screen.isDestroyed());
    }

    private static boolean contractSigned(String id) {
        // Returns the signed flag of the first contract with the given id, and false when no
        // contract has that id.
        synchronized (AppDriver.server().store()) {
            for (JsonElement e : AppDriver.server().store().object("newer").getAsJsonArray("contracts")) {
                if (id.equals(e.getAsJsonObject().get("contractId").getAsString())) {
                    return e.getAsJsonObject().get("signed").getAsBoolean();
                }
            }
            return false;
        }
    }

    /** The PlayBackService sends offline viewings to the server; the WebviewService opens the web container. */
    @Test
    public void servicesFoundThroughARouterDoTheirCalls() {
        String[] answer = new String[1];
        PlayBackService playBack = (PlayBackService) ARouter.getInstance().build("/playback/PlayBackService").navigation();
        // The service call needs an activity, so a web container is shown on about:blank.
        Activity activity = AppDriver.show(new Intent(app, WebContainerActivity.class).putExtra("url", "about:blank"));
        // One offline viewing of vod9001 from 0 to 60000 ms, mode 0, sent as a JSON array.
        playBack.postOffLineVodDedail(activity, token, "[{\"videoId\":\"vod9001\",\"videoStartTime\":0,\"videoEndTime\":60000}]", 0,
                new IBaseResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        answer[0] = "ok";
                    }

                    @Override
                    public void onError(String error) {
                        answer[0] = error;
                    }
                });
        AppDriver.waitFor("the log to be sent", () -> answer[0] != null);
        assertEquals("ok", answer[0]);
        // The store must now hold a log entry for vod9001 saved for user 3.
        assertTrue(offLiveLogged("vod9001"));

        WebviewService web = ARouter.getInstance().navigation(WebviewService.class);
        // Opens the web container at the ad page with the 广告页 type ordinal.
        web.goCommonWebview(activity, "http://h5.example/ad/summer.html", WebviewTypeEnum.广告页.ordinal(), true);
        WebContainerActivity screen = AppDriver.next();
        assertEquals("http://h5.example/ad/summer.html", screen.getIntent().getStringExtra("url"));
    }

    private static boolean offLiveLogged(String vodId) {
        synchronized (AppDriver.server().store()) {
            JsonObject newer = AppDriver.server().store().object("newer");
            // Without an offLiveLogs array nothing has been logged, and the method answers false.
            if (newer.has("offLiveLogs")) {
                for (JsonElement e : newer.getAsJsonArray("offLiveLogs")) {
                    // Both the video id and savedFor 3, the logged-in user's id, must match.
                    if (vodId.equals(e.getAsJsonObject().get("videoId").getAsString()) && e.getAsJsonObject().get("savedFor").getAsInt() == 3) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** A JPush notification opened with a url reaches the WebviewService, which opens the page. */
    @Test
    public void openedPushNotificationReachesTheWebview() {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_MSG_ID, "msg-77");
        extras.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"url\":\"http://h5.example/live/summer.html\"}");
        // The notification-opened action with a message id and an extra JSON that names a url.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtras(extras));
        // The receiver reports the message id as opened.
        assertEquals("msg-77", JPushInterface.lastOpened());
        // The X5 offer is passed before the container for the pushed url can be taken.
        AppDriver.passX5Offer();
        WebContainerActivity screen = AppDriver.next();
        assertEquals("http://h5.example/live/summer.html", screen.getIntent().getStringExtra("url"));
    }

    /** A notification opened through a phone maker's channel starts the web container with the payload as its data: the page it names opens. */
    @Test
    public void pushPayloadInTheContainersDataOpensItsPage() {
        // The payload's n_extras holds the same type and url as a JPush extra.
        String payload = "{\"msg_id\":\"msg-78\",\"rom_type\":2,\"n_title\":\"暑期直播\",\"n_content\":\"今晚八点开讲\","
                + "\"n_extras\":{\"type\":\"1\",\"url\":\"http://h5.example/live/summer.html\"}}";
        // The payload rides as the intent's data Uri; the container reads the url from it and
        // reports msg-78 as opened.
        AppDriver.show(new Intent(app, WebContainerActivity.class).setData(Uri.parse(payload)).putExtra(JPushInterface.EXTRA_MSG_ID, "msg-78"));
        AppDriver.passX5Offer();
        WebContainerActivity screen = AppDriver.next();
        assertEquals("http://h5.example/live/summer.html", screen.getIntent().getStringExtra("url"));
        assertEquals("msg-78", JPushInterface.lastOpened());
    }

    private static Fragment fragment(FragmentActivity activity, String simpleName) {
        // Copied into a new list because child fragments are appended during the search.
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // Index loop over a growing list: top-level fragments first, then each one's children,
        // breadth-first, so nested fragments such as a replay's panes are found.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getClass().getSimpleName().equals(simpleName)) {
                return all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Fails the test when no fragment of that simple name exists at any depth.
        throw new AssertionError("no " + simpleName);
    }
}
