/*
 * Opens the app's SQLite file through a nested SQLiteOpenHelper, which creates the category and
 * channel tables on first open. getDatabase hands out one cached instance along with its two DAO
 * objects, both built with the database itself. A static pool of four threads is offered for
 * database work off the main thread.
 */
package com.zalvazo.roomdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.local.dao.CategoryDaoImpl;
import app.local.dao.DatabaseHolder;

import d.w.g_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's database file with the category and channel tables that CategoryDaoImpl's SQL names.
 * One instance per application, so one per process.
 */
public class NOTRoomDatabase extends g_2 {

    public static ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    private static NOTRoomDatabase INSTANCE;

    private final Context context;

    private final CategoryDaoImpl categoryDao = new CategoryDaoImpl(this);

    private final DatabaseHolder channelDao = new DatabaseHolder(this);

    private NOTRoomDatabase(Context context) {
        super(new Helper(context), "category", "channel");
        this.context = context;
    }

    /** The one database of the application the context belongs to. */
    public static synchronized NOTRoomDatabase getDatabase(Context context) {
        // Falls back to the given context when it has no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: a call from a different application replaces the cached instance,
        // and the old one is dropped rather than closed.
        if (INSTANCE == null || INSTANCE.context != app) {
            INSTANCE = new NOTRoomDatabase(app);
        }
        return INSTANCE;
    }

    public CategoryDaoImpl categoryDao() {
        return categoryDao;
    }

    public DatabaseHolder channelDao() {
        return channelDao;
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1 with no cursor factory; onUpgrade is empty, so raising this version alone
            // leaves existing tables as they are.
            super(context, "channel_database", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // IF NOT EXISTS leaves existing tables alone; category_id is NOT NULL, so every
            // channel row must carry a category id.
            db.execSQL("CREATE TABLE IF NOT EXISTS category (id INTEGER PRIMARY KEY, name TEXT, icon TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS channel (id INTEGER PRIMARY KEY, category_id INTEGER NOT NULL, "
                    + "name TEXT, logo TEXT, streaming_url TEXT, video_format TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
