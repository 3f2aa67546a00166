package app.remote;

import com.zalvazo.retrofit.Links;

import e.b.e.k;
import e.b.e.l;

import g.x;

import i.b0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * Builds the Links service against a fixed storage endpoint, so unlike RemoteConfigApiClient its
 * base URL never depends on remote config.
 */
public class StorageApiClient {

    public static StorageApiClient instance;

    public Links links;

    public StorageApiClient() {
        x.b clientBuilder = new x.b();
        TimeUnit unit = TimeUnit.SECONDS;
        // checkDuration converts 60 seconds to 60000 ms and throws IllegalArgumentException for a
        // negative or out-of-range value.
        clientBuilder.z = Util.checkDuration("timeout", 60L, unit);
        clientBuilder.y = Util.checkDuration("timeout", 60L, unit);
        x okHttpClient = new x(clientBuilder);

        // Lenient Gson
        l gsonBuilder = new l();
        gsonBuilder.j = true;
        k gson = gsonBuilder.a();

        b0.b retrofitBuilder = new b0.b();
        retrofitBuilder.a("https://firebasestorage.googleapis.com/v0/b/storage-bucket.example/o/");
        retrofitBuilder.b = okHttpClient;
        i.g0.a.a converterFactory = new i.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);

        links = retrofitBuilder.b().b(Links.class);
    }
}
