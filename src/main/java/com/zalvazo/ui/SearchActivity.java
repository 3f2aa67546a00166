/*
 * Searches stored channels as the user types and opens a player for a tapped result. Each
 * non-empty edit of searchEditText builds a ChannelSearchTask on the view model's repository and
 * runs it with the text wrapped as a LIKE pattern. An empty field instead resets the screen to the
 * prompt text. searchViewModel.searchResults is handed a SearchResultsObserver built on this
 * activity. Tapping a grid item reads that entry from channelAdapter.items and starts
 * PlayerActivity or PlayerActivityOld with the channel's details as intent extras.
 */
package com.zalvazo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvazo.R;

import d.b.c.j;
import d.r.a0;

import app.ui.adapters.ItemListAdapter;
import app.channel.ChannelRepository;
import app.ui.handlers.SearchResultsObserver;
import app.viewmodel.SearchViewModel;

public class SearchActivity extends j {

    public EditText searchEditText;
    public ImageView clearButton;
    public SearchViewModel searchViewModel;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView channelsTextView;
    public ItemListAdapter channelAdapter;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //block screenshots and screen recording
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_search);

        toolbar = findViewById(R.id.toolbar);
        M(toolbar);
        G().m(true);
        G().n(true);

        // The preferences handle is kept in a static field and opened only once, in private mode,
        // so later screens reuse the same handle.
        if(e.b.b.d.a.b_3 == null){
            e.b.b.d.a.b_3 = getSharedPreferences("PLAYER_VIEW_CHANGE", Context.MODE_PRIVATE);
        }

        searchViewModel = new a0(this).a(SearchViewModel.class);

        // This is the start state, which the watcher restores whenever the field becomes empty:
        // results grid hidden, prompt text shown and clear button hidden.
        recyclerView = findViewById(R.id.recycler_view_search);
        recyclerView.setVisibility(View.GONE);
        channelsTextView = findViewById(R.id.text_view_search_channels);
        channelsTextView.setVisibility(View.VISIBLE);
        clearButton = findViewById(R.id.image_view_search_clear);
        clearButton.setVisibility(View.GONE);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires onTextChanged with length 0, which hides the grid
                // and shows the prompt; the next line hides the button directly as well.
                searchEditText.setText("");
                clearButton.setVisibility(View.GONE);
            }
        });
        searchEditText = findViewById(R.id.edit_text_search);
        searchEditText.requestFocus();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field brings back the start state and starts no search task.
                if (s.length() == 0) {
                    clearButton.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    channelsTextView.setVisibility(View.VISIBLE);
                    channelsTextView.setText(R.string.search_channel);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    //run the search in the background with a LIKE pattern
                    ChannelRepository repository = searchViewModel.repository;
                    // The task is built from the repository's channelDao and is then given the
                    // repository itself before execute is called.
                    ChannelRepository.ChannelSearchTask searchTask = new ChannelRepository.ChannelSearchTask(repository.channelDao);
                    searchTask.repository = repository;
                    searchTask.execute("%" + s.toString() + "%");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        recyclerView.setHasFixedSize(true);
        // The grid has three columns per row; setHasFixedSize tells RecyclerView that content
        // changes do not alter its own size.
        gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The watcher's tasks do not touch the adapter here; searchResults is handed this activity
        // and a SearchResultsObserver built on it.
        searchViewModel.searchResults.d(this,new SearchResultsObserver(this));

        channelAdapter = new ItemListAdapter();

        // Item taps go to itemClickListener, which maps the tapped view back to an index in items.
        channelAdapter.clickListener = itemClickListener;
        recyclerView.setAdapter(channelAdapter);
    }

    /**
     * click listener for adapter items
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag is cast to RecyclerView.a0, and its f() value is used as the
            // index into channelAdapter.items. This field is created with the activity object,
            // before onCreate runs, but it only reads channelAdapter when a tap happens.
            int itemPosition = ((RecyclerView.a0)v.getTag()).f();
            Intent intent;

            // Nothing is started while the adapter holds no items.
            if(channelAdapter.items.size() > 0){
                // The stored value for PLAYER_VIEW_ACTIVITY, with default 0, picks the player: 2
                // opens PlayerActivity, and 0, 1 or any other value opens PlayerActivityOld.
                if (e.b.b.d.a.C("PLAYER_VIEW_ACTIVITY", 0) == 0) {
                    intent = new Intent(SearchActivity.this, PlayerActivityOld.class);
                } else if (e.b.b.d.a.C("PLAYER_VIEW_ACTIVITY", 0) == 1) {
                    intent = new Intent(SearchActivity.this, PlayerActivityOld.class);
                } else if (e.b.b.d.a.C("PLAYER_VIEW_ACTIVITY", 0) == 2) {
                    intent = new Intent(SearchActivity.this, PlayerActivity.class);
                } else {
                    intent = new Intent(SearchActivity.this, PlayerActivityOld.class);
                }
                //pass channel data to player
                intent.putExtra("streaming_url",channelAdapter.items.get(itemPosition).streamingUrl);
                intent.putExtra("channel_id",channelAdapter.items.get(itemPosition).id);
                intent.putExtra("category_id",channelAdapter.items.get(itemPosition).categoryId);
                intent.putExtra("channel_name",channelAdapter.items.get(itemPosition).name);
                intent.putExtra("video_format",channelAdapter.items.get(itemPosition).videoFormat);
                startActivity(intent);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home item closes this screen; every other item goes to the superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // getCurrentFocus can be null, and its window token is needed to hide the keyboard, so
        // nothing is done when no view has focus.
        if(getCurrentFocus() != null){
            //hide keyboard when activity is paused
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    0);
        }
    }
}
