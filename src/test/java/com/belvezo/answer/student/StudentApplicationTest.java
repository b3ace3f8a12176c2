/*
 * Checks that the application registers itself as the instance and builds its component, and that
 * a stored user with its token and id survives process restarts until it is cleared. Restarts are
 * simulated by attaching a new application object to the old base context, so the same stored
 * files are read again.
 */
package com.belvezo.answer.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.belvezo.answer.student.application.StudentApplication;
import com.belvezo.answer.student.bean.SaveBaseUserInfo;
import com.belvezo.answer.student.di.component.AppComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class StudentApplicationTest {

    @Test
    public void appStartsWithItsComponentAndKeepsTheUserAcrossRestarts() {
        StudentApplication app = (StudentApplication) RuntimeEnvironment.getApplication();
        assertSame(app, StudentApplication.getInstance());
        AppComponent component = StudentApplication.getAppComponent();
        assertSame(app, component.app());
        assertNotNull(component.httpMethods());
        assertNotNull(component.dbMethods());
        // Two calls return the same object, so the preferences helper is a single shared instance.
        assertSame(component.sharedPreferencesUtil(), component.sharedPreferencesUtil());
        assertNull(app.getUserInfo());
        // With no user stored, the token is an empty string, not null.
        assertEquals("", app.getAccess_token());

        SaveBaseUserInfo user = new SaveBaseUserInfo();
        user.setAccess_token("token-1");
        user.set_id(42);
        user.setNick_name("小明");
        app.setUserInfo(user);

        // The restart reads only what setUserInfo stored, so these checks show it was persisted
        // and not merely kept in memory.
        StudentApplication restarted = restart(app);
        assertSame(restarted, StudentApplication.getInstance());
        assertEquals("token-1", restarted.getAccess_token());
        assertEquals(42, restarted.getUser_id());
        assertEquals("小明", restarted.getUserInfo().getNick_name());

        restarted.setUserInfo(null);
        // Setting null also clears what is stored, so after another restart the token is empty
        // again.
        assertEquals("", restart(restarted).getAccess_token());
    }

    /** A new process's Application over the same stored files. */
    private static StudentApplication restart(StudentApplication app) {
        StudentApplication fresh = new StudentApplication();
        // attach is called by reflection, as the framework would, so the new object has the old
        // base context before onCreate runs.
        ReflectionHelpers.callInstanceMethod(Application.class, fresh, "attach",
                ClassParameter.from(Context.class, app.getBaseContext()));
        fresh.onCreate();
        return fresh;
    }
}
