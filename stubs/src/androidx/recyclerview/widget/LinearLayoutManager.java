// Stand-in for AndroidX LinearLayoutManager: RecyclerView items in one column, first item on top (the only layout its callers ask for).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverse) {
    }

    /** Sets the orientation: vertical, as it already is. */
    public void K1(int orientation) {
    }
}
