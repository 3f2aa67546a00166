/*
 * Switches the search screen between a result list and a message text, based on the size of each
 * emitted list.
 */
package app.ui.handlers;

import android.view.View;

import com.zalvazo.R;
import com.zalvazo.ui.SearchActivity;

import app.ui.adapters.ItemListAdapter;

import d.r.r;

import java.util.List;

public final class SearchResultsObserver implements r {
    public final SearchActivity activity;

    // Shows the results, or an error message when nothing was found.
    @Override
    public final void a(Object o) {
        SearchActivity activity = this.activity;
        List list = (List) o;
        // An empty list hides the RecyclerView and shows R.string.search_error in
        // channelsTextView. Any non-empty list reverses both visibilities and goes to
        // channelAdapter. A null value would throw at size().
        if (list.size() > 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.channelsTextView.setVisibility(View.GONE);
            ItemListAdapter adapter = activity.channelAdapter;
            adapter.items = list;
            adapter.a_4.b();
        } else {
            activity.recyclerView.setVisibility(View.GONE);
            activity.channelsTextView.setVisibility(View.VISIBLE);
            activity.channelsTextView.setText(R.string.search_error);
        }
    }

    public SearchResultsObserver(SearchActivity activity) {
        this.activity = activity;
    }
}
