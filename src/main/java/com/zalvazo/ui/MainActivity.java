/*
 * Builds the main screen: toolbar and drawer, a channel grid fed by the view model's
 * categoryChannels, and handlers for the category label, search, privacy policy, player choice and
 * each channel. The player choice is an int under "PLAYER_VIEW_ACTIVITY" in the
 * "PLAYER_VIEW_CHANGE" preferences, held in a static handle that this activity creates if it is
 * absent. newPlayerChosen decides both the drawer label and which player a channel opens in.
 * Opening a channel sends its stream URL, ids, name and video format as extras. The category
 * dialog reports a pick through onCategorySelected.
 */
package com.zalvazo.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvazo.R;

import d.b.c.j;
import d.r.a0;

import app.local.entity.Channel;
import app.ui.adapters.ItemListAdapter;
import app.ui.dialogs.CategoryDialog;
import app.ui.handlers.CategoryChannelsObserver;
import app.ui.handlers.ClosePipClickListener;
import app.ui.handlers.MainStateObserver;
import app.ui.handlers.PrivacyPolicyClickListener;
import app.viewmodel.ContentViewModel;

/**
 * Main screen: a three-column grid of the current category's channels, a category picker, a
 * search button and a drawer with the privacy policy and the player choice.
 */
public class MainActivity extends j implements CategoryDialog.CategorySelectionCallback {

    public ItemListAdapter adapter;
    public CategoryDialog categoryDialog;
    public DrawerLayout drawerLayout;
    public ContentViewModel viewModel;
    public TextView categoryTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        M(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // Set after M(toolbar), which installs its own navigation listener.
        toolbar.setNavigationOnClickListener(v -> drawerLayout.openDrawer());

        // The player choice below reads this preferences handle, as in SearchActivity.
        if (e.b.b.d.a.b_3 == null) {
            // Created only when no earlier screen has set it; the handle is static, so it outlives
            // this activity.
            e.b.b.d.a.b_3 = getSharedPreferences("PLAYER_VIEW_CHANGE", Context.MODE_PRIVATE);
        }

        viewModel = new a0(this).a(ContentViewModel.class);
        categoryDialog = new CategoryDialog(viewModel);

        categoryTextView = findViewById(R.id.text_view_category);
        categoryTextView.setOnClickListener(new ClosePipClickListener(this));
        findViewById(R.id.image_button_search).setOnClickListener(
                v -> startActivity(new Intent(this, SearchActivity.class)));
        findViewById(R.id.text_view_privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        // The player choice item: a click switches between PlayerActivity (2) and PlayerActivityOld (1).
        TextView playerChoice = findViewById(R.id.text_view_player_choice);
        // The label shows the stored choice at creation; a value of 0 counts as the old player.
        playerChoice.setText(newPlayerChosen() ? R.string.player_new : R.string.player_old);
        playerChoice.setOnClickListener(v -> {
            // Writes the opposite choice: a stored 2 becomes 1, and anything else, including 0,
            // becomes 2. The label is then set again from the new choice.
            e.b.b.d.a.b_3.edit().putInt("PLAYER_VIEW_ACTIVITY", newPlayerChosen() ? 1 : 2).apply();
            playerChoice.setText(newPlayerChosen() ? R.string.player_new : R.string.player_old);
            drawerLayout.d(false);
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view_channels);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ItemListAdapter();
        // Every grid item shares this listener; openPlayer finds the channel through the holder
        // stored on the clicked view.
        adapter.clickListener = this::openPlayer;
        recyclerView.setAdapter(adapter);

        // CategoryChannelsObserver puts each list posted to categoryChannels straight into
        // adapter.items.
        viewModel.categoryChannels.d(this, new CategoryChannelsObserver(this));
        viewModel.categories.d(this, new MainStateObserver(this));
    }

    /**
     * Opens the clicked channel in PlayerActivity when the "PLAYER_VIEW_ACTIVITY" preference is 2,
     * else in PlayerActivityOld.
     */
    public void openPlayer(View v) {
        // The tag is the holder that ItemListAdapter stored on the item view, and the position is
        // taken from it.
        int position = ((RecyclerView.a0) v.getTag()).f();
        // With an empty list a click opens nothing.
        if (adapter.items.size() > 0) {
            Channel channel = adapter.items.get(position);
            // For example, a stored 2 opens PlayerActivity, while 1 or 0 opens PlayerActivityOld.
            Intent intent = new Intent(this, newPlayerChosen() ? PlayerActivity.class : PlayerActivityOld.class);
            intent.putExtra("streaming_url", channel.streamingUrl);
            intent.putExtra("channel_id", channel.id);
            intent.putExtra("category_id", channel.categoryId);
            intent.putExtra("channel_name", channel.name);
            intent.putExtra("video_format", channel.videoFormat);
            startActivity(intent);
        }
    }

    /** Whether the "PLAYER_VIEW_ACTIVITY" preference chooses PlayerActivity (2). */
    public boolean newPlayerChosen() {
        return e.b.b.d.a.C("PLAYER_VIEW_ACTIVITY", 0) == 2;
    }

    @Override
    public void onCategorySelected(String categoryName) {
        // Only the label changes here; the picked name is not stored by this method.
        categoryTextView.setText(categoryName);
    }
}
