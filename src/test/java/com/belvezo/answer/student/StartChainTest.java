/*
 * Walks the app's start screens (welcome, guide or ad, login, register or reset, main tab) under
 * Robolectric. Every test starts after AppDriver.reset and ends with AppDriver.closeAll. A screen
 * is followed by taking the next intent the application started from its shadow and showing it
 * with AppDriver.show, so each started intent is consumed once and in order. The server from
 * AppDriver.server supplies the picture and SMS codes the forms need, and its store is checked for
 * the accounts they create or change.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvezo.answer.server.Server;
import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.ui.adviertisement.AdviertisementActivity;
import com.belvezo.answer.student.ui.guide.GuideActivity;
import com.belvezo.answer.student.ui.login.LoginActivity;
import com.belvezo.answer.student.ui.maintab.MainTabActivity;
import com.belvezo.answer.student.ui.maintab.menu.user.UserMenuFragment;
import com.belvezo.answer.student.ui.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start chain: welcome → guide or ad → login, register, reset password → main tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void freshApp() {
        // Runs before every test, so preferences, the stored user and started intents left by one
        // test do not reach the next.
        AppDriver.reset();
    }

    @After
    public void closeScreens() {
        // Runs after every test, including failing ones, so screens opened by one test are not
        // left open for the next.
        AppDriver.closeAll();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageLeadsToLogin() {
        Activity welcome = launch();
        // The screen type comes from the assignment through the unchecked cast in nextScreen, so a
        // different screen fails here with a ClassCastException.
        GuideActivity guide = nextScreen();
        assertTrue(welcome.isFinishing());
        TextView go = guide.findViewById(R.id.tv_guide_go);
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(3);
        AppDriver.waitFor("the go button on the last page", () -> go.getVisibility() == View.VISIBLE);
        go.performClick();
        assertTrue(nextScreen() instanceof LoginActivity);
    }

    @Test
    public void laterLaunchShowsTheStoredAdThenLoginOrMainTab() {
        // Stores false under the isfirst key before launching, so the welcome screen starts the ad
        // screen instead of the guide.
        notFirstLaunch();
        launch();
        AdviertisementActivity ad = nextScreen();
        // The picture passed in the ad_pic extra must be the pic field of the server store's "ad"
        // object.
        assertEquals(AppDriver.server().store().object("ad").get("pic").getAsString(),
                ad.getIntent().getStringExtra("ad_pic"));
        ImageView picture = ad.findViewById(R.id.iv_adviertisement);
        AppDriver.waitFor("the ad picture", () -> picture.getDrawable() instanceof BitmapDrawable);
        // No tap follows, so the next line checks that the countdown alone moves on to login.
        assertTrue(AppDriver.texts(ad).contains("跳过\n3秒"));
        assertTrue(nextScreen() instanceof LoginActivity);

        AppDriver.logIn("13800000001");
        // Shows the same ad intent again now that someone is logged in, and expects the main tab
        // instead of login.
        AppDriver.show(ad.getIntent());
        assertTrue(nextScreen() instanceof MainTabActivity);
    }

    @Test
    public void skippingTheAdOpensLoginUnlessSomeoneIsLoggedIn() {
        Intent adIntent = new Intent(RuntimeEnvironment.getApplication(), AdviertisementActivity.class).putExtra("ad_time", 3);
        AdviertisementActivity ad = AppDriver.show(adIntent);
        // Taps the skip text before the countdown ends.
        click(ad, R.id.tv_adviertisement);
        assertTrue(nextScreen() instanceof LoginActivity);

        AppDriver.logIn("13800000001");
        ad = AppDriver.show(adIntent);
        click(ad, R.id.tv_adviertisement);
        assertTrue(nextScreen() instanceof MainTabActivity);
    }

    @Test
    public void newAccountRegistersLogsInAndIsNamedInTheMenu() {
        Server server = AppDriver.server();
        String phone = "13700000611";
        LoginActivity login = AppDriver.show(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_login_register);
        RegisterActivity register = nextScreen();
        fillRegister(register, server, phone, "pass611", 0);
        assertNotNull(server.store().user(phone));

        // Register's result is not sent back to login here, so the test passes login's request
        // intent, register's result code and result intent through receiveResult, which fills the
        // account field.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals(phone, text(login, R.id.ed_login_zhanghao));
        type(login, R.id.ed_login_mima, "pass611");
        click(login, R.id.bt_login_login);
        MainTabActivity main = nextScreen();
        UserMenuFragment menu = (UserMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_mean_miantab);
        AppDriver.waitFor("the menu", () -> menu.getView() != null);
        // The expected name is the last four digits of the registered phone.
        assertEquals("0611", text(menu.getView(), R.id.tv_menu_name));
    }

    @Test
    public void wrongPasswordOrEmptyFieldKeepsLoginWithTheMessage() {
        AppDriver.server();
        LoginActivity login = AppDriver.show(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(login, R.id.ed_login_zhanghao, "13800000002");
        click(login, R.id.bt_login_login);
        // Read at once, without waiting, because an empty password is rejected before any request
        // is sent.
        assertEquals("密码不能为空", text(login, R.id.tv_login_err));

        type(login, R.id.ed_login_mima, "wrong-password");
        click(login, R.id.bt_login_login);
        // The message arrives after the server answers, so it is polled; a wrong password shows
        // the same text as an unknown user.
        AppDriver.waitFor("the error", () -> "该用户不存在".equals(text(login, R.id.tv_login_err)));
        assertTrue(login.findViewById(R.id.rv_login_err).isShown());
        assertTrue(login.findViewById(R.id.bt_login_login).isClickable());
        assertFalse(login.isFinishing());
        // Neither a screen was started nor a user stored, so the failed login left no trace.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AppDriver.app().getUserInfo());
    }

    @Test
    public void resetPasswordWithTheSmsCodeReplacesTheOldOne() {
        Server server = AppDriver.server();
        String phone = "13700000612";
        // Seeds the store with the account and its old password, so only the reset can make new612
        // valid.
        server.store().addUser(phone, "old612", "0612");
        LoginActivity login = AppDriver.show(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        click(login, R.id.tv_login_forget);
        RegisterActivity reset = nextScreen();
        fillRegister(reset, server, phone, "new612", 1);

        type(login, R.id.ed_login_zhanghao, phone);
        type(login, R.id.ed_login_mima, "old612");
        click(login, R.id.bt_login_login);
        // The old password must now fail, showing that the reset replaced it.
        AppDriver.waitFor("the error", () -> "该用户不存在".equals(text(login, R.id.tv_login_err)));
        assertNull(AppDriver.app().getUserInfo());
        type(login, R.id.ed_login_mima, "new612");
        click(login, R.id.bt_login_login);
        assertTrue(nextScreen() instanceof MainTabActivity);
        assertEquals(phone, AppDriver.app().getUserInfo().getUsername());
    }

    /** Fills the register (type 0) or reset (type 1) form with the picture and SMS codes and sends it. */
    private static void fillRegister(RegisterActivity screen, Server server, String phone, String password, int type) {
        // The default of -1 matches neither form type, so a missing type extra fails here.
        assertEquals(type, screen.getIntent().getIntExtra("type", -1));
        ImageView picture = screen.findViewById(R.id.iv_register_pic_code);
        // The picture being shown means a code has been issued, so lastPictureCode returns the one
        // on screen.
        AppDriver.waitFor("the picture code", () -> picture.getDrawable() != null);
        type(screen, R.id.ed_register_zhanghao, phone);
        type(screen, R.id.ed_register_pic_code, server.lastPictureCode());
        click(screen, R.id.tv_register_send_yanzhengma);
        // The SMS code is produced only after the send tap reaches the server, so it is polled
        // before being typed.
        AppDriver.waitFor("the SMS code", () -> server.lastSmsCode(phone) != null);
        type(screen, R.id.ed_register_yanzhengma, server.lastSmsCode(phone));
        type(screen, R.id.ed_register_mima, password);
        type(screen, R.id.ed_register_mima_2, password);
        click(screen, R.id.bt_register_login);
        // The form finishing is taken as the sign the server accepted it; the result code is then
        // checked to be RESULT_OK.
        AppDriver.waitFor("the form to be accepted", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    private static Activity launch() {
        AppDriver.server();
        // Uses the package's launcher intent, so the first screen is whichever one the manifest
        // declares.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return AppDriver.show(intent);
    }

    private static void notFirstLaunch() {
        // commit writes synchronously, so the value is stored before the launch reads it.
        StudentApplication.getAppComponent().sharedPreferencesUtil().put(RuntimeEnvironment.getApplication().getString(R.string.isfirst), false).commit();
    }

    /** The next screen of this app that is started (requests to other apps, such as permissions, skipped). */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T nextScreen() {
        // One-element array, because the lambda cannot assign a local variable but can set an
        // array slot.
        final Intent[] started = new Intent[1];
        AppDriver.waitFor("a screen to be started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are requests to other apps; they are taken from the
            // queue and ignored, and polling goes on.
            if (next != null && next.getComponent() != null) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return (T) AppDriver.show(started[0]);
    }

    /** A tap; ButterKnife takes one tap per frame, so the frame is let run after it. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Running the main looper until idle lets the frame finish, so the next tap is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view, so the same lookup serves both screens and
        // fragment views.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
