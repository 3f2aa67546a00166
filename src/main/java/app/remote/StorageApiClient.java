/*
 * Builds a Retrofit implementation of Links pointed at a fixed base URL. It uses the same OkHttp
 * timeouts, lenient Gson converter and main-thread callback executor as RemoteConfigApiClient.
 * This class has no accessor that caches the result, so each construction builds a new client,
 * converter and proxy.
 */
package app.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvazo.retrofit.Links;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StorageApiClient {

    public static StorageApiClient instance;

    public Links links;

    public StorageApiClient() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Each timeout is 60 seconds; a negative or out-of-range value throws
        // IllegalArgumentException.
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.connectTimeout(60L, unit);
        OkHttpClient okHttpClient = clientBuilder.build();

        // Lenient Gson
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Hard-coded and ending in '/', so relative paths declared in Links are appended beneath
        // it rather than replacing its last segment.
        retrofitBuilder.baseUrl("https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/o/");
        retrofitBuilder.client(okHttpClient);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Answers reach ChannelSync on the main thread, as Retrofit gives them on Android.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        links = retrofitBuilder.build().create(Links.class);
    }
}
