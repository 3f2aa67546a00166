/*
 * Runs SearchActivity on seeded channels, typing into the search box and checking the results, the
 * no-match message and the clear button.
 */
package com.zalvazo.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvazo.R;
import com.zalvazo.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    @Test
    public void searchShowsResultsErrorAndHint() {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.reset();
        TestSupport.seed(app);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // "ball" matches inside "Football TV", so the search matches substrings and not only
        // prefixes; it is the only seeded match.
        search.searchEditText.setText("ball");
        TestSupport.idleUntil(() -> search.recyclerView.getChildCount() == 1);
        assertEquals(View.VISIBLE, search.recyclerView.getVisibility());
        assertEquals(View.GONE, search.channelsTextView.getVisibility());
        TextView name = search.recyclerView.getChildAt(0).findViewById(R.id.text_view_channel_name);
        assertEquals("Football TV", name.getText().toString());
        // Tapping a result opens PlayerActivityOld with that channel's id and name as extras.
        search.recyclerView.getChildAt(0).performClick();
        Intent player = shadowOf(search).getNextStartedActivity();
        assertEquals(PlayerActivityOld.class.getName(), player.getComponent().getClassName());
        assertEquals(5L, player.getLongExtra("channel_id", -1));
        assertEquals("Football TV", player.getStringExtra("channel_name"));

        // With no match, the list hides and the message switches to search_error.
        search.searchEditText.setText("nothing like it");
        TestSupport.idleUntil(() -> search.recyclerView.getVisibility() == View.GONE);
        assertEquals(app.getString(R.string.search_error), search.channelsTextView.getText().toString());

        assertEquals(View.VISIBLE, search.clearButton.getVisibility());
        // Clearing empties the box, brings back the search_channel hint and hides the clear button
        // itself.
        search.clearButton.performClick();
        assertEquals("", search.searchEditText.getText().toString());
        assertEquals(app.getString(R.string.search_channel), search.channelsTextView.getText().toString());
        assertEquals(View.GONE, search.clearButton.getVisibility());
    }
}
