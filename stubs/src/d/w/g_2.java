// Stand-in for Room's RoomDatabase: the subclass's SQLite database with transactions, the main-thread check, and a tracker (e_4) told of the tables each finished write changed.
package d.w;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class g_2 {
    public final f_2 e_4;

    // Runs the live queries (d.w.j), one at a time so their results are posted in order.
    final ExecutorService queryExecutor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "database-query");
        t.setDaemon(true);
        return t;
    });

    private final SQLiteOpenHelper helper;

    // This thread's transaction: nesting depth, whether the current level was marked successful,
    // whether any level ended unmarked, and the tables written so far.
    private static final class Tx {
        int depth;
        boolean marked;
        boolean failed;
        final Set<String> changed = new HashSet<>();
    }

    private final ThreadLocal<Tx> tx = ThreadLocal.withInitial(Tx::new);

    protected g_2(SQLiteOpenHelper helper, String... tables) {
        this.helper = helper;
        this.e_4 = new f_2(this, tables);
    }

    /** The open SQLite database (opened, or reopened after a close, on demand). */
    public SQLiteDatabase sqlite() {
        return helper.getWritableDatabase();
    }

    /** Refuses the main thread. */
    public void b() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may lock the UI for a long period of time.");
        }
    }

    /** Begins a transaction. */
    public void c() {
        sqlite().beginTransaction();
        Tx t = tx.get();
        t.depth++;
        t.marked = false;
    }

    /** Marks the current transaction successful. */
    public void l() {
        sqlite().setTransactionSuccessful();
        tx.get().marked = true;
    }

    /** Ends the transaction; when the outermost one commits, the tracker hears which tables changed. */
    public void g() {
        Tx t = tx.get();
        try {
            sqlite().endTransaction();
        } finally {
            t.failed |= !t.marked;
            t.marked = false;
            if (--t.depth == 0) {
                Set<String> changed = new HashSet<>(t.changed);
                boolean committed = !t.failed;
                t.changed.clear();
                t.failed = false;
                if (committed && !changed.isEmpty()) {
                    e_4.tablesChanged(changed);
                }
            }
        }
    }

    /** A statement changed rows of this table (null: unknown, so every table). */
    public void written(String table) {
        Set<String> tables = new HashSet<>();
        if (table == null) {
            tables.addAll(e_4.a_4.keySet());
        } else {
            tables.add(table.toLowerCase(Locale.US));
        }
        Tx t = tx.get();
        if (t.depth == 0) {
            e_4.tablesChanged(tables);
        } else {
            t.changed.addAll(tables);
        }
    }
}
