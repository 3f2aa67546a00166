/*
 * Replaces the main activity's adapter items with each emitted list and then calls a_4.b() on that
 * adapter; the value is cast to List unchecked.
 */
package app.ui.handlers;

import com.zalvazo.ui.MainActivity;

import app.ui.adapters.ItemListAdapter;

import d.r.r;

import java.util.List;

public final class CategoryChannelsObserver implements r {
    public final MainActivity activity;

    @Override
    public final void a(Object o) {
        List list = (List) o;
        ItemListAdapter adapter = this.activity.adapter;
        adapter.items = list;
        adapter.a_4.b();
    }

    public CategoryChannelsObserver(MainActivity activity) {
        this.activity = activity;
    }
}
