// Stand-in for Retrofit's Response: a the raw response (a.e_4 the HTTP code), b the parsed body (null when not 2xx).
package i;

import g.i0;

public class a0<T> {

    public final i0 a;

    public final T b;

    public a0(retrofit2.Response<T> response) {
        a = new i0(response.raw());
        b = response.body();
    }
}
