// Stand-in for OkHttpClient: built from x.b (y read, z connect timeout in ms), hands on to okhttp3.OkHttpClient.
package g;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class x {

    /** The real client the Retrofit stand-in uses. */
    public final OkHttpClient a;

    public x(b builder) {
        a = new OkHttpClient.Builder()
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.z, TimeUnit.MILLISECONDS)
                .build();
    }

    /** The client's builder: timeouts in milliseconds. */
    public static class b {
        /** Read timeout. */
        public long y = 10000;
        /** Connect timeout. */
        public long z = 10000;
    }
}
