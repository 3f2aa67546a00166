/*
 * Loads every Category row together with its channels and passes the result to
 * repository.categoriesData.g. One cursor is read twice: the first pass gathers the distinct
 * category ids into a map, dao.loadChannelsByCategory is handed that map, and the second pass
 * builds one CategoryWithChannels per row from the lists found in the same map. The list is handed
 * on only after the cursor, query and database cleanup have run.
 */
package app.channel;

import android.database.Cursor;
import android.util.LongSparseArray;

import d.r.q;
import d.w.i_2;

import app.local.dao.CategoryDaoImpl;
import app.local.entity.Category;
import app.local.entity.CategoryWithChannels;
import app.local.entity.Channel;

import java.util.ArrayList;
import java.util.List;

public final class CategoryLoader implements Runnable {
    public final ChannelSync repository;

    public CategoryLoader(ChannelSync repository) {
        this.repository = repository;
    }

    @Override
    public final void run() {
        q<List<CategoryWithChannels>> categoriesData = this.repository.categoriesData;
        CategoryDaoImpl dao = (CategoryDaoImpl) this.repository.categoryDao;
        i_2 query = i_2.J("SELECT * FROM Category", 0);
        dao.database.b();
        dao.database.c();
        ArrayList<CategoryWithChannels> list;
        try {
            Cursor cursor = d.w.o.b.b(dao.database, query, true, null);
            try {
                int idIndex = d.p.a.y(cursor, "id");
                int nameIndex = d.p.a.y(cursor, "name");
                int iconIndex = d.p.a.y(cursor, "icon");
                // Collect the category ids first so their channels are loaded in one pass
                LongSparseArray<ArrayList<Channel>> channelsByCategory = new LongSparseArray<>(10);
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(idIndex)) {
                        long categoryId = cursor.getLong(idIndex);
                        // Duplicate ids share one list; e.g. rows with ids 1, 1 and 4 give two
                        // keys.
                        if (channelsByCategory.get(categoryId) == null) {
                            channelsByCategory.put(categoryId, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row so the second loop sees every row again.
                cursor.moveToPosition(-1);
                dao.loadChannelsByCategory(channelsByCategory);
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Category category;
                    // A row whose id, name and icon are all null yields a null category, yet it
                    // still gets an entry in the list.
                    if (cursor.isNull(idIndex) && cursor.isNull(nameIndex) && cursor.isNull(iconIndex)) {
                        category = null;
                    } else {
                        category = new Category();
                        category.id = cursor.getLong(idIndex);
                        category.name = cursor.getString(nameIndex);
                        category.icon = cursor.getString(iconIndex);
                    }
                    ArrayList<Channel> channels;
                    if (!cursor.isNull(idIndex)) {
                        channels = channelsByCategory.get(cursor.getLong(idIndex));
                    } else {
                        channels = null;
                    }
                    // A category with a null id, or with no list in the map, gets an empty channel
                    // list, so item.channels is never null.
                    if (channels == null) {
                        channels = new ArrayList<>();
                    }
                    CategoryWithChannels item = new CategoryWithChannels();
                    item.category = category;
                    item.channels = channels;
                    list.add(item);
                }
                dao.database.l();
            } finally {
                cursor.close();
                query.V();
            }
        } finally {
            // Placed in finally so it runs even when reading throws; in that case the exception
            // propagates and categoriesData is not updated.
            dao.database.g();
        }
        categoriesData.g(list);
    }
}
