package app.channel;

import app.remote.model.Placeholder;

import i.a0;
import i.b;
import i.d_2;

/**
 * After every token response or failure, loads the bundled channel asset.
 */
public class TokenCallback implements d_2<Placeholder> {
    public final ChannelSync repository;

    public TokenCallback(ChannelSync repository) {
        this.repository = repository;
    }

    @Override
    public void a(b<Placeholder> call, a0<Placeholder> response) {
        if (response.a.e_4 == 200) {
            ((Placeholder) response.b).getToken();
        }
        ChannelSync.loadChannelsFromAssets(this.repository);
    }

    @Override
    public void b(b<Placeholder> call, Throwable t) {
        ChannelSync.loadChannelsFromAssets(this.repository);
    }
}
