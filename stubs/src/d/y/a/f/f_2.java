// Stand-in for the support-SQLite framework statement: wraps an SQLiteStatement (field c) and reports each change it makes.
package d.y.a.f;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement c;
    private final Runnable onChange;

    public f_2(SQLiteStatement c, Runnable onChange) {
        this.c = c;
        this.onChange = onChange;
    }

    /** Runs an UPDATE or DELETE; returns the rows changed. */
    public int a() {
        int rows = c.executeUpdateDelete();
        if (rows > 0) {
            onChange.run();
        }
        return rows;
    }

    /** Runs an INSERT; returns the new row id, -1 when nothing was inserted. */
    public long executeInsert() {
        long id = c.executeInsert();
        if (id != -1) {
            onChange.run();
        }
        return id;
    }
}
