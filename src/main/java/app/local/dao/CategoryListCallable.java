/*
 * Reads every row of a caller-supplied query over the CategoryDaoImpl's database into a new list
 * of Category objects each time call() runs. The query object is kept for the callable's whole
 * lifetime, so call() can run more than once. Its V() is invoked only from finalize, never after a
 * call().
 */
package app.local.dao;

import android.database.Cursor;

import app.local.entity.Category;

import d.w.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CategoryListCallable implements Callable<List<Category>> {

    public final CategoryDaoImpl dao;

    public final i_2 query;

    public CategoryListCallable(CategoryDaoImpl dao, i_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<Category> call() throws Exception {
        Cursor _cursor = d.w.o.b.b(dao.database, query, false, null);
        try {
            final int _cursorIndexOfId = d.p.a.y(_cursor, "id");
            final int _cursorIndexOfName = d.p.a.y(_cursor, "name");
            final int _cursorIndexOfIcon = d.p.a.y(_cursor, "icon");
            // Sized to the cursor's row count; a query with no rows yields an empty list, never
            // null.
            final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item;
                _item = new Category();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.name = _cursor.getString(_cursorIndexOfName);
                _item.icon = _cursor.getString(_cursorIndexOfIcon);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public void finalize() {
        query.V();
    }
}
