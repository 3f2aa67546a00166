// Stand-in for two shrunk helper sets merged under one name: Room's cursor column lookups (x, y) and the ExoPlayer factory (L).
package d.p;

import android.content.Context;
import android.database.Cursor;

import java.util.Arrays;

public class a {
    /** The column's index, or -1. */
    public static int x(Cursor cursor, String column) {
        return cursor.getColumnIndex(column);
    }

    /** The column's index; IllegalArgumentException when the cursor has no such column. */
    public static int y(Cursor cursor, String column) {
        int index = x(cursor, column);
        if (index < 0) {
            throw new IllegalArgumentException("The cursor has no " + column + " column, only "
                    + Arrays.toString(cursor.getColumnNames()));
        }
        return index;
    }

    /** A new player. */
    public static e.b.b.b.n1 L(Context ctx) {
        return new e.b.b.b.n1(new e.b.b.b.n1.b(ctx, new e.b.b.b.j0(ctx), new e.b.b.b.y1.f_2()));
    }
}
