// Stand-in for AndroidX RecyclerView: one child view per adapter item, in rows of the layout manager's span; scrolls by drag and focus.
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
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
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
        manager.view = this;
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
        for (int i = 0; i < items.getItemCount(); i++) {
            VH holder = items.onCreateViewHolder(this, 0);
            holder.position = i;
            items.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    private boolean vertical() {
        return layoutManager.orientation == VERTICAL;
    }

    /** Children fill cells of (width or height) / span across the scroll axis; each line is as long as its longest child. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = vertical();
        int span = Math.max(1, layoutManager.span);
        int acrossSpec = vertical ? widthSpec : heightSpec;
        int acrossPadding = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cellSpec = MeasureSpec.getMode(acrossSpec) == MeasureSpec.UNSPECIFIED ? acrossSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(acrossSpec) - acrossPadding) / span, MeasureSpec.EXACTLY);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int total = 0, line = 0, across = 0, maxAcross = 0, n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int hMargins = lp.leftMargin + lp.rightMargin, vMargins = lp.topMargin + lp.bottomMargin;
            child.measure(getChildMeasureSpec(vertical ? cellSpec : free, hMargins, lp.width),
                    getChildMeasureSpec(vertical ? free : cellSpec, vMargins, lp.height));
            int w = child.getMeasuredWidth() + hMargins, h = child.getMeasuredHeight() + vMargins;
            line = Math.max(line, vertical ? h : w);
            across += vertical ? w : h;
            if (i % span == span - 1 || i == n - 1) {
                total += line;
                maxAcross = Math.max(maxAcross, across);
                line = 0;
                across = 0;
            }
        }
        contentSize = total + (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        int acrossSize = maxAcross + acrossPadding;
        setMeasuredDimension(resolveSize(vertical ? acrossSize : contentSize, widthSpec),
                resolveSize(vertical ? contentSize : acrossSize, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int span = Math.max(1, layoutManager.span);
        int cell = (vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom()) / span;
        int pos = vertical ? getPaddingTop() : getPaddingLeft(), line = 0, n = getChildCount();
        for (int k = 0; k < n; k++) {
            View child = getChildAt(layoutManager.reverse ? n - 1 - k : k);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int col = k % span;
            int x = vertical ? getPaddingLeft() + col * cell : pos;
            int y = vertical ? pos : getPaddingTop() + col * cell;
            x += lp.leftMargin;
            y += lp.topMargin;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            line = Math.max(line, vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            if (col == span - 1 || k == n - 1) {
                pos += line;
                line = 0;
            }
        }
        scrollToClamped(scrollPos());
    }

    private int scrollPos() {
        return vertical() ? getScrollY() : getScrollX();
    }

    private void scrollToClamped(int pos) {
        int max = Math.max(0, contentSize - (vertical() ? getHeight() : getWidth()));
        pos = Math.max(0, Math.min(pos, max));
        scrollTo(vertical() ? 0 : pos, vertical() ? pos : 0);
    }

    private float coordinate(MotionEvent event) {
        return vertical() ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouch = coordinate(event);
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(coordinate(event) - lastTouch) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollToClamped(scrollPos() + (int) (lastTouch - coordinate(event)));
        }
        lastTouch = coordinate(event);
        return true;
    }

    /** A child taking focus (D-pad) is scrolled into view. */
    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int start = vertical() ? child.getTop() : child.getLeft();
        int end = vertical() ? child.getBottom() : child.getRight();
        int size = vertical() ? getHeight() : getWidth();
        if (start < scrollPos()) {
            scrollToClamped(start);
        } else if (end > scrollPos() + size) {
            scrollToClamped(end - size);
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

    /** How items are laid out: orientation, span (cells per line) and reverse order. */
    public abstract static class LayoutManager {
        int orientation = VERTICAL;
        int span = 1;
        boolean reverse;
        RecyclerView view;

        void changed() {
            if (view != null) {
                view.requestLayout();
            }
        }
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
