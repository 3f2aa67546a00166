/*
 * Runs PlayerActivity under Robolectric on seeded channel data, with a MockWebServer answering ad
 * requests. It checks the list of other channels, switching channels, error recovery, the aspect
 * button in both orientations, picture-in-picture, and closing on a broadcast. setUp queues three
 * identical ad answers before starting the server, and each ad request takes the next one in
 * order. launch opens News One in category 1 and then reports the window as focused.
 */
package com.zalvazo.player;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvazo.R;
import com.zalvazo.TestSupport;
import com.zalvazo.ui.PlayerActivity;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /** An ad answer with five banners whose images are no URLs, so nothing is fetched. */
    static final String ADS = "{\"status\":1,\"data\":[" + String.join(",", Collections.nCopies(5,
            "{\"adv_image\":\"x\",\"adv_type\":\"Banner\",\"format\":\"image\"}")) + "]}";
    final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Each ad request consumes one queued answer; the first test alone makes two, for
            // channel 1 and then channel 3.
            server.enqueue(new MockResponse().setBody(ADS));
        }
        server.start();
        TestSupport.baseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Joins the names shown in the list, each followed by ';', so order matters and an empty list
     * gives "".
     */
    static String names(PlayerActivity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.channelList.getChildCount(); i++) {
            TextView name = a.channelList.getChildAt(i).findViewById(R.id.text_view_channel_name);
            s.append(name.getText()).append(';');
        }
        return s.toString();
    }

    static PlayerActivity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("streaming_url", "http://127.0.0.1:8089/streams/news_one/index.m3u8")
                .putExtra("channel_id", 1L).putExtra("category_id", 1L)
                .putExtra("channel_name", "News One").putExtra("video_format", "m3u8");
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    @Test
    public void listsOthersPlaysTappedAndClosesOnBroadcast() throws Exception {
        TestSupport.seed(RuntimeEnvironment.getApplication());
        PlayerActivity a = launch();
        // The list leaves out the playing channel: with News One playing, it shows only the other
        // two channels of category 1.
        TestSupport.idleUntil(() -> names(a).equals("World News;City News;"));
        assertEquals("http://127.0.0.1:8089/streams/news_one/index.m3u8",
                a.player.c.items.get(0).uri().toString());
        // The first recorded request is the ad query for the launched channel, built from the
        // channel_id extra.
        assertEquals("/advertisment?channel_id=1", server.takeRequest().getPath());

        e.b.b.b.n1 old = a.player;
        // Tapping City News has several effects. It swaps City News with News One in the list,
        // rebuilds the player on the city_news stream and releases the old player. It also updates
        // the title and asks for channel 3's ads.
        a.channelList.getChildAt(1).performClick();
        TestSupport.idleUntil(() -> names(a).equals("News One;World News;"));
        assertEquals("http://127.0.0.1:8089/streams/city_news/index.m3u8",
                a.player.c.items.get(0).uri().toString());
        assertTrue(old.c.released && a.player.m() && a.player.c.prepared);
        assertEquals("City News", a.channelNameView.getText().toString());
        assertEquals("/advertisment?channel_id=3", server.takeRequest().getPath());
        old = a.player;
        // The same type-0 error as in the old player replaces this player with a prepared one
        // whose m() reports true.
        a.m(new e.b.b.b.k0(0, new IOException(new e.b.b.b.c2.l())));
        assertTrue(old.c.released && a.player.m() && a.player.c.prepared);

        int mode = a.playerView.resizeMode;
        a.aspectRatioButton.performClick();
        // In portrait the aspect button only shows this toast, and the resize mode stays as it
        // was.
        assertEquals("Only on Landscape", ShadowToast.getTextOfLatestToast());
        assertEquals(mode, a.playerView.resizeMode);

        assertFalse(a.isFinishing());
        // The broadcast carries close_pip set to true, and the activity then finishes.
        a.sendBroadcast(new Intent("CLOSE_PIP").putExtra("close_pip", true));
        TestSupport.idleUntil(a::isFinishing);
    }

    @Test
    public void startsWithoutExtras() {
        TestSupport.seed(RuntimeEnvironment.getApplication());
        // Built with no extras at all, the activity still lists all 8 seeded channels, since no
        // channel is playing to leave out.
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class).setup();
        PlayerActivity a = c.get();
        TestSupport.idleUntil(() -> a.channelList.getChildCount() == 8);
        // An empty new intent does not break the later tap; tapping child 1 still plays the World
        // News stream.
        c.newIntent(new Intent());
        a.channelList.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:8089/streams/world_news/index.m3u8",
                a.player.c.items.get(0).uri().toString());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeIsFullScreenAspectCyclesMinimizeEntersPip() {
        PlayerActivity a = launch();
        // In landscape the channel list is hidden and the player view is set to MATCH_PARENT.
        // idleFor(0) lets layout run so the measured height can be compared with the decor view's.
        assertEquals(View.GONE, a.scrollView.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.playerView.getLayoutParams().height);
        TestSupport.idleFor(0);
        assertEquals(a.getWindow().getDecorView().getHeight(), a.playerView.getHeight());
        // Calling C(true, 3) on every player listener leaves the full-screen height in place.
        a.player.c.listeners.forEach(l -> l.C(true, 3));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.playerView.getLayoutParams().height);
        assertEquals(3, a.playerView.resizeMode);
        a.aspectRatioButton.performClick();
        a.aspectRatioButton.performClick();
        assertEquals(0, a.playerView.resizeMode);
        // Regained focus restarts the banner rotation instead of stacking a second one.
        TestSupport.idleUntil(() -> a.bannerAds.size() == 5);
        a.onWindowFocusChanged(true);
        a.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Two focus gains followed by 10 seconds leave the index at 1, a single step. Two
        // rotations running side by side would have advanced it twice in that time.
        assertEquals(1, a.bannerIndex);
        // The picture-in-picture feature is switched on in the shadow package manager before
        // minimize is tapped; with it, the activity enters picture-in-picture.
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        a.minimizeButton.performClick();
        assertTrue(a.isInPictureInPictureMode());
    }
}
