// Stand-in for Room's RoomSQLiteQuery: an SQL string and its arguments, bound by 1-based index.
package d.w;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

public class i_2 {
    public final String sql;
    private final Object[] args;

    private i_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static i_2 J(String sql, int argCount) {
        return new i_2(sql, argCount);
    }

    public void N(int index, long value) {
        args[index - 1] = value;
    }

    public void T(int index) {
        args[index - 1] = null;
    }

    public void U(int index, String value) {
        args[index - 1] = value;
    }

    /** Released: the bound values are forgotten. */
    public void V() {
        Arrays.fill(args, null);
    }

    /** Binds the arguments, typed, into a compiled query. */
    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof Long) {
                program.bindLong(i + 1, (Long) args[i]);
            } else if (args[i] instanceof String) {
                program.bindString(i + 1, (String) args[i]);
            } else {
                program.bindNull(i + 1);
            }
        }
    }
}
