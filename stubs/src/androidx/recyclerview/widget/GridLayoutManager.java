// Stand-in for AndroidX GridLayoutManager: RecyclerView items in rows of span equal-width cells.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int span) {
        super(RecyclerView.VERTICAL, false);
        this.span = Math.max(1, span);
    }
}
