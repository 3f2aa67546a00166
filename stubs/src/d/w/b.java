// Stand-in for Room's EntityInsertionAdapter: a shared INSERT statement (SQL from b()) that binds each entity with d() and runs it.
package d.w;

public abstract class b<T> extends l {
    public b(g_2 database) {
        super(database);
    }

    public abstract void d(d.y.a.f.f_2 stmt, T entity);

    /** Inserts each entity. */
    public final void e(Iterable<? extends T> entities) {
        d.y.a.f.f_2 stmt = a();
        try {
            for (T entity : entities) {
                d(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            c(stmt);
        }
    }
}
