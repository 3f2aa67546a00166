// Stand-in for AndroidX LinearLayoutManager: RecyclerView items in one column (VERTICAL) or one row (HORIZONTAL); reverse = last item first.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }

    /** Sets the orientation. */
    public void K1(int orientation) {
        this.orientation = orientation;
        changed();
    }
}
