/*
 * Keeps the local Category and channel tables filled from a remote list and exposes them to
 * observers. The constructor sets up the live categories list and the API clients. fetchChannels
 * requests the list: a 200 response with status 1 goes to SaveChannelsTask, while a non-200 code
 * or a failed call starts a token request whose TokenCallback loads the bundled asset through
 * loadChannelsFromAssets. SaveChannelsTask replaces every stored category and channel and then
 * publishes the category count in channelCountData. CategoryLoader and CountRefresher use the same
 * categoryDao to fill categoriesData and channelCountData.
 */
package app.channel;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.zalvazo.roomdb.NOTRoomDatabase;

import app.local.dao.CategoryCountDao;
import app.local.dao.CategoryDaoImpl;
import app.local.dao.CategoryListCallable;
import app.local.entity.Category;
import app.local.entity.CategoryWithChannels;
import app.local.entity.Channel;
import app.remote.RemoteConfigApiClient;
import app.remote.StorageApiClient;
import app.remote.model.CategoryItem;
import app.remote.model.CategoryResponse;
import app.remote.model.ChannelInfo;
import app.remote.model.Placeholder;

import d.r.q;
import d.w.i_2;
import d.w.j;
import d.w.l;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChannelSync {

    /**
     * Get the list of the categories from the local database
     */
    public LiveData<List<Category>> categories;


    /**
     * Holds the categories together with their channels
     */
    public q<List<CategoryWithChannels>> categoriesData = new q<>();

    /**
     * Api client to fetch the channels.
     */
    public RemoteConfigApiClient apiClient;

    /**
     * Calling object to get the channel list
     */
    public Call<CategoryResponse> channelCall;

    /**
     * Calling object to get the token
     */
    public Call<Placeholder> tokenCall;

    /**
     * Callback for the channel request, falls back to the bundled data on failure
     */
    public Callback<CategoryResponse> channelCallback = new Callback<CategoryResponse>() {
        @Override
        public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
            // Only a 200 response whose body reports status 1 is saved; every other outcome, other
            // statuses included, loads the bundled data instead.
            if (response.code() == 200) {
                if (response.body().getStatus() == 1) {
                    new SaveChannelsTask(categoryDao).execute(response.body());
                    return;
                }
            }
            loadChannelsFromAssets(ChannelSync.this);
        }

        @Override
        public void onFailure(Call<CategoryResponse> call, Throwable t) {
            Log.v("CHANNEL_FIRE_BASE_API", t.getMessage() != null ? t.getMessage() : "null");
            loadChannelsFromAssets(ChannelSync.this);
        }
    };

    /**
     * Context used to read the bundled data
     */
    public Context context;

    /**
     * Hold number of rows in category DB
     */
    public q<Integer> channelCountData = new q<>();

    /**
     * Dao to access the categories and channels
     */
    public CategoryCountDao categoryDao;

    /**
     * Client for the token request, taken from StorageApiClient.instance in the constructor.
     */
    public StorageApiClient tokenStore;

    /**
     * Same database object that supplies categoryDao.
     */
    public NOTRoomDatabase database;

    /**
     * Constructor to Load channel sub component
     */
    public ChannelSync(Context context) {
        this.database = NOTRoomDatabase.getDatabase(context);
        this.categoryDao = database.categoryDao();
        CategoryDaoImpl dao = (CategoryDaoImpl) this.categoryDao;
        // Live query on the Category table, refreshed whenever the table changes
        i_2 query = i_2.J("SELECT * FROM Category", 0);
        d.w.f_2 tracker = dao.database.e_4;
        String[] tableNames = {"Category"};
        CategoryListCallable callable = new CategoryListCallable(dao, query);
        d.w.e_2 container = tracker.i;
        String[] resolvedTables = tracker.d(tableNames);
        for (String table : resolvedTables) {
            // Names are lower-cased with Locale.US before the lookup in a_4, so the check does not
            // depend on the device locale's case rules. An unknown name makes the constructor
            // throw IllegalArgumentException before categories is set.
            if (!tracker.a_4.containsKey(table.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + table);
            }
        }
        this.categories = new j<>(container.b, container, false, callable, resolvedTables);
        this.apiClient = RemoteConfigApiClient.getInstance();
        // Reuses the shared StorageApiClient, creating it on first use.
        if (StorageApiClient.instance == null) {
            StorageApiClient.instance = new StorageApiClient();
        }
        this.tokenStore = StorageApiClient.instance;
        this.context = context;
    }

    /**
     * Static, so callers such as TokenCallback pass the repository in.
     */
    public static void loadChannelsFromAssets(ChannelSync repos) {
        try {
            Gson gson = new Gson();
            CategoryResponse response;
            String json;
            try {
                InputStream is = repos.context.getAssets().open("data.txt");
                // The buffer is sized from available() and filled by a single read, then decoded
                // by new String with the platform default charset.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer);
            } catch (IOException ex) {
                ex.printStackTrace();
                json = "";
            }
            response = gson.fromJson(e.b.b.d.a.i(json), CategoryResponse.class);
            // SaveChannelsTask is an inner class, so this static method creates it through repos
            // with repos.new.
            repos.new SaveChannelsTask(repos.categoryDao).execute(response);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * To get the channels from the server
     */
    public void fetchChannels() {
        // Each call replaces channelCall with a new request, so the field holds only the latest
        // one.
        channelCall = apiClient.links.channels("channels");
        channelCall.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // A 200 response is saved only when its status is 1; only a non-200 code or a
                // transport failure goes on to the token request.
                if (response.code() == 200) {
                    if (response.body().getStatus() == 1) {
                        new ChannelSync.SaveChannelsTask(categoryDao).execute(response.body());
                    }
                } else {
                    tokenCall = tokenStore.links.getFireBaseToken();
                    tokenCall.enqueue(new TokenCallback(ChannelSync.this));
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                Log.v("CHANNEL_API", t.getMessage() != null ? t.getMessage() : "null");
                tokenCall = tokenStore.links.getFireBaseToken();
                tokenCall.enqueue(new TokenCallback(ChannelSync.this));
            }
        });
    }

    /**
     * Non-static, so doInBackground can publish the count through ChannelSync.this.
     */
    public class SaveChannelsTask extends AsyncTask<CategoryResponse, Void, Boolean> {

        public CategoryCountDao dao;

        public SaveChannelsTask(CategoryCountDao dao) {
            this.dao = dao;
        }

        @Override
        public Boolean doInBackground(final CategoryResponse... params) {
            List<Category> categoriesList = new ArrayList<>();
            List<Channel> channelsList = new ArrayList<>();

            // The All row with id 0 is stored along with the fetched categories;
            // CategoryChannelsTask reads category 0 as every channel.
            Category defaultCategory = new Category();
            defaultCategory.id = 0L;
            defaultCategory.name = "All";
            categoriesList.add(defaultCategory);

            for (CategoryItem category : params[0].getCategories()) {
                Category temp = new Category();

                temp.id = category.getId();
                temp.name = category.getName();
                temp.icon = category.getIcon();

                categoriesList.add(temp);

                for (ChannelInfo channel : category.getChannels()) {
                    Channel channelData = new Channel();
                    channelData.id = channel.getId();
                    channelData.categoryId = category.getId();
                    channelData.name = channel.getName();
                    channelData.logo = channel.getLogo();
                    channelData.streamingUrl = channel.getStreamingUrl();
                    channelData.videoFormat = channel.getVideoFormat();
                    channelsList.add(channelData);
                }
            }
            CategoryCountDao dao = this.dao;
            // Replace the stored categories with the fetched ones
            if (categoriesList.size() > 0) {
                CategoryDaoImpl daoImpl = (CategoryDaoImpl) dao;
                daoImpl.database.b();
                d.y.a.f.f_2 deleteCategories = daoImpl.deleteAllCategories.a();
                daoImpl.database.c();
                try {
                    deleteCategories.a();
                    daoImpl.database.l();
                } catch (Throwable t) {
                    daoImpl.database.g();
                    daoImpl.deleteAllCategories.c(deleteCategories);
                    throw t;
                }
                daoImpl.database.g();
                // Release the shared delete statement
                l categoriesStatement = daoImpl.deleteAllCategories;
                if (deleteCategories == categoriesStatement.c) {
                    categoriesStatement.a_4.set(false);
                }
                daoImpl.database.b();
                d.y.a.f.f_2 deleteChannels = daoImpl.deleteAllChannels.a();
                daoImpl.database.c();
                try {
                    deleteChannels.a();
                    daoImpl.database.l();
                } catch (Throwable t) {
                    daoImpl.database.g();
                    daoImpl.deleteAllChannels.c(deleteChannels);
                    throw t;
                }
                daoImpl.database.g();
                // Same release step as for the category delete statement above.
                l channelsStatement = daoImpl.deleteAllChannels;
                if (deleteChannels == channelsStatement.c) {
                    channelsStatement.a_4.set(false);
                }
                daoImpl.database.b();
                daoImpl.database.c();
                try {
                    daoImpl.categoryInsertionAdapter.e(categoriesList);
                    daoImpl.database.l();
                } finally {
                    daoImpl.database.g();
                }
            }
            // Runs only after the tables were cleared and the categories written; an empty channel
            // list leaves the channel table empty.
            if (channelsList.size() > 0) {
                CategoryDaoImpl daoImpl = (CategoryDaoImpl) dao;
                daoImpl.database.b();
                daoImpl.database.c();
                try {
                    daoImpl.channelInsertionAdapter.e(channelsList);
                    daoImpl.database.l();
                } finally {
                    daoImpl.database.g();
                }
            }
            // The count is read and published from doInBackground, off the main thread, after all
            // writes are done.
            ChannelSync.this.channelCountData.g(ChannelSync.this.categoryDao.countCategories());
            return true;
        }
    }
}
