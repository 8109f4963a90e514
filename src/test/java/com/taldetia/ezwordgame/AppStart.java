/*
 * Starts the launcher from the package's launch intent and follows each started screen, printing
 * its class name, until a WordGameBaseActivity shows. It then draws that screen's window into a
 * PNG under target. Native graphics mode makes the drawing produce real pixels.
 */
package com.taldetia.ezwordgame;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.taldetia.ezappframework.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: starts the launcher from the manifest as Android would and follows
 * the app, screen by screen, until the first game shows; saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Screens.start(intent).get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        while (!(screen instanceof WordGameBaseActivity)) {
            // Each round takes the screen the current one started; a null intent fails with the
            // name of the screen where the chain stopped.
            intent = Screens.nextStarted(screen, 30);
            assertNotNull("no screen started after " + screen.getClass().getSimpleName(), intent);
            screen = Screens.start(intent).get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap is as large as the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        // mkdirs creates target when it is missing; try-with-resources closes the stream after
        // compression, where quality 100 has no effect because PNG is lossless.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
