/*
 * Prepares statement helpers that insert or replace rows in the category and channel tables and
 * delete every row of either table, and it answers two queries. The constructor wires each helper
 * to the same g_2 that is passed in. For the insert helpers, b() supplies the SQL and d() binds
 * one entity's fields to it; for the delete helpers, b() supplies the DELETE statement.
 * loadChannelsByCategory fills lists that the caller owns, keyed by category id, and splits large
 * key sets into recursive batches. countCategories runs a single COUNT query.
 */
package app.local.dao;

import android.database.Cursor;
import android.util.LongSparseArray;

import app.local.entity.Category;
import app.local.entity.Channel;

import d.w.g_2;
import d.w.i_2;
import d.w.l;
import d.y.a.f.f_2;

import java.util.ArrayList;

public final class CategoryDaoImpl extends CategoryCountDao {
    /**
     * Passed to every helper built in the constructor, and read by both queries below when they
     * open a cursor.
     */
    public final g_2 database;

    /**
     * Its SQL names id, name and icon in that order, which is the order d() binds them to
     * positions 1 to 3.
     */
    public final d.w.b<Category> categoryInsertionAdapter;

    /**
     * Binds six positions that follow the column list in its SQL, from id at 1 to video_format at
     * 6.
     */
    public final d.w.b<Channel> channelInsertionAdapter;

    /**
     * Its SQL has no WHERE clause, so it targets every category row; channel rows are left alone
     * and need deleteAllChannels.
     */
    public final l deleteAllCategories;

    public final l deleteAllChannels;

