package com.belvezo.answer.student;

import android.app.Activity;
import android.content.Intent;

import com.belvezo.answer.student.application.StudentApplication;
import com.example.flutter_poly_v_plugin.FlutterPolyVPlugin;
import com.example.flutter_x5_web_view_plugin.FlutterX5WebViewPlugin;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.weldero.gensee.gensee_player.GenseePlayerPlugin;
import com.weldero.quick.login.AliQuickLoginPlugin;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The Flutter engine's part for the app's plug-ins and channel handlers, on the Flutter stand-in
 * (stubs/flutter), and no more: a Flutter page (its activity and engine) with every plug-in added as
 * the generated plug-in registrant adds them and the older hq.flutter.io/kj handler its Flutter
 * activity sets up; FlutterBoost's engine with the handlers its set-up registers
 * (main.fboost.FBMethodCall.init: kj, kuaida, oss, polyv, download). Then the Dart side of both:
 * method calls, event streams and the calls the app makes to Dart.
 */
final class FlutterHost {
    /** What a call answers when its channel or method is not handled. */
    static final Object NOT_IMPLEMENTED = "<not implemented>";

    final StudentApplication app;
    final Activity page;
    /** The Flutter page's engine, with the plug-ins. */
    final FlutterEngine engine;
    /** FlutterBoost's engine, with the app's hq.flutter.io channels. */
    final FlutterEngine boost;

    private FlutterHost(StudentApplication app, Activity page, FlutterEngine engine, FlutterEngine boost) {
        this.app = app;
        this.page = page;
        this.engine = engine;
        this.boost = boost;
    }

    static FlutterHost start() {
        StudentApplication app = AppDriver.app();
        // ARouter starts once a process; the handlers look their services up through it
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(FlutterHost.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Activity page = AppDriver.build(BoostFlutterActivity.class, new Intent(app, BoostFlutterActivity.class)).setup().get();

        FlutterEngine engine = new FlutterEngine(app);
        engine.getActivityControlSurface().attachToActivity(page);
        // GeneratedPluginRegistrant.registerWith(engine)
        engine.getPlugins().add(new FlutterPolyVPlugin());
        engine.getPlugins().add(new FlutterX5WebViewPlugin());
        engine.getPlugins().add(new GenseePlayerPlugin());
        engine.getPlugins().add(new AliQuickLoginPlugin());
        com.belvezo.answer.student.methodchannel.FBMethodCall.getInstance().init(app, page, engine);

        FlutterEngine boost = FlutterBoost.instance().engineProvider();
        com.mirenor.librarys.main.fboost.FBMethodCall.getInstance().init(app);
        return new FlutterHost(app, page, engine, boost);
    }

    /** Calls the method as Dart does and waits for the answer (NOT_IMPLEMENTED; an error fails). */
    static Object call(FlutterEngine engine, String channel, String method, Object arguments) {
        Object[] answer = new Object[1];
        boolean[] answered = new boolean[1];
        new MethodChannel(engine.getDartExecutor().getDartSide(), channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answer[0] = result;
                answered[0] = true;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                throw new AssertionError(channel + " " + method + ": " + errorCode + " " + errorMessage);
            }

            @Override
            public void notImplemented() {
                answer[0] = NOT_IMPLEMENTED;
                answered[0] = true;
            }
        });
        AppDriver.waitFor("the answer to " + method, () -> answered[0]);
        return answer[0];
    }

    /** Sends the method as Dart does, for a method that is not answered, and lets it run. */
    static void send(FlutterEngine engine, String channel, String method, Object arguments) {
        new MethodChannel(engine.getDartExecutor().getDartSide(), channel).invokeMethod(method, arguments);
        AppDriver.waitFor("the call to run", () -> true);
    }

    /** Listens to the event channel as Dart does; the list gets its events. */
    static List<Object> listen(FlutterEngine engine, String channel) {
        List<Object> events = new ArrayList<>();
        new EventChannel(engine.getDartExecutor().getDartSide(), channel).receiveBroadcastStream(null, new EventChannel.EventSink() {
            @Override
            public void success(Object event) {
                events.add(event);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                events.add("error " + errorCode + " " + errorMessage);
            }

            @Override
            public void endOfStream() {
            }
        });
        AppDriver.waitFor("the stream to be listened to", () -> true);
        return events;
    }

    /** Handles the channel on the Dart side; the list gets the calls the app makes to Dart. */
    static List<MethodCall> hear(FlutterEngine engine, String channel) {
        List<MethodCall> calls = new ArrayList<>();
        new MethodChannel(engine.getDartExecutor().getDartSide(), channel).setMethodCallHandler((call, result) -> {
            calls.add(call);
            result.success(null);
        });
        return calls;
    }
}
