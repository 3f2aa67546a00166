package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.channel.ChannelRepository;
import app.channel.ChannelSync;
import app.local.entity.Category;
import app.local.entity.Channel;

import d.r.q;

import java.util.List;

/**
 * The main screen's state: the live category list, the channels of the current category, and
 * the category picked in the dialog.
 */
public class ContentViewModel {

    public LiveData<List<Category>> categories;

    public ChannelRepository repository;

    public q<List<Channel>> categoryChannels;

    /** 0 is the "All" category. */
    public long currentCategoryId = 0;

    /** Empty until a category is picked. */
    public String selectedName = "";

    public ContentViewModel(Application app) {
        this.categories = new ChannelSync(app).categories;
        this.repository = new ChannelRepository(app);
        this.categoryChannels = repository.categoryChannels;
    }

    /** Loads the category's channels (all for 0) into categoryChannels. */
    public void loadCategory(long id) {
        ChannelRepository.CategoryChannelsTask task = new ChannelRepository.CategoryChannelsTask(repository.channelDao);
        task.repository = repository;
        task.execute(id);
    }
}
