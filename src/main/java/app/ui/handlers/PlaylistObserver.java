/*
 * Puts each emitted list into the player activity's channelAdapter.items and then calls a_4.b() on
 * that adapter; the value is cast to List unchecked.
 */
package app.ui.handlers;

import com.zalvazo.ui.PlayerActivity;

import app.ui.adapters.ItemListAdapter;

import d.r.r;

import java.util.List;

public class PlaylistObserver implements r {
    public final PlayerActivity activity;

    @Override
    public void a(Object o) {
        List list = (List) o;
        ItemListAdapter adapter = this.activity.channelAdapter;
        adapter.items = list;
        adapter.a_4.b();
    }

    public PlaylistObserver(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }
}
