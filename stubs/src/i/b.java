// Stand-in for Retrofit's Call: J(callback) enqueues the request on retrofit2 and answers on the main looper.
package i;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b<T> {

    public final Call<T> call;

    public b(Call<T> call) {
        this.call = call;
    }

    /** Sends the request in the background; the callback runs on the main thread. */
    public void J(final d_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, final Response<T> response) {
                main.post(() -> callback.a(b.this, new a0<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, final Throwable t) {
                main.post(() -> callback.b(b.this, t));
            }
        });
    }
}
