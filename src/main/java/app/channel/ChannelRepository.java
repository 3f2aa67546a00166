/*
 * Runs channel-table queries as AsyncTasks and hands each result to one of the repository's three
 * q fields. Each task is given the DatabaseHolder from channelDao and runs a SELECT in
 * doInBackground. It maps every cursor row to a Channel from the same six columns. In
 * onPostExecute it passes the list to categoryChannels, relatedChannels or searchResults on the
 * repository set on the task. The repository field of each task starts null and has to be assigned
 * before execute, because onPostExecute dereferences it.
 */
package app.channel;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import com.zalvazo.roomdb.NOTRoomDatabase;

import app.local.dao.DatabaseHolder;
import app.local.entity.Channel;

import d.r.q;
import d.w.i_2;

import java.util.ArrayList;
import java.util.List;

public class ChannelRepository {
    /**
     * Channel Dao object to access the channel table
     */
    public DatabaseHolder channelDao;

    public NOTRoomDatabase database;

    /**
     * Live list observed to show the channels of the selected category
     */
    public q<List<Channel>> categoryChannels = new q<>();

    /**
     * Live list observed to show the searched channels
     */
    public q<List<Channel>> searchResults = new q<>();

    /**
     * Live list observed to show the related channels
     */
    public q<List<Channel>> relatedChannels = new q<>();


    /**
     * Channel sub repository constructor to get the dao object
     */
    public ChannelRepository(Context context) {
        // Both fields come from the shared object returned by getDatabase; the tasks below need
        // channelDao passed to their constructors.
        this.database = NOTRoomDatabase.getDatabase(context);
        this.channelDao = this.database.channelDao();
    }

    /**
     * Loads the channels of one category, or of every category when the single argument is 0.
     */
    public static class CategoryChannelsTask extends AsyncTask<Long, Void, List<Channel>> {
        public DatabaseHolder dao;
        /**
         * Has to be set by the caller before execute, since onPostExecute writes through it.
         */
        public ChannelRepository repository = null;

        public CategoryChannelsTask(DatabaseHolder dao) {
            this.dao = dao;
        }

