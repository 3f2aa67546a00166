// Stand-in for Room's DBUtil query helper: runs a query with its typed arguments on the database and returns the cursor.
package d.w.o;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.os.CancellationSignal;

import d.w.g_2;
import d.w.i_2;

public class b {
    /** maybeCopy is not needed here: the SQLite cursor already moves freely over the whole result. */
    public static Cursor b(g_2 database, i_2 query, boolean maybeCopy, CancellationSignal signal) {
        return database.sqlite().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }
}
