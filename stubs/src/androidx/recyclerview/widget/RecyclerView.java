// Stand-in for AndroidX RecyclerView: one child view per adapter item, top to bottom in rows of the layout manager's span; scrolls by drag and focus.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    /**
     * This stub defaults to a one-column vertical layout, while AndroidX RecyclerView starts with
     * no layout manager and lays out nothing until one is set.
     */
    private LayoutManager layoutManager = new LinearLayoutManager(VERTICAL, false);
    private final List<a0> holders = new ArrayList<>();
    private int contentSize;
    private float lastTouch;
    private boolean dragging;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes are measured either way. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        requestLayout();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.a_4.views.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.a_4.views.add(this);
        }
        rebuild();
    }

    /** Makes a fresh child for every item (old holders get position -1). */
    void rebuild() {
        for (a0 holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        if (adapter != null) {
            fill(adapter);
        }
    }

    private <VH extends a0> void fill(Adapter<VH> items) {
        // This stub creates and binds a holder for every item at once, unlike AndroidX
        // RecyclerView, which binds only the items it lays out and reuses holders as they scroll
        // away.
        for (int i = 0; i < items.getItemCount(); i++) {
            // The view type is always 0 in this stub, whereas AndroidX gets it from the adapter's
            // getItemViewType(position).
            VH holder = items.onCreateViewHolder(this, 0);
            holder.position = i;
            items.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** Children fill cells of width / span; each row is as high as its highest child. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = Math.max(1, layoutManager.span);
        int hPadding = getPaddingLeft() + getPaddingRight();
        int cellSpec = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? widthSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(widthSpec) - hPadding) / span, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = 0, line = 0, across = 0, maxAcross = 0, n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin, vMargins = lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(cellSpec, hMargins, lp.width), getChildMeasureSpec(free, vMargins, lp.height));
            line = Math.max(line, child.getMeasuredHeight() + vMargins);
            across += child.getMeasuredWidth() + hMargins;
            if (i % span == span - 1 || i == n - 1) {
                total += line;
                maxAcross = Math.max(maxAcross, across);
                line = 0;
                across = 0;
            }
        }
        contentSize = total + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxAcross + hPadding, widthSpec), resolveSize(contentSize, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = Math.max(1, layoutManager.span);
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int y = getPaddingTop(), line = 0, n = getChildCount();
        for (int k = 0; k < n; k++) {
            View child = getChildAt(k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int col = k % span;
            int x = getPaddingLeft() + col * cell + lp.leftMargin;
            child.layout(x, y + lp.topMargin, x + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            line = Math.max(line, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (col == span - 1 || k == n - 1) {
                y += line;
                line = 0;
            }
        }
        scrollToClamped(getScrollY());
    }

    private void scrollToClamped(int y) {
        scrollTo(0, Math.max(0, Math.min(y, contentSize - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Content follows the finger only: lifting it stops the scroll, without the fling that
            // AndroidX RecyclerView adds.
            scrollToClamped(getScrollY() + (int) (lastTouch - event.getY()));
        }
        lastTouch = event.getY();
        return true;
    }

    /** A child taking focus (D-pad) is scrolled into view. */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child.getTop() < getScrollY()) {
            scrollToClamped(child.getTop());
        } else if (child.getBottom() > getScrollY() + getHeight()) {
            scrollToClamped(child.getBottom() - getHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params)
                : new MarginLayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams params) {
        return params instanceof MarginLayoutParams;
    }

    /** How items are laid out: span, the cells per row. */
    public abstract static class LayoutManager {
        int span = 1;
    }

    /** b() = the data set changed: every RecyclerView showing the adapter rebuilds its children. */
    public static class AdapterObservable {
        final List<RecyclerView> views = new ArrayList<>();

        public void b() {
            for (RecyclerView view : new ArrayList<>(views)) {
                view.rebuild();
            }
        }
    }

    public abstract static class Adapter<VH extends a0> {
        public final AdapterObservable a_4 = new AdapterObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    /** The view holder: an item view and its adapter position. */
    public abstract static class a0 {
        public final View itemView;
        int position = -1;

        public a0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position, -1 when the holder shows no item. */
        public final int f() {
            return position;
        }
    }
}
