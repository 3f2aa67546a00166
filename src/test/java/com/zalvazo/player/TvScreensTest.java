/*
 * Covers the TV screens. The splash screen waits for the channel fetch before opening
 * MainActivity, and the TV player starts, pauses and recovers from errors. With no connection, the
 * player opens an error screen whose Okay button closes it. setUp calls TestSupport.reset before
 * each test.
 */
package com.zalvazo.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.zalvazo.R;
import com.zalvazo.TestSupport;
import com.zalvazo.ui.MainActivity;
import com.zalvazo.ui.tv.BrowseErrorActivityTv;
import com.zalvazo.ui.tv.PlayerActivityTv;
import com.zalvazo.ui.tv.SplashActivityTv;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TvScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    PlayerActivityTv player() {
        Intent intent = new Intent(app, PlayerActivityTv.class)
                .putExtra("streaming_url", "http://127.0.0.1:1/tv.m3u8").putExtra("channel_name", "TV One");
        return Robolectric.buildActivity(PlayerActivityTv.class, intent).setup().get();
    }

    /**
     * Returns the first view in the window showing the given text; with no match, get(0) throws
     * IndexOutOfBoundsException and the test fails.
     */
    static View withText(Activity a, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void splashFetchesThenOpensMain() throws Exception {
        MockWebServer server = new MockWebServer();
        CountDownLatch answer = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                // The dispatcher blocks on the latch, holding the channel answer back so the
                // splash screen can be inspected while the fetch is still pending.
                answer.await();
                return new MockResponse().setBody("{\"status\":1,\"data\":[{\"category_id\":1,"
                        + "\"category_name\":\"A\",\"category_icon\":\"\",\"channels\":[]}]}");
            }
        });
        server.start();
        TestSupport.baseUrl(server.url("/").toString());
        SplashActivityTv a = Robolectric.buildActivity(SplashActivityTv.class).setup().get();
        // After 300 ms without an answer the progress bar is showing and no activity has started,
        // so the splash does not move on before the fetch ends.
        TestSupport.idleFor(300);
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Releasing the latch lets the answer through. The splash then finishes and starts
        // MainActivity, having requested /channels.
        answer.countDown();
        TestSupport.idleUntil(a::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("/channels", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void playerPlaysPausesOnDpadCentreAndShowsErrors() {
        PlayerActivityTv a = player();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("http://127.0.0.1:1/tv.m3u8", a.player.c.items.get(0).uri().toString());
        assertTrue(a.player.m() && a.player.c.prepared);
        // A DPAD_CENTER key-down makes the player's m() report false.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertFalse(a.player.m());
        // A type-1 error passed to the listeners ends in a toast of the form "TYPE_SOURCE:
        // message".
        a.player.c.listeners.forEach(l -> l.m(new e.b.b.b.k0(1, new Exception("no stream"))));
        assertEquals("TYPE_SOURCE: no stream", ShadowToast.getTextOfLatestToast());
        e.b.b.b.n1 old = a.player;
        // A type-0 error wrapping e.b.b.b.c2.l releases the old player and builds a new, prepared
        // one on the same URL.
        old.c.listeners.forEach(l -> l.m(new e.b.b.b.k0(0, new java.io.IOException(new e.b.b.b.c2.l()))));
        assertTrue(old.c.released && a.player != old && a.player.m() && a.player.c.prepared);
        assertEquals("http://127.0.0.1:1/tv.m3u8", a.player.c.items.get(0).uri().toString());
        // Launched without any extras, the TV player activity still builds a prepared player.
        PlayerActivityTv bare = Robolectric.buildActivity(PlayerActivityTv.class).setup().get();
        assertTrue(bare.player.m() && bare.player.c.prepared);
    }

    @Test
    public void offlinePlayerOpensErrorScreenWhoseOkayCloses() {
        // After TestSupport.offline, launching the player starts BrowseErrorActivityTv, which is
        // then built from that same started intent.
        TestSupport.offline(app);
        Intent started = shadowOf(player()).getNextStartedActivity();
        assertEquals(BrowseErrorActivityTv.class.getName(), started.getComponent().getClassName());
        BrowseErrorActivityTv error = Robolectric.buildActivity(BrowseErrorActivityTv.class, started).setup().get();
        assertTrue(withText(error, app.getString(R.string.internet_message)).isShown());
        withText(error, "Okay").performClick();
        assertTrue(error.isFinishing());
    }
}
