/*
 * Robolectric tests that launch SplashScreenActivity under setups prepared through TestSupport
 * (seeded data, offline, and a set base URL) and check where it goes next. Each test starts from
 * TestSupport.reset() and launches through launch(), which uses a 400 ms delay. Tests wait with
 * TestSupport.idleUntil for a condition before asserting. Navigation is read from the shadow
 * activity's started-intent queue, and dialogs from ShadowAlertDialog.
 */
package com.zalvazo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zalvazo.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private SplashScreenActivity launch() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).create();
        // The delay is set after create() but before start(), so the start, resume and visible
        // steps that follow run with 400 ms.
        c.get().delayMillis = 400;
        return c.start().resume().visible().get();
    }

    private void assertOpensMain(SplashScreenActivity splash) {
        // peek leaves the intent queued, so the get on the next line can still take it off.
        TestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedCategoriesOpenMainAfterDelay() {
        TestSupport.seed(app);
        SplashScreenActivity splash = launch();
        assertEquals(View.VISIBLE, splash.adView.getVisibility());
        TestSupport.idleUntil(() -> splash.splashTimer != null);
        // The timer exists but nothing has started yet, which shows navigation waits for the delay
        // rather than happening at once.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertOpensMain(splash);
        assertEquals(View.GONE, splash.progressBar.getVisibility());
    }

    @Test
    public void noneOfflineDialogOpensSettings() {
        TestSupport.offline(app);
        // Sets the enable_fb_adv value to the string "true" before launch; the next two assertions
        // check the Facebook ad view is attached and the other ad view is gone.
        e.b.d.v.f_2.c().h.c.values.put("enable_fb_adv", "true");
        SplashScreenActivity splash = launch();
        assertNotNull(splash.facebookAdView.getParent());
        assertEquals(View.GONE, splash.adView.getVisibility());
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(com.zalvazo.R.string.internet_message), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(0);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("android.settings.SETTINGS", next.getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noneOnlineFetchesThenOpensMain() {
        TestSupport.baseUrl("http://127.0.0.1:1/");
        SplashScreenActivity splash = launch();
        // Waits until the channel request has been made, so the progress bar is checked while the
        // fetch is under way.
        TestSupport.idleUntil(() -> splash.splashViewModel.channelSync.channelCall != null);
        assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
        assertOpensMain(splash);
    }
}