        @Override
        public List<Channel> doInBackground(final Long... params) {
            ArrayList<Channel> list;
            if (params[0] == 0) {
                i_2 query = i_2.J("SELECT * FROM channel", 0);
                dao.database.b();
                Cursor cursor = d.w.o.b.b(dao.database, query, false, null);
                try {
                    // Each column index is looked up once by name, before the loop, and reused for
                    // every row.
                    int idIndex = d.p.a.y(cursor, "id");
                    int categoryIdIndex = d.p.a.y(cursor, "category_id");
                    int nameIndex = d.p.a.y(cursor, "name");
                    int logoIndex = d.p.a.y(cursor, "logo");
                    int streamingUrlIndex = d.p.a.y(cursor, "streaming_url");
                    int videoFormatIndex = d.p.a.y(cursor, "video_format");
                    // The cursor count only sizes the list up front; rows are still appended one
                    // by one.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Channel channel = new Channel();
                        channel.id = cursor.getLong(idIndex);
                        channel.categoryId = cursor.getLong(categoryIdIndex);
                        channel.name = cursor.getString(nameIndex);
                        channel.logo = cursor.getString(logoIndex);
                        channel.streamingUrl = cursor.getString(streamingUrlIndex);
                        channel.videoFormat = cursor.getString(videoFormatIndex);
                        list.add(channel);
                    }
                } finally {
                    // Closing the cursor and calling V sit in finally, so both happen whether or
                    // not mapping a row throws.
                    cursor.close();
                    query.V();
                }
            } else {
                long categoryId = params[0];
                // The category id is bound to the only placeholder; e.g. params {3} returns just
                // the rows with category_id 3.
                i_2 query = i_2.J("SELECT * FROM channel WHERE category_id = ?", 1);
                query.N(1, categoryId);
                dao.database.b();
                Cursor cursor = d.w.o.b.b(dao.database, query, false, null);
                try {
                    int idIndex = d.p.a.y(cursor, "id");
                    int categoryIdIndex = d.p.a.y(cursor, "category_id");
                    int nameIndex = d.p.a.y(cursor, "name");
                    int logoIndex = d.p.a.y(cursor, "logo");
                    int streamingUrlIndex = d.p.a.y(cursor, "streaming_url");
                    int videoFormatIndex = d.p.a.y(cursor, "video_format");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Channel channel = new Channel();
                        channel.id = cursor.getLong(idIndex);
                        channel.categoryId = cursor.getLong(categoryIdIndex);
                        channel.name = cursor.getString(nameIndex);
                        channel.logo = cursor.getString(logoIndex);
                        channel.streamingUrl = cursor.getString(streamingUrlIndex);
                        channel.videoFormat = cursor.getString(videoFormatIndex);
                        list.add(channel);
                    }
                } finally {
                    cursor.close();
                    query.V();
                }
            }
            return list;
        }

        @Override
        public void onPostExecute(List<Channel> data) {
            this.repository.categoryChannels.j(data);
        }
    }

    /**
     * Loads the channels other than a given one and feeds relatedChannels.
     */
    public static class OtherChannelsTask extends AsyncTask<Long, Void, List<Channel>> {
        public DatabaseHolder dao;
        public ChannelRepository repository = null;

        public OtherChannelsTask(DatabaseHolder dao) {
            this.dao = dao;
        }

        @Override
        public List<Channel> doInBackground(final Long... params) {
            ArrayList<Channel> list;
            if (params[0] == 0) {
                long channelId = params[1];
                i_2 query = i_2.J("SELECT * FROM channel WHERE id != ?", 1);
                query.N(1, channelId);
                dao.database.b();
                Cursor cursor = d.w.o.b.b(dao.database, query, false, null);
                try {
                    int idIndex = d.p.a.y(cursor, "id");
                    int categoryIdIndex = d.p.a.y(cursor, "category_id");
                    int nameIndex = d.p.a.y(cursor, "name");
                    int logoIndex = d.p.a.y(cursor, "logo");
                    int streamingUrlIndex = d.p.a.y(cursor, "streaming_url");
                    int videoFormatIndex = d.p.a.y(cursor, "video_format");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Channel channel = new Channel();
                        channel.id = cursor.getLong(idIndex);
                        channel.categoryId = cursor.getLong(categoryIdIndex);
                        channel.name = cursor.getString(nameIndex);
                        channel.logo = cursor.getString(logoIndex);
                        channel.streamingUrl = cursor.getString(streamingUrlIndex);
                        channel.videoFormat = cursor.getString(videoFormatIndex);
                        list.add(channel);
                    }
                } finally {
                    cursor.close();
                    query.V();
                }
            } else {
                long categoryId = params[0];
                long channelId = params[1];
                // Placeholder 1 takes the category and placeholder 2 the excluded channel, in the
                // order they appear in the SQL.
                i_2 query = i_2.J("SELECT * FROM channel WHERE category_id =? AND id != ?", 2);
                query.N(1, categoryId);
                query.N(2, channelId);
                dao.database.b();
                Cursor cursor = d.w.o.b.b(dao.database, query, false, null);
                try {
                    int idIndex = d.p.a.y(cursor, "id");
                    int categoryIdIndex = d.p.a.y(cursor, "category_id");
                    int nameIndex = d.p.a.y(cursor, "name");
                    int logoIndex = d.p.a.y(cursor, "logo");
                    int streamingUrlIndex = d.p.a.y(cursor, "streaming_url");
                    int videoFormatIndex = d.p.a.y(cursor, "video_format");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Channel channel = new Channel();
                        channel.id = cursor.getLong(idIndex);
                        channel.categoryId = cursor.getLong(categoryIdIndex);
                        channel.name = cursor.getString(nameIndex);
                        channel.logo = cursor.getString(logoIndex);
                        channel.streamingUrl = cursor.getString(streamingUrlIndex);
                        channel.videoFormat = cursor.getString(videoFormatIndex);
                        list.add(channel);
                    }
                } finally {
                    cursor.close();
                    query.V();
                }
            }
            return list;
        }

        @Override
        public void onPostExecute(List<Channel> data) {
            // Writes to relatedChannels, not categoryChannels, so the category list is left as it
            // was.
            this.repository.relatedChannels.j(data);
        }
    }

    /**
     * Finds channels whose name matches a LIKE pattern.
     */
    public static class ChannelSearchTask extends AsyncTask<String, Void, List<Channel>> {
        public DatabaseHolder dao;
        public ChannelRepository repository = null;

        public ChannelSearchTask(DatabaseHolder dao) {
            this.dao = dao;
        }

        @Override
        public List<Channel> doInBackground(final String... params) {
            // The term is used as the whole LIKE pattern, with nothing added here, so any % or _
            // wildcards must already be in it; e.g. "%news%" matches names containing news, while
            // "news" matches only that name.
            String term = params[0];
            i_2 query = i_2.J("SELECT * FROM channel WHERE name LIKE ?", 1);
            // A null term goes through T instead of U, so U is only ever called with a non-null
            // string.
            if (term == null) {
                query.T(1);
            } else {
                query.U(1, term);
            }
            this.dao.database.b();
            Cursor cursor = d.w.o.b.b(this.dao.database, query, false, null);
            ArrayList<Channel> list;
            try {
                int idIndex = d.p.a.y(cursor, "id");
                int categoryIdIndex = d.p.a.y(cursor, "category_id");
                int nameIndex = d.p.a.y(cursor, "name");
                int logoIndex = d.p.a.y(cursor, "logo");
                int streamingUrlIndex = d.p.a.y(cursor, "streaming_url");
                int videoFormatIndex = d.p.a.y(cursor, "video_format");
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Channel channel = new Channel();
                    channel.id = cursor.getLong(idIndex);
                    channel.categoryId = cursor.getLong(categoryIdIndex);
                    channel.name = cursor.getString(nameIndex);
                    channel.logo = cursor.getString(logoIndex);
                    channel.streamingUrl = cursor.getString(streamingUrlIndex);
                    channel.videoFormat = cursor.getString(videoFormatIndex);
                    list.add(channel);
                }
            } finally {
                cursor.close();
                query.V();
            }
            return list;
        }

        @Override
        public void onPostExecute(List<Channel> data) {
            // Hands the matches, which may be an empty list, to searchResults.
            this.repository.searchResults.j(data);
        }
    }
}
