// Stand-in for Room's SharedSQLiteStatement: one compiled statement (c) shared by its users, flag a_4 set while it is handed out; a user meanwhile gets a fresh one.
package d.w;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class l {
    private static final Pattern TABLE = Pattern.compile(
            "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|REPLACE\\s+INTO|DELETE\\s+FROM|UPDATE(?:\\s+OR\\s+\\w+)?)\\s+[`\"\\[]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    public final AtomicBoolean a_4 = new AtomicBoolean(false);

    public volatile d.y.a.f.f_2 c;

    protected final g_2 database;

    public l(g_2 database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String b();

    /** Hands out the shared statement, or a fresh one while the shared one is in use. */
    public d.y.a.f.f_2 a() {
        database.b();
        if (!a_4.compareAndSet(false, true)) {
            return create();
        }
        if (c == null) {
            c = create();
        }
        return c;
    }

    /** Gives a statement back: the shared one becomes free, a fresh one is closed. */
    public void c(d.y.a.f.f_2 stmt) {
        if (stmt == c) {
            a_4.set(false);
        } else {
            stmt.c.close();
        }
    }

    private d.y.a.f.f_2 create() {
        String sql = b();
        Matcher m = TABLE.matcher(sql);
        m.find();
        String table = m.group(1);
        return new d.y.a.f.f_2(database.sqlite().compileStatement(sql), () -> database.written(table));
    }
}
