package app.ui.handlers;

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
        // A null value throws here. An empty list leaves the adapter's previous items in place;
        // only the visibility of the two views flips.
        if (list.size() > 0) {
            activity.resultsView.setVisibility(0);
            activity.messageView.setVisibility(8);
            ItemListAdapter adapter = activity.adapter;
            adapter.items = list;
            adapter.a_4.b();
        } else {
            activity.resultsView.setVisibility(8);
            activity.messageView.setVisibility(0);
            activity.messageView.setText(R.string.search_error);
        }
    }

    public SearchResultsObserver(SearchActivity activity) {
        this.activity = activity;
    }
}
