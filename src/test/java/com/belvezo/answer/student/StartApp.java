package com.belvezo.answer.student;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * README "Start", not a test: starts the server stand-in, lets Robolectric create the app from its
 * manifest, launches the launcher screen and follows the screens it starts until one stays, printing
 * each screen and its texts, and writes target/start.png of the last one. -Dstart.screen=CLASS opens
 * that declared screen next.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppDriver.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppDriver.show(launch);
        print(screen);
        while (true) {
            Intent next = waitForNextScreen();
            if (next == null) {
                break;
            }
            screen = AppDriver.show(next);
            print(screen);
        }
        String other = System.getProperty("start.screen", "");
        if (!other.isEmpty()) {
            screen = AppDriver.show(new Intent().setClassName(RuntimeEnvironment.getApplication(), other));
            AppDriver.waitFor("the screen to load", () -> true);
            print(screen);
        }
        File png = new File("target", "start.png");
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture of the last screen: " + png.getAbsolutePath());
    }

    /** The next screen started within eight seconds, or null when the shown one stays. */
    private static Intent waitForNextScreen() {
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                System.out.println("   (asks another app: " + next + ")");
            } else if (next != null) {
                return next;
            }
            AppDriver.waitFor("a moment", () -> true);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static void print(Activity screen) {
        AppDriver.waitFor("the screen to settle", () -> true);
        System.out.println("== " + screen.getClass().getName());
        for (String text : AppDriver.texts(screen)) {
            System.out.println("   " + text);
        }
    }
}