    public CategoryDaoImpl(g_2 database) {
        this.database = database;
        this.categoryInsertionAdapter = new d.w.b<Category>(database) {
            @Override
            public String b() {
                // With OR REPLACE, a row that would break a uniqueness constraint makes SQLite
                // remove the conflicting row and then insert, instead of failing.
                return "INSERT OR REPLACE INTO `category` (`id`,`name`,`icon`) VALUES (?,?,?)";
            }

            @Override
            public void d(f_2 stmt, Category value) {
                stmt.c.bindLong(1, value.id);
                // Nullable strings take the bindNull branch, so a Category with no name or icon
                // still inserts and stores NULL in those columns.
                if (value.name == null) {
                    stmt.c.bindNull(2);
                } else {
                    stmt.c.bindString(2, value.name);
                }
                if (value.icon == null) {
                    stmt.c.bindNull(3);
                } else {
                    stmt.c.bindString(3, value.icon);
                }
            }
        };
        this.channelInsertionAdapter = new d.w.b<Channel>(database) {
            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `channel` (`id`,`category_id`,`name`,`logo`,`streaming_url`,`video_format`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void d(f_2 stmt, Channel value) {
                // Positions 1 and 2 are primitive longs and are always bound, so a Channel whose
                // categoryId was never set is stored with category_id 0.
                stmt.c.bindLong(1, value.id);
                stmt.c.bindLong(2, value.categoryId);
                if (value.name == null) {
                    stmt.c.bindNull(3);
                } else {
                    stmt.c.bindString(3, value.name);
                }
                if (value.logo == null) {
                    stmt.c.bindNull(4);
                } else {
                    stmt.c.bindString(4, value.logo);
                }
                if (value.streamingUrl == null) {
                    stmt.c.bindNull(5);
                } else {
                    stmt.c.bindString(5, value.streamingUrl);
                }
                if (value.videoFormat == null) {
                    stmt.c.bindNull(6);
                } else {
                    stmt.c.bindString(6, value.videoFormat);
                }
            }
        };
        this.deleteAllCategories = new l(database) {
            @Override
            public String b() {
                return "DELETE FROM category";
            }
        };
        this.deleteAllChannels = new l(database) {
            @Override
            public String b() {
                return "DELETE FROM channel";
            }
        };
    }

    /**
     * Appends to each list in _map the channels whose category_id equals that list's key. Lists
     * must be non-null and are never cleared, so calling this twice with the same map adds the
     * same channels twice. A key with no matching rows keeps its list as given.
     */
    public final void loadChannelsByCategory(final LongSparseArray<ArrayList<Channel>> _map) {
        final boolean _tmpIsEmpty = _map.size() == 0;
        if (_tmpIsEmpty) {
            return;
        }
        // Load in batches of at most 999 keys
        if (_map.size() > 999) {
            LongSparseArray<ArrayList<Channel>> _tmpInnerMap = new LongSparseArray<ArrayList<Channel>>(999);
            int _tmpIndex = 0;
            int _tmpInnerIndex = 0;
            final int _mapIndexMax = _map.size();
            while (_tmpIndex < _mapIndexMax) {
                // The batch holds the same list objects as _map, so channels added inside the
                // recursive call land in the caller's lists.
                _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
                _tmpIndex++;
                _tmpInnerIndex++;
                if (_tmpInnerIndex == 999) {
                    loadChannelsByCategory(_tmpInnerMap);
                    // A new map is needed for each batch, because adding keys to the full one
                    // would resend the 999 keys already handled.
                    _tmpInnerMap = new LongSparseArray<ArrayList<Channel>>(999);
                    _tmpInnerIndex = 0;
                }
            }
            if (_tmpInnerIndex > 0) {
                loadChannelsByCategory(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT `id`,`category_id`,`name`,`logo`,`streaming_url`,`video_format` FROM `channel` WHERE `category_id` IN (");
        final int _inputSize = _map.size();
        d.w.o.c_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One argument per key: 3 keys give 3 arguments, bound at positions 1 to 3 in the
        // ascending key order that LongSparseArray keeps.
        final int _argCount = 0 + _inputSize;
        final i_2 _stmt = i_2.J(_sql, _argCount);
        int _argIndex = 1;
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.N(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = d.w.o.b.b(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = d.p.a.x(_cursor, "category_id");
            // Without a category_id column no row can be matched to a list, so the method returns
            // early; the finally block still closes the cursor.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = d.p.a.x(_cursor, "id");
            final int _cursorIndexOfCategoryId = d.p.a.x(_cursor, "category_id");
            final int _cursorIndexOfName = d.p.a.x(_cursor, "name");
            final int _cursorIndexOfLogo = d.p.a.x(_cursor, "logo");
            final int _cursorIndexOfStreamingUrl = d.p.a.x(_cursor, "streaming_url");
            final int _cursorIndexOfVideoFormat = d.p.a.x(_cursor, "video_format");
            while (_cursor.moveToNext()) {
                // Rows whose category_id is NULL are skipped, and so are rows whose id is not a
                // key in _map, because get returns null for those.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final long _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Channel> _tmpChannelsCollection = _map.get(_tmpKey);
                    if (_tmpChannelsCollection != null) {
                        final Channel _item_1;
                        _item_1 = new Channel();
                        // Each field is read only when its column index is not -1; otherwise the
                        // field keeps its default, 0 for the longs and null for the strings.
                        if (_cursorIndexOfId != -1) {
                            _item_1.id = _cursor.getLong(_cursorIndexOfId);
                        }
                        if (_cursorIndexOfCategoryId != -1) {
                            _item_1.categoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        if (_cursorIndexOfName != -1) {
                            _item_1.name = _cursor.getString(_cursorIndexOfName);
                        }
                        if (_cursorIndexOfLogo != -1) {
                            _item_1.logo = _cursor.getString(_cursorIndexOfLogo);
                        }
                        if (_cursorIndexOfStreamingUrl != -1) {
                            _item_1.streamingUrl = _cursor.getString(_cursorIndexOfStreamingUrl);
                        }
                        if (_cursorIndexOfVideoFormat != -1) {
                            _item_1.videoFormat = _cursor.getString(_cursorIndexOfVideoFormat);
                        }
                        _tmpChannelsCollection.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns the number of category rows, so an empty table gives 0. It returns null when the
     * cursor has no first row or its first column is NULL. The finally block closes the cursor and
     * then calls V() on the statement, on a normal return and on an exception alike.
     */
    @Override
    public Integer countCategories() {
        final String _sql = "SELECT COUNT(*) FROM category";
        final i_2 _statement = i_2.J(_sql, 0);
        database.b();
        final Cursor _cursor = d.w.o.b.b(database, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.V();
        }
    }
}
