/*
 * Starts the second log-in screen and its registration screen directly, and fills the forms each
 * one shows in a popup. The log-in part types the seed account, toggles the password eye three
 * times, confirms, and then checks that the saved access token maps to user 1401 in the store. The
 * registration part enters a new phone and password and waits for the SMS-code popup. It then
 * expects the server to have recorded a code while the store still has no such user.
 */
package com.belvezo.answer.student;

import static com.belvezo.answer.student.AppDriver.app;
import static com.belvezo.answer.student.AppDriver.server;
import static com.belvezo.answer.student.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvezo.answer.R;
import com.belvezo.answer.activity.login.LoginActivityNew;
import com.belvezo.answer.activity.login.RegisterActivityNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older version's second log-in flow (LoginActivityNew, RegisterActivityNew), which nothing in the app
 * starts: started explicitly as the host would, against the server stand-in. The seed user 13700001401 is
 * this class's.
 */
@RunWith(RobolectricTestRunner.class)
public class OldLoginNewTest {

    @Before
    public void setUp() {
        server();
        AppDriver.reset();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /**
     * Explicit intent to the screen class, as a host app would build it.
     */
    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The content of the popup shown last, if it holds the view. */
    private static View popupWith(int id) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null
                ? popup.getContentView() : null;
    }

    @Test
    public void newLoginLogsTheUserInAndRegistrationGetsItsSmsCode() {
        LoginActivityNew login = AppDriver.show(intent(LoginActivityNew.class));
        waitFor("the log-in popup", () -> popupWith(R.id.tv_login_confirm) != null);
        View form = popupWith(R.id.tv_login_confirm);
        ((EditText) form.findViewById(R.id.et_login_account)).setText("13700001401");
        EditText password = form.findViewById(R.id.et_login_password);
        password.setText("new456");
        // the eye hides the typed password, shows it, and hides it again
        int[] variations = {InputType.TYPE_TEXT_VARIATION_PASSWORD, InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
                InputType.TYPE_TEXT_VARIATION_PASSWORD};
        for (int variation : variations) {
            form.findViewById(R.id.iv_login_icon).performClick();
            assertEquals(variation, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        }
        form.findViewById(R.id.tv_login_confirm).performClick();
        // A successful log-in finishes the screen, so isFinishing is the signal to poll.
        waitFor("the log-in", login::isFinishing);
        // The token the app saved is resolved back to a user through the store, which proves the
        // app logged in as that account.
        assertEquals(1401, server().store().userByToken(app().getAccess_token()).id);
        assertEquals("新登录", app().getUserInfo().getNick_name());

        RegisterActivityNew register = AppDriver.show(intent(RegisterActivityNew.class));
        waitFor("the account popup", () -> popupWith(R.id.account_confirm) != null);
        View account = popupWith(R.id.account_confirm);
        ((EditText) account.findViewById(R.id.account_phone_input)).setText("13700001402");
        ((EditText) account.findViewById(R.id.account_password_input)).setText("pass1402");
        account.findViewById(R.id.account_confirm).performClick();
        // The popup shows the phone as +86 followed by groups of 3, 4 and 4 digits: 13700001402
        // becomes "+86 137 0000 1402".
        waitFor("the SMS code popup", () -> popupWith(R.id.verify_phone_text) != null
                && "+86 137 0000 1402".equals(((TextView) popupWith(R.id.verify_phone_text)
                .findViewById(R.id.verify_phone_text)).getText().toString()));
        assertNotNull(server().lastSmsCode("13700001402"));
        // After this step a code exists for the phone, but no account has been stored under it.
        assertNull(server().store().user("13700001402"));
    }
}
