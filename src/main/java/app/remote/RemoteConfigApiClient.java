/*
 * Builds a Retrofit implementation of Links whose base URL is the value found for the base_url
 * key. It uses an OkHttp client with 60-second read and connect timeouts and a lenient Gson
 * converter. The constructor first calls d(R.xml.remote_config_defaults) on f_2.c(), then resolves
 * base_url, and then builds Retrofit in that order. getInstance caches the finished client in a
 * static field.
 */
package app.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvazo.R;
import com.zalvazo.retrofit.Links;

import e.b.d.v.f_2;
import e.b.d.v.o.m;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteConfigApiClient {

    public static RemoteConfigApiClient instance;

    public Links links;

    public RemoteConfigApiClient() {
        f_2 remoteConfig = f_2.c();
        remoteConfig.d(R.xml.remote_config_defaults);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Same 60-second values as StorageApiClient.
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.connectTimeout(60L, unit);
        OkHttpClient okHttpClient = clientBuilder.build();

        // Lenient Gson
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing accepts input that strict Gson rejects, such as unquoted names or
        // single-quoted strings.
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        // base_url from the active remote config, else from the defaults, else empty
        m configHandler = remoteConfig.h;
        String baseUrl = m.c(configHandler.c, "base_url");
        if (baseUrl != null) {
            configHandler.a("base_url", m.b(configHandler.c));
        } else {
            baseUrl = m.c(configHandler.d, "base_url");
            if (baseUrl == null) {
                m.d("base_url", "String");
                baseUrl = "";
            }
        }

        // Retrofit requires an absolute http or https URL whose path ends in '/', and throws
        // IllegalArgumentException otherwise.
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(okHttpClient);
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        retrofitBuilder.addConverterFactory(converterFactory);
        // Answers reach the screens on the main thread, as Retrofit gives them on Android.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);

        // Retrofit returns a proxy for the Links interface, and each of its methods becomes an
        // HTTP request resolved against the base URL.
        links = retrofitBuilder.build().create(Links.class);
    }

    /**
     * Creates the client on the first call and returns the cached one afterwards, so base_url is
     * resolved only once while instance stays set.
     */
    public static RemoteConfigApiClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigApiClient();
        }
        return instance;
    }
}
