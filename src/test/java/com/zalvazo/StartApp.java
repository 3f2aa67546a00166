/*
 * Starts ChannelServer on its fixed port and resolves the package's launcher activity, using the
 * leanback category when the tv system property is true. It builds that activity and prints every
 * visible TextView in its window that has text. It then waits up to 30 seconds for the screen to
 * start another activity and treats that one the same way, for at most two screens. The server is
 * stopped in finally even when a screen fails.
 */
package com.zalvazo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ChannelServer;

/**
 * Starts the app as its host would: the channel server stand-in on base_url's port, then the
 * manifest's launcher activity (-Dtv=true: the leanback one), printing each screen it reaches.
 * Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ChannelServer server = ChannelServer.start(ChannelServer.PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = new Intent(Intent.ACTION_MAIN).setPackage(app.getPackageName())
                    .addCategory(Boolean.getBoolean("tv") ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER);
            // Takes the first matching activity; get(0) throws if the manifest declares none for
            // the chosen category.
            ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
            launch.setClassName(app, info.activityInfo.name);
            Intent next = launch;
            // Ends after two screens, or sooner when a screen starts no further activity within
            // the wait.
            for (int screen = 0; screen < 2 && next != null; screen++) {
                Activity activity = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // Two seconds of looper time let work posted from other threads arrive before the
                // screen is printed.
                run(2000);
                print(activity);
                // Cleared first, so a timeout leaves next null and the outer loop ends.
                next = null;
                for (long end = System.currentTimeMillis() + 30000; next == null && System.currentTimeMillis() < end; ) {
                    run(100);
                    // Each call takes the started intent off the shadow's queue, so the same
                    // intent is never seen twice.
                    next = shadowOf(app).getNextStartedActivity();
                }
            }
        } finally {
            server.stop();
        }
    }

    private static void run(long ms) throws InterruptedException {
        // Idles the main looper every 20 ms of real time, since results are posted to it from
        // other threads.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
