/*
 * Test helpers that start activities the way the system resolves them and that drive Robolectric's
 * main looper. start finds the manifest activity for an intent and takes it through setup;
 * nextStarted and idle advance the looper clock so that posted and delayed work runs.
 */
package com.taldetia.ezappframework;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts screens as the system would: the activity the manifest gives for an intent. */
public class Screens {

    public static <T extends Activity> ActivityController<T> start(Intent intent) throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // resolveActivity gives null when nothing in the manifest matches, and the next line then
        // throws NullPointerException.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
        // setup() takes the activity through creation, start and resume until it is visible, so
        // callers get a running screen.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Runs the main looper (and lets background tasks run) until the activity starts another. */
    public static Intent nextStarted(Activity activity, int seconds) throws InterruptedException {
        // Runs seconds × 10 rounds of 100 ms of looper time, so 30 seconds gives 300 rounds before
        // null is returned.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // A short real sleep gives background threads time to post their results, which the
            // next round of idling then runs.
            Thread.sleep(20);
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
