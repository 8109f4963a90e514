package com.taldetia.ezwordgame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: starts the launcher from the manifest as Android would and follows
 * the app, screen by screen, until the first game shows; saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Builds and shows the activity that the system resolves for an intent. */
    static Activity launch(Intent intent) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper and background work until the activity starts another one. */
    static Intent nextStarted(Activity activity, int seconds) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadow.peekNextStartedActivity();
            if (next != null) {
                shadow.getNextStartedActivity();
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = launch(intent);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        while (!(screen instanceof WordGameBaseActivity)) {
            intent = nextStarted(screen, 30);
            assertTrue("no screen started after " + screen.getClass().getSimpleName(), intent != null);
            screen = launch(intent);
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        File file = new File("target/start-screen.png");
        screenshot(screen, file);
        System.out.println("screenshot: " + file.getPath());
    }
}
