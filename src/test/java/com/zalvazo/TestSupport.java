package com.zalvazo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.channel.ChannelSync;
import app.remote.RemoteConfigApiClient;
import app.remote.StorageApiClient;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared test helpers: the app answers on the main looper from background threads, so tests run
 * the looper until what they wait for holds.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper until done holds; fails after 20 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /** Runs the main looper for ms of real time, for work that should not happen. */
    public static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs database work on another thread, since the database refuses the main one. */
    public static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        return task.get();
    }

    /** Forgets the clients and preferences that earlier tests' applications left in statics. */
    public static void reset() {
        RemoteConfigApiClient.instance = null;
        StorageApiClient.instance = null;
        e.b.b.d.a.b_3 = null;
        e.b.d.v.f_2.c().h.c.values.clear();
    }

    /** Points base_url at a test's own server through remote config's active values. */
    public static void baseUrl(String url) {
        reset();
        e.b.d.v.f_2.c().h.c.values.put("base_url", url);
    }

    /** Saves the bundled data.txt through the app's own path and waits for the new count. */
    public static ChannelSync seed(Context context) {
        ChannelSync sync = new ChannelSync(context);
        AtomicReference<Object> count = latest(sync.channelCountData);
        ChannelSync.loadChannelsFromAssets(sync);
        idleUntil(() -> count.get() != null);
        return sync;
    }

    /** Observes live data for the rest of the test; the reference holds the latest value. */
    public static AtomicReference<Object> latest(LiveData<?> data) {
        AtomicReference<Object> value = new AtomicReference<>();
        data.d(OWNER, value::set);
        return value;
    }

    private static final LifecycleOwner OWNER = new LifecycleOwner() {
        @Override
        public boolean isDestroyed() {
            return false;
        }

        @Override
        public void addDestroyListener(Runnable r) {
        }
    };

    public static void offline(Context context) {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }
}
