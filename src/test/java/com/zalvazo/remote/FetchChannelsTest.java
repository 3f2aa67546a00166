/*
 * Tests how ChannelSync stores categories fetched from the channels endpoint on a MockWebServer. A
 * status-1 answer is saved and any other status saves nothing. An HTTP error or an unreachable
 * server falls back to the bundled data, and broken bundled data leaves stored rows as they were.
 * fetch and names observe channelCountData and categories through TestSupport.latest and check the
 * observed list against the DAO's row count. The last test checks which base URL requests go to.
 */
package com.zalvazo.remote;

import static com.zalvazo.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;

import app.channel.ChannelSync;
import app.local.entity.Category;
import app.remote.RemoteConfigApiClient;

import com.zalvazo.ui.PlayerActivityOld;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FetchChannelsTest {
    /**
     * %d is filled with the status under test; otherwise the body is the same valid one-category
     * list every time.
     */
    static final String KIDS = "{\"status\":%d,\"data\":[{\"category_id\":7,\"category_name\":\"Kids\","
            + "\"channels\":[{\"channel_id\":70,\"channel_name\":\"K\"}]}]}";
    /**
     * Expected stored categories, each written as id followed by name, comma-separated in stored
     * order.
     */
    static final String BUNDLED = "0All,1News,2Sports,3Movies";
    final Application app = RuntimeEnvironment.getApplication();
    final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Fetches; waits for the save, or checks none comes; gives the stored categories. */
    private String fetch(boolean saves) throws Exception {
        ChannelSync sync = new ChannelSync(app);
        AtomicReference<Object> count = latest(sync.channelCountData);
        sync.fetchChannels();
        // A non-null count is taken as the sign that a save finished. With saves false, 1.5
        // seconds without one counts as no save.
        if (saves) {
            idleUntil(() -> count.get() != null);
        } else {
            idleFor(1500);
            assertNull(count.get());
        }
        return names(sync);
    }

    private static String names(ChannelSync sync) throws Exception {
        AtomicReference<Object> rows = latest(sync.categories);
        idleUntil(() -> rows.get() != null);
        @SuppressWarnings("unchecked")
        List<Category> list = (List<Category>) rows.get();
        // The observed list has to match the DAO's row count, read off the main thread through
        // offMain.
        assertEquals(list.size(), (int) offMain(sync.categoryDao::countCategories));
        // Each category becomes its id followed by its name, so category 7 named Kids becomes
        // "7Kids".
        return list.stream().map(c -> c.id + c.name).collect(Collectors.joining(","));
    }

    @Test
    public void status1SavesServerCategories() throws Exception {
        server.enqueue(new MockResponse().setBody(String.format(KIDS, 1)));
        // The stored list is "0All,7Kids": an All entry with id 0 comes before the server's single
        // category.
        assertEquals("0All,7Kids", fetch(true));
        assertEquals("/channels", server.takeRequest().getPath());
    }

    @Test
    public void otherStatusSavesNothing() throws Exception {
        server.enqueue(new MockResponse().setBody(String.format(KIDS, 0)));
        // With status 0 nothing is stored, so the list is empty and gives "". The single recorded
        // request shows there was no retry.
        assertEquals("", fetch(false));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void errorAndFailureLoadBundledData() throws Exception {
        // HTTP 500 loads the bundled data even though the body is a valid status-1 answer.
        server.enqueue(new MockResponse().setResponseCode(500).setBody(String.format(KIDS, 1)));
        assertEquals(BUNDLED, fetch(true));
        String url = server.url("/").toString();
        // Shutting the server down and setting its old URL again makes the request fail, and the
        // bundled data is loaded once more.
        server.shutdown();
        baseUrl(url);
        assertEquals(BUNDLED, fetch(true));
    }

    @Test
    public void bundledDataSaves() throws Exception {
        assertEquals(BUNDLED, names(seed(app)));
        ChannelSync sync = new ChannelSync(app);
        // A zip named as an APK whose assets/data.txt holds JSON cut off mid-object, so reading
        // the bundled data cannot parse.
        File apk = new File(app.getCacheDir(), "broken.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/data.txt"));
            zip.write("{\"status\":1,\"data\":[{".getBytes());
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden, so ChannelSync reads the broken asset while every other
        // call goes to the application.
        sync.context = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        AtomicReference<Object> count = latest(sync.channelCountData);
        ChannelSync.loadChannelsFromAssets(sync);
        idleFor(500);
        // The failed parse saves nothing, and the categories seeded earlier stay in place.
        assertNull(count.get());
        assertEquals(BUNDLED, names(sync));
    }

    @Test
    public void baseUrlFromActiveValuesThenDefaults() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0}"));
        Robolectric.buildActivity(PlayerActivityOld.class, new Intent()
                .putExtra("streaming_url", "http://127.0.0.1:1/s.m3u8").putExtra("channel_id", 9L)).setup();
        // The ad request from PlayerActivityOld reaches this server, so the base URL set in setUp
        // is the one used. The 10-second timeout stops a lost request from hanging the test.
        assertEquals("/advertisment?channel_id=9", server.takeRequest(10, TimeUnit.SECONDS).getPath());
        reset();
        // After reset, the channels request falls back to the default base URL.
        assertEquals("http://127.0.0.1:8089/channels",
                RemoteConfigApiClient.getInstance().links.channels("channels").request().url().toString());
    }
}
