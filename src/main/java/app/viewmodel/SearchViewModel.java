/*
 * Builds its own channel repository and exposes that repository's searchResults, so results the
 * repository posts reach the search screen's observers.
 */
package app.viewmodel;

import android.app.Application;

import app.channel.ChannelRepository;
import app.local.entity.Channel;

import d.r.q;

import java.util.List;

/**
 * The search screen's repository and its live results.
 */
public class SearchViewModel {

    public ChannelRepository repository;

    public q<List<Channel>> searchResults;

    public SearchViewModel(Application app) {
        this.repository = new ChannelRepository(app);
        this.searchResults = repository.searchResults;
    }
}
