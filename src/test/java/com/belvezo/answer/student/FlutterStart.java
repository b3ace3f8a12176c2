package com.belvezo.answer.student;

import android.app.Activity;
import android.content.Intent;

import com.mirenor.librarys.base.bean.em.EnvironmentEnum;
import com.mirenor.librarys.main.fboost.PageRouter;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * README "Start" of the Flutter part, not a test: does the Flutter engine's part and no more
 * (FlutterHost: the plug-ins registered as a generated plug-in registrant registers them, the
 * handlers as the app's Flutter set-up does), sends one method call to each channel as Dart would
 * and prints the answer, then opens a native:// page through PageRouter, as FlutterBoost's router
 * does, and prints the screen it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterStart {

    @Test
    public void start() {
        AppDriver.server();
        FlutterHost host = FlutterHost.start();
        String files = host.app.getFilesDir().getPath();
        FlutterEngine page = host.engine;
        System.out.println("== the Flutter page's engine (plug-ins)");
        ask(page, "flutter_poly_v_plugin", "_POLY_V_INIT_DOWNLOADER", map("downloadPath", files + "/polyv"));
        ask(page, "io.flutter.plugins/polyv/download", "isWaitingDownload", map("vid", "vid_demo", "bitRate", 1, "type", 0));
        ask(page, "flutter/platform_views", "create", map("id", 1, "viewType", "hq.flutter.plugins.polyV/video"));
        ask(page, "hq.flutter.plugins.polyV/video_1", "_POLY_V_GET_DURATION", null);
        ask(page, "flutter/platform_views", "create", map("id", 2, "viewType", "hq.flutter.io/x5WebView",
                "params", map("url", "http://h5.example/course/list.html")));
        ask(page, "hq.flutter.io/x5WebView_2", "currentUrl", null);
        ask(page, "io.flutter.plugins/gensee", "createPlayer", map("type", 2, "vodId", "vod_demo"));
        ask(page, "io.flutter.plugins/gensee/player", "seekTo", map("position", 0));
        ask(page, "io.flutter.plugins/gensee", "createDownloader", map("downloadPath", files + "/gensee"));
        ask(page, "io.flutter.plugins/gensee/download", "downloadStop", map("vodId", "vod_demo"));
        ask(page, "io.flutter.plugins/ali_quick_login", "hideLoginLoading", null);
        // as the Flutter settings page does: the test line, whose study centre the server stand-in answers
        ask(page, "hq.flutter.io/kj", "setEnvironment", map("setEnvironmentType", EnvironmentEnum.测试线.ordinal()));
        System.out.println("== FlutterBoost's engine (the app's channels)");
        ask(host.boost, "hq.flutter.io/kj", "getAppDir", null);
        ask(host.boost, "hq.flutter.io/kuaida", "kuaida_is_connected", null);
        ask(host.boost, "hq.flutter.io/download", "download_delete", map("download_info", "{\"vedioType\":2,\"list\":[]}"));
        ask(host.boost, "hq.flutter.io/oss", "init", null);
        ask(host.boost, "hq.flutter.io/polyv", "init", null);

        System.out.println("== PageRouter");
        boolean handled = PageRouter.openPageByUrl(host.page, "native://sign_webview");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("   native://sign_webview -> " + handled + ", starts "
                + (started == null ? "nothing" : started.getComponent().getClassName()));
        if (started != null) {
            Activity screen = AppDriver.show(started);
            System.out.println("   " + screen.getClass().getName() + " " + AppDriver.texts(screen));
        }
        AppDriver.closeAll();
    }

    private static void ask(FlutterEngine engine, String channel, String method, Object arguments) {
        System.out.println("   " + channel + " " + method + (arguments == null ? "" : " " + arguments)
                + " -> " + FlutterHost.call(engine, channel, method, arguments));
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
