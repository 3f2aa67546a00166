/*
 * Checks the channel data path against the real database under Robolectric. It covers
 * SaveChannelsTask replacing both tables and posting the category count, CountRefresher,
 * CategoryLoader pairing categories with channels, the repository's three query tasks, and the
 * live category list after a save. Category JSON is built from small helpers and parsed with Gson
 * into a CategoryResponse, so each test controls its ids and names. reset() runs before each test
 * to clear statics left by earlier applications. Answers reach the main looper from other threads,
 * so each check idles until a live value appears.
 */
package com.zalvazo.data;

import static com.zalvazo.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Application;
import android.database.Cursor;
import android.os.AsyncTask;

import app.channel.*;
import app.local.entity.CategoryWithChannels;
import app.local.entity.Channel;
import app.remote.model.CategoryResponse;

import com.google.gson.Gson;
import com.zalvazo.roomdb.NOTRoomDatabase;

import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelDataTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * News has id 1 with channels 5 and 6, and Sport has id 2 with channel 7; several assertions
     * depend on exactly these ids.
     */
    private static final String NEWS = cat(1, "News", ch(5, "News One") + "," + ch(6, "World news"))
            + "," + cat(2, "Sport", ch(7, "Goal"));

    @Before
    public void setUp() {
        reset();
    }

    private static String ch(int id, String name) {
        // Gson's lenient parsing accepts the unquoted keys and single-quoted strings; every
        // channel gets the same stream URL.
        return "{channel_id:" + id + ",channel_name:'" + name + "',streaming_url:'http://127.0.0.1/a.m3u8'}";
    }

    private static String cat(int id, String name, String channels) {
        return "{category_id:" + id + ",category_name:'" + name + "',channels:[" + channels + "]}";
    }

    /**
     * Returns the count posted by a fresh SaveChannelsTask. A new ChannelSync and observer on each
     * call keep an earlier value from being mistaken for this one.
     */
    private Object save(String categories) {
        ChannelSync sync = new ChannelSync(app);
        AtomicReference<Object> count = latest(sync.channelCountData);
        sync.new SaveChannelsTask(sync.categoryDao).execute(new Gson().fromJson(
                "{status:1,data:[" + categories + "]}", CategoryResponse.class));
        idleUntil(() -> count.get() != null);
        return count.get();
    }

    private List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // Returns the first column of each row as a string, read directly rather than through the
        // DAOs.
        try (Cursor c = NOTRoomDatabase.getDatabase(app).sqlite().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    @Test
    public void saveReplacesBothTablesAndPostsCount() {
        // The count of 3 is the two saved categories plus the "All" row with id 0 that appears
        // after a save.
        assertEquals(3, save(NEWS));
        assertEquals(List.of("0:All", "1:News", "2:Sport"), rows("SELECT id||':'||name FROM category"));
        assertEquals(List.of("5:1", "6:1", "7:2"), rows("SELECT id||':'||category_id FROM channel"));
        // The second save leaves only All and Films, and no channel rows, because Films has no
        // channels.
        assertEquals(2, save(cat(3, "Films", "")));
        assertEquals(List.of("0:All", "3:Films"), rows("SELECT id||':'||name FROM category"));
        assertEquals(List.of(), rows("SELECT id FROM channel"));
    }

    @Test
    public void countRefresherPostsCategoryRows() throws Exception {
        save(NEWS);
        ChannelSync sync = new ChannelSync(app);
        AtomicReference<Object> count = latest(sync.channelCountData);
        // Runs on the write executor because the database refuses work on the main thread.
        NOTRoomDatabase.databaseWriteExecutor.execute(new CountRefresher(sync));
        idleUntil(() -> count.get() != null);
        // Equals the category row count with All included: 2 saved plus 1.
        assertEquals(3, count.get());
    }

    @Test
    public void categoryLoaderPairsEveryCategoryWithItsChannels() throws Exception {
        StringJoiner json = new StringJoiner(",");
        // Each of the 1001 categories gets one channel with id 10000+i, except category 500, which
        // gets none.
        for (int i = 1; i <= 1001; i++) {
            json.add(cat(i, "c" + i, i == 500 ? "" : ch(10000 + i, "n" + i)));
        }
        save(json.toString());
        ChannelSync sync = new ChannelSync(app);
        AtomicReference<Object> data = latest(sync.categoriesData);
        offMain(() -> {
            new CategoryLoader(sync).run();
            return null;
        });
        idleUntil(() -> data.get() != null);
        @SuppressWarnings("unchecked")
        List<CategoryWithChannels> list = (List<CategoryWithChannels>) data.get();
        // The 1001 saved categories plus All at index 0.
        assertEquals(1002, list.size());
        for (int i = 0; i < list.size(); i++) {
            CategoryWithChannels item = list.get(i);
            assertEquals(i, item.category.id);
            // All and category 500 pair with no channels; for example, item 3 must hold only
            // channel 10003.
            assertEquals(i == 0 || i == 500 ? "" : "" + (10000 + i), ids(item.channels));
        }
    }

    @Test
    public void repositoryTasksQueryChannels() {
        save(NEWS);
        ChannelRepository repo = new ChannelRepository(app);
        ChannelRepository.CategoryChannelsTask all = new ChannelRepository.CategoryChannelsTask(repo.channelDao);
        ChannelRepository.CategoryChannelsTask one = new ChannelRepository.CategoryChannelsTask(repo.channelDao);
        ChannelRepository.OtherChannelsTask other = new ChannelRepository.OtherChannelsTask(repo.channelDao);
        ChannelRepository.OtherChannelsTask others = new ChannelRepository.OtherChannelsTask(repo.channelDao);
        ChannelRepository.ChannelSearchTask search = new ChannelRepository.ChannelSearchTask(repo.channelDao);
        // An AsyncTask can run only once, so each query gets its own task.
        all.repository = one.repository = other.repository = others.repository = search.repository = repo;
        // Category 0 returns every channel; category 2 returns only Goal (7).
        assertEquals("5,6,7", run(repo.categoryChannels, all, 0L));
        assertEquals("7", run(repo.categoryChannels, one, 2L));
        // Channel 5 is left out: in category 1 only 6 remains, and under category 0 both 6 and 7
        // remain.
        assertEquals("6", run(repo.relatedChannels, other, 1L, 5L));
        assertEquals("6,7", run(repo.relatedChannels, others, 0L, 5L));
        // The pattern carries its own % signs; both names containing "news" match the upper-case
        // pattern.
        assertEquals("5,6", run(repo.searchResults, search, "%NEWS%"));
    }

    @Test
    public void liveCategoriesDeliverAgainAfterSave() {
        AtomicReference<Object> names = latest(new ChannelSync(app).categories);
        // Before anything is saved, the live list delivers an empty list.
        idleUntil(() -> "[]".equals(String.valueOf(names.get())));
        save(NEWS);
        // It delivers again by itself after the save, now with All, News and Sport.
        idleUntil(() -> ((List<?>) names.get()).size() == 3);
    }

    @SafeVarargs
    private static <P> String run(androidx.lifecycle.LiveData<?> out, AsyncTask<P, ?, ?> task, P... params) {
        AtomicReference<Object> result = latest(out);
        // Idling first delivers any value the live data already holds, which is then discarded, so
        // result stays null until the task posts.
        idleFor(0);
        result.set(null);
        task.execute(params);
        idleUntil(() -> result.get() != null);
        @SuppressWarnings("unchecked")
        List<Channel> list = (List<Channel>) result.get();
        return ids(list);
    }

    private static String ids(List<Channel> channels) {
        // Ids are compared as strings, so "10001" would sort before "5"; the expected strings are
        // written in that order.
        return channels.stream().map(c -> "" + c.id).sorted().collect(Collectors.joining(","));
    }
}
