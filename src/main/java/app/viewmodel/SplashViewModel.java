package app.viewmodel;

import android.app.Application;

import app.channel.ChannelSync;

/**
 * Holds the splash screens' ChannelSync: the category count and the fetch.
 */
public class SplashViewModel {

    public ChannelSync channelSync;

    public SplashViewModel(Application app) {
        this.channelSync = new ChannelSync(app);
    }
}
