package app.remote;

import com.zalvazo.R;
import com.zalvazo.retrofit.Links;

import e.b.d.v.f_2;
import e.b.d.v.o.m;
import e.b.e.k;
import e.b.e.l;

import g.x;

import i.b0;

import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;

/**
 * Builds the Links service with its base URL read from remote config, once per instance.
 */
public class RemoteConfigApiClient {

    public static RemoteConfigApiClient instance;

    public Links links;

    public RemoteConfigApiClient() {
        f_2 remoteConfig = f_2.c();
        // Runs before base_url is read below, so the resource's values can be in place for the
        // fallback lookup.
        remoteConfig.d(R.xml.remote_config_defaults);

        x.b clientBuilder = new x.b();
        TimeUnit unit = TimeUnit.SECONDS;
        // Same 60-second values as StorageApiClient; checkDuration turns each into 60000 ms.
        clientBuilder.z = Util.checkDuration("timeout", 60L, unit);
        clientBuilder.y = Util.checkDuration("timeout", 60L, unit);
        x okHttpClient = new x(clientBuilder);

        // Lenient Gson
        l gsonBuilder = new l();
        gsonBuilder.j = true;
        k gson = gsonBuilder.a();

        b0.b retrofitBuilder = new b0.b();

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

        retrofitBuilder.a(baseUrl);
        retrofitBuilder.b = okHttpClient;
        i.g0.a.a converterFactory = new i.g0.a.a(gson);
        retrofitBuilder.d.add(converterFactory);

        links = retrofitBuilder.b().b(Links.class);
    }

    /**
     * Built on first call and reused after. base_url is read only in the constructor, so later
     * config changes don't reach an existing instance.
     */
    public static RemoteConfigApiClient getInstance() {
        if (instance == null) {
            instance = new RemoteConfigApiClient();
        }
        return instance;
    }
}
