/*
 * Handles the token request that ChannelSync.fetchChannels starts. Whether that request succeeds
 * or fails, the callback ends by loading the bundled channel data through
 * ChannelSync.loadChannelsFromAssets.
 */
package app.channel;

import app.remote.model.Placeholder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenCallback implements Callback<Placeholder> {
    public final ChannelSync repository;

    public TokenCallback(ChannelSync repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<Placeholder> call, Response<Placeholder> response) {
        if (response.code() == 200) {
            response.body().getToken();
        }
        // Runs for every response code.
        ChannelSync.loadChannelsFromAssets(this.repository);
    }

    @Override
    public void onFailure(Call<Placeholder> call, Throwable t) {
        ChannelSync.loadChannelsFromAssets(this.repository);
    }
}
