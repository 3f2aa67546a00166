// Stand-in for OkHttp's raw response as the callers read it: e_4 is the HTTP code.
package g;

public class i0 {

    public final int e_4;

    public i0(okhttp3.Response raw) {
        e_4 = raw.code();
    }
}
