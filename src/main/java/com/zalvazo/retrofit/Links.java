package com.zalvazo.retrofit;

import app.remote.model.CategoryResponse;
import app.remote.model.ChannelInfo;
import app.remote.model.Placeholder;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The server's endpoints. Each String is the endpoint's path, resolved against the client's base URL.
 */
public interface Links {

    /** The categories with their channels, e.g. path "channels". */
    @GET
    Call<CategoryResponse> channels(@Url String path);

    /** One channel's advertisements: path "advertisment" asks {@code advertisment?channel_id=N}. */
    @GET
    Call<ChannelInfo> advertisements(@Url String path, @Query("channel_id") long channelId);

    /** The storage's access token. */
    @GET("token?alt=media")
    Call<Placeholder> getFireBaseToken();
}
