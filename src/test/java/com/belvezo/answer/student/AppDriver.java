package com.belvezo.answer.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.server.Server;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.rx.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirenor.librarys.base.bean.em.EnvironmentEnum;
import com.mirenor.librarys.base.http.ip.IPHelper;
import com.mirenor.librarys.base.utils.AppUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user and its server would: the server stand-in in this process, reached through
 * the JVM's proxy settings, and screens started the way the app starts them.
 */
public final class AppDriver {

    private static Server server;

    private AppDriver() {
    }

    /** The server stand-in, started once for the whole run; each test class starts on its seed, whatever ran before. */
    public static synchronized Server server() {
        Class<?> testClass = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk(frames -> frames
                .map(StackWalker.StackFrame::getDeclaringClass).filter(c -> c.isAnnotationPresent(RunWith.class)).findFirst().orElse(null));
        if (testClass != null && testClass != lastTestClass) {
            lastTestClass = testClass;
            if (server != null) {
                server.store().reseed();
            }
        }
        if (server == null) {
            try {
                server = Server.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            System.setProperty("http.nonProxyHosts", "");
        }
        return server;
    }

    private static Class<?> lastTestClass;

    /**
     * Each test gets the app anew, but the app's event bus and ButterKnife's click guard are static:
     * drop the bus's listeners and free the guard, so screens of earlier tests hear nothing of this one.
     */
    public static void reset() {
        server();
        ReflectionHelpers.<Map<?, ?>>getField(RxBus.getInstance(), "subjectMapper").clear();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    public static StudentApplication app() {
        return (StudentApplication) RuntimeEnvironment.getApplication();
    }

    /** Makes a page's call on a thread of its own, as a web view's bridge does, then runs the main looper; fails if the call threw. */
    public static void onScriptThread(Callable<?> call) throws InterruptedException {
        Throwable[] thrown = new Throwable[1];
        Thread script = new Thread(() -> {
            try {
                call.call();
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        if (thrown[0] != null) {
            throw new AssertionError("the page's call threw", thrown[0]);
        }
    }

    /** The rows of a list on a BaseQuickAdapter, or -1 before it has one. */
    public static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Screens built in this test, ended by {@link #closeAll}. */
    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    /** Robolectric.buildActivity, remembered so that {@link #closeAll} ends the screen. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        BUILT.add(controller);
        return controller;
    }

    /** Services started in this test, destroyed by {@link #closeAll}. */
    private static final List<ServiceController<?>> STARTED = new ArrayList<>();

    /** Robolectric.setupService, remembered so that {@link #closeAll} destroys the service (and its socket). */
    public static <T extends Service> T startService(Class<T> type) {
        ServiceController<T> controller = Robolectric.buildService(type).create().startCommand(0, 1);
        STARTED.add(controller);
        return controller.get();
    }

    /** Ends the screens and services this test started, so none of them draws or listens on in the next test. */
    public static void closeAll() {
        for (ServiceController<?> service : STARTED) {
            service.destroy();
        }
        STARTED.clear();
        for (int i = BUILT.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = BUILT.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        BUILT.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the screen for the intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T show(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return build(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next screen the app starts, shown; fails if none is started within thirty seconds. */
    public static <T extends Activity> T next() {
        final Intent[] started = new Intent[1];
        waitFor("a screen to be started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return show(started[0]);
    }

    /** No X5 core here: the web service offers to update it first; cancel opens the page as it is. */
    public static void passX5Offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            ((TextView) dialog.findViewById(R.id.sampleDialog_tv_left)).performClick();
        }
    }

    /** Logs the stored user in as the app does after login, and returns the access token. */
    public static String logIn(String phone) {
        Server s = server();
        com.belvezo.answer.server.Store.User user = s.store().user(phone);
        SaveBaseUserInfo info = new SaveBaseUserInfo();
        info.setAccess_token(s.store().newToken(user));
        info.set_id(user.id);
        info.setUsername(user.username);
        info.setNick_name(user.nick_name);
        info.setPic(user.pic);
        app().setUserInfo(info);
        return info.getAccess_token();
    }

    /**
     * Logs the stored user in to the newer version (com.mirenor.librarys) on the test line's hosts,
     * online on Wi-Fi with storage allowed, as its screens expect; returns the access token.
     */
    public static String logInNewer(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts once a process; in the shared sandbox it would go on starting screens from the
        // first test's Application
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(AppDriver.class.getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        IPHelper.getInstance().setEnvironment(EnvironmentEnum.测试线.ordinal(), app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        com.belvezo.answer.server.Store.User user = server().store().user(phone);
        com.mirenor.librarys.base.bean.http.SaveBaseUserInfo info = new com.mirenor.librarys.base.bean.http.SaveBaseUserInfo();
        info.setAccess_token(server().store().newToken(user));
        info.setUid(user.id);
        info.setNickName(user.nick_name);
        info.setMobileNo(user.username);
        AppUtils.getAppComponent(app).getUserInfoHelper().login(info);
        return info.getAccess_token();
    }

    /** The texts of the shown text views under the root, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
