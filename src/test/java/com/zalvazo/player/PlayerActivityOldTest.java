/*
 * Drives PlayerActivityOld under Robolectric against a MockWebServer that serves the ad endpoint,
 * and checks playback setup, banner rotation, full-screen ad scheduling and recovery from stream
 * errors. setUp installs a dispatcher that records every request path. It answers the channel-7 ad
 * query with the JSON held in the ads field and gives every other request an empty body. Each test
 * sets ads before calling launch, which starts the activity and waits for the ad request and
 * adsLoaded. Time is then moved forward on the main looper with idle, and each image fetch shows
 * up as a new entry in paths.
 */
package com.zalvazo.player;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.zalvazo.R;
import com.zalvazo.TestSupport;
import com.zalvazo.ui.PlayerActivityOld;

import e.b.b.b.c2.k0;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityOldTest {
    final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher thread writes this list and the test thread reads it, hence a copy-on-write
     * list. Entries keep arrival order, so index 0 is the ad query and later indexes are image
     * fetches.
     */
    final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Comma-separated ad objects spliced into the data array of the channel-7 ad answer; an empty
     * string yields an empty array.
     */
    String ads;
    ActivityController<PlayerActivityOld> controller;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                paths.add(r.getPath());
                // Only paths starting with the channel-7 ad query get ads. Image requests such as
                // /b1.png get an empty body, which is enough for them to be recorded in paths.
                return new MockResponse().setBody(r.getPath().startsWith("/advertisment?channel_id=7")
                        ? "{\"status\":1,\"data\":[" + ads + "]}" : "");
            }
        });
        server.start();
        TestSupport.baseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds one ad entry with adv_id fixed at "1", so ads differ only by type, format and image
     * URL.
     */
    static String ad(String type, String format, String url) {
        return "{\"adv_id\":\"1\",\"adv_image\":\"" + url + "\",\"adv_type\":\"" + type
                + "\",\"format\":\"" + format + "\"}";
    }

    PlayerActivityOld launch(String format) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivityOld.class)
                .putExtra("streaming_url", "http:\\/\\/127.0.0.1:1\\/s." + format)
                .putExtra("channel_id", 7L).putExtra("video_format", format);
        controller = Robolectric.buildActivity(PlayerActivityOld.class, intent).setup();
        PlayerActivityOld a = controller.get();
        // Both conditions are needed so that later timing assertions start from an ad list that
        // has already loaded.
        TestSupport.idleUntil(() -> paths.size() > 0 && a.adsLoaded);
        return a;
    }

    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    @Test
    public void playsByFormatAndRotatesBanners() {
        // The two types differ only in case and both end up in the rotation, so the type check
        // ignores case.
        ads = ad("Banner", "image", server.url("/b1.png").toString()) + ","
                + ad("banner", "image", server.url("/b2.png").toString());
        PlayerActivityOld a = launch("m3u8");
        HlsMediaSource hls = (HlsMediaSource) a.player.c.source;
        assertEquals("http://127.0.0.1:1/s.m3u8", hls.item.uri().toString());
        assertEquals("application/x-mpegURL", hls.item.properties.mimeType);
        assertTrue(a.player.c.prepared && a.player.m());
        assertEquals(View.VISIBLE, a.bottomAdView.getVisibility());

        // At 9 seconds no rotation step has run yet. At 10 seconds the first banner image is
        // fetched, and each further 10 seconds brings the next one.
        idle(Duration.ofSeconds(9));
        assertEquals(0, a.bannerIndex);
        idle(Duration.ofSeconds(1));
        TestSupport.idleUntil(() -> paths.contains("/b1.png"));
        idle(Duration.ofSeconds(10));
        TestSupport.idleUntil(() -> paths.size() == 3);
        // paths now holds the ad query, /b1.png and /b2.png. With two banners the next step wraps
        // back to /b1.png at index 3.
        assertEquals("/b2.png", paths.get(2));
        idle(Duration.ofSeconds(10));
        TestSupport.idleUntil(() -> paths.size() == 4);
        assertEquals("/b1.png", paths.get(3));

        // A second launch with format mp4 gets a k0 source instead of HlsMediaSource, so the
        // source type follows the video_format extra.
        k0 progressive = (k0) launch("mp4").player.c.source;
        assertEquals("http://127.0.0.1:1/s.mp4", progressive.item.uri().toString());
    }

    @Test
    public void bigAdsShowAndClose() {
        // Three full-screen ads in order: a reachable image, a video, and an image whose URL
        // cannot be parsed.
        ads = ad("Big", "image", server.url("/big.png").toString()) + ","
                + ad("Big", "video", "http://127.0.0.1:1/v.mp4") + "," + ad("Big", "image", "not a url");
        PlayerActivityOld a = launch("m3u8");
        // The first big ad appears after 15 minutes. While it shows, the main player's m() reports
        // false; 10 seconds later the ad closes and m() is true again.
        idle(Duration.ofMinutes(15));
        assertTrue(a.bigAdFragment.V() && ShadowDialog.getLatestDialog().isShowing());
        TestSupport.idleUntil(() -> paths.contains("/big.png"));
        assertFalse(a.player.m());
        idle(Duration.ofSeconds(10));
        assertFalse(a.bigAdFragment.V());
        assertTrue(a.player.m());

        idle(Duration.ofMinutes(15));
        assertTrue(a.bigVideoAdFragment.V());
        k0 video = (k0) a.bigVideoAdFragment.player.c.source;
        assertEquals("http://127.0.0.1:1/v.mp4", video.item.uri().toString());
        assertFalse(a.player.m());
        // The video ad has no 10-second close; it goes away only once k(true, 4) is passed to it.
        a.bigVideoAdFragment.k(true, 4);
        assertFalse(a.bigVideoAdFragment.V());
        assertTrue(a.player.m());

        idle(Duration.ofMinutes(15));
        assertTrue(a.bigAdFragment.V() && !a.player.m());
        // The unparseable URL leaves the image view without a drawable, yet the ad still shows and
        // still closes after 10 seconds.
        assertNull(((ImageView) a.bigAdFragment.rootView.findViewById(R.id.imageview_big_adv)).getDrawable());
        idle(Duration.ofSeconds(10));
        assertFalse(a.bigAdFragment.V());
        assertTrue(a.player.m());

        Bundle bad = new Bundle();
        bad.putString("adv_url", "not a url");
        // When shown directly with a bad adv_url, the video ad fragment closes itself instead of
        // staying up with its dialog.
        a.bigVideoAdFragment.I0(bad);
        a.bigVideoAdFragment.P0(a.y(), "x");
        assertFalse(a.bigVideoAdFragment.V() || ShadowDialog.getLatestDialog().isShowing());

        // Leaving while an image ad shows closes it, and nothing more comes in the background.
        idle(Duration.ofMinutes(15));
        assertTrue(a.bigAdFragment.V());
        // After the three ads, the next scheduled one is an image ad again, and pausing closes it
        // at once.
        controller.pause();
        assertFalse(a.bigAdFragment.V());
        // Sixteen minutes covers a whole 15-minute interval, so any ad still scheduled while
        // paused would have appeared.
        idle(Duration.ofMinutes(16));
        assertFalse(a.bigAdFragment.V() || a.bigVideoAdFragment.V());
    }

    @Test
    public void aspectCyclesAndStreamErrorsRecover() {
        ads = "";
        PlayerActivityOld a = launch("m3u8");
        // Two clicks move the resize mode from its starting 3 to 0.
        assertEquals(3, a.playerView.resizeMode);
        a.aspectRatioButton.performClick();
        a.aspectRatioButton.performClick();
        assertEquals(0, a.playerView.resizeMode);
        e.b.b.b.n1 old = a.player;
        // A type-0 error whose IOException wraps e.b.b.b.c2.l makes the activity release the old
        // player and build and prepare a new one on an HLS source.
        a.m(new e.b.b.b.k0(0, new IOException(new e.b.b.b.c2.l())));
        assertNotSame(old, a.player);
        assertTrue(old.c.released);
        assertTrue(a.player.c.source instanceof HlsMediaSource && a.player.c.prepared);
        old = a.player;
        // A type-1 error is only reported, as a toast of the form "TYPE_SOURCE: message", and the
        // same player is kept.
        a.m(new e.b.b.b.k0(1, new Exception("bad codec")));
        assertEquals("TYPE_SOURCE: bad codec", ShadowToast.getTextOfLatestToast());
        assertSame(old, a.player);
    }
}
