// Stand-in for Room's RoomDatabase: the subclass's SQLite database with one flat transaction per thread, the main-thread check, and a tracker (e_4) told of the tables each finished write changed.
package d.w;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import java.util.Collections;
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

    // The tables written in this thread's open transaction; null outside one.
    private final ThreadLocal<Set<String>> changed = new ThreadLocal<>();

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
            throw new IllegalStateException("The database is not to be used on the main thread: use a background thread.");
        }
    }

    /** Begins a transaction. */
    public void c() {
        sqlite().beginTransaction();
        changed.set(new HashSet<>());
    }

    /** Marks the transaction successful. */
    public void l() {
        sqlite().setTransactionSuccessful();
    }

    /** Ends the transaction; then the tracker hears which tables it changed. */
    public void g() {
        Set<String> tables = changed.get();
        changed.remove();
        sqlite().endTransaction();
        if (!tables.isEmpty()) {
            e_4.tablesChanged(tables);
        }
    }

    /** A statement changed rows of this table: the tracker hears it now, or at the end of the transaction. */
    public void written(String table) {
        String name = table.toLowerCase(Locale.US);
        Set<String> tables = changed.get();
        if (tables == null) {
            e_4.tablesChanged(Collections.singleton(name));
        } else {
            tables.add(name);
        }
    }
}
