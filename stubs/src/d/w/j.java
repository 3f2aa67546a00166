// Stand-in for Room's RoomTrackingLiveData: while observed, runs its query on the database's executor, again after each change to its tables, and posts the result.
package d.w;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

public class j<T> extends LiveData<T> {
    public final g_2 database;
    public final boolean inTransaction;
    public final Callable<T> compute;
    public final String[] tables;

    private final Runnable refresh;

    /**
     * The container is ignored here; Room's version registers this live data with it while active.
     */
    public j(g_2 database, e_2 container, boolean inTransaction, Callable<T> compute, String[] tables) {
        this.database = database;
        this.inTransaction = inTransaction;
        this.compute = compute;
        this.tables = tables;
        this.refresh = () -> database.queryExecutor.execute(this::run);
    }

    @Override
    protected void onActive() {
        database.e_4.addObserver(tables, refresh);
        // Each activation recomputes here; Room's version skips it unless a change came since.
        refresh.run();
    }

    @Override
    protected void onInactive() {
        database.e_4.removeObserver(refresh);
    }

    private void run() {
        T result;
        try {
            if (inTransaction) {
                database.c();
                try {
                    result = compute.call();
                    database.l();
                } finally {
                    database.g();
                }
            } else {
                result = compute.call();
            }
        } catch (Exception e) {
            throw new RuntimeException("The live query on " + String.join(", ", tables) + " failed", e);
        }
        postValue(result);
    }
}
