package app.viewmodel;

import android.app.Application;

import app.channel.ChannelRepository;
import app.local.entity.Channel;

import d.r.q;

import java.util.List;

/**
 * The player's list of the other channels of the playing channel's category.
 */
public class PlayerViewModel {

    public ChannelRepository repository;

    public q<List<Channel>> channels;

    public PlayerViewModel(Application app) {
        this.repository = new ChannelRepository(app);
        this.channels = repository.relatedChannels;
    }

    /** Loads the category's channels (all for 0) without the given channel into channels. */
    public void loadChannels(long categoryId, long channelId) {
        ChannelRepository.OtherChannelsTask task = new ChannelRepository.OtherChannelsTask(repository.channelDao);
        task.repository = repository;
        task.execute(categoryId, channelId);
    }
}
